/*
 * Registers or logs a player in against the game server and, on success, stores the account and
 * opens MainActivity. Each button checks its fields, then hands autenticar a suspend call plus the
 * message to show if the server refuses. autenticar runs the call off the main thread and, on a
 * successful response with a body, calls salvarEEntrar. salvarEEntrar writes the user to the
 * GAME_DATA preferences before leaving this screen. An exception shows a connection error instead.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ObsaTec.mathchallenge.n.databinding.ActivityNicknameBinding
import com.ObsaTec.mathchallenge.n.network.LoginRequest
import com.ObsaTec.mathchallenge.n.network.RegisterRequest
import com.ObsaTec.mathchallenge.n.network.RetrofitClient
import com.ObsaTec.mathchallenge.n.network.UserResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class NicknameActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNicknameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNicknameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnRegister.setOnClickListener {
            // Nickname and email are trimmed, but the password is taken as typed, so leading or
            // trailing spaces are part of it.
            val nickname = binding.nicknameEditText.text.toString().trim()
            val email = binding.emailEditText.text.toString().trim()
            val password = binding.passwordEditText.text.toString()
            // A nickname or email made only of spaces is empty after trimming and is rejected here
            // without any request.
            if (nickname.isEmpty() || email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Preencha apelido, email e senha", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            autenticar("Este email já está cadastrado") {
                // The nickname fills both of RegisterRequest's last two arguments.
                RetrofitClient.instance.register(RegisterRequest(email, password, nickname, nickname))
            }
        }

        // Login ignores the nickname field; the nickname stored afterwards comes from the server's
        // answer.
        binding.btnLogin.setOnClickListener {
            val email = binding.emailEditText.text.toString().trim()
            val password = binding.passwordEditText.text.toString()
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Preencha email e senha", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            autenticar("Email ou senha incorretos") {
                RetrofitClient.instance.login(LoginRequest(email, password))
            }
        }
    }

    // The call runs on IO; the answer is handled on Main. Nothing is stored unless the server
    // accepts.
    private fun autenticar(mensagemRecusa: String, chamada: suspend () -> Response<UserResponse>) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A refusal, such as an email already taken, arrives as a non-successful response
                // rather than an exception, and gets the caller's mensagemRecusa.
                val response = chamada()
                val user = response.body()
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && user != null) {
                        salvarEEntrar(user)
                    } else {
                        Toast.makeText(this@NicknameActivity, mensagemRecusa, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call or from the success branch lands here; the toast
                // needs the main thread, hence the switch.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@NicknameActivity, "Erro de conexão com o servidor", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun salvarEEntrar(user: UserResponse) {
        // apply updates the in-memory preferences at once and writes to disk later, so
        // MainActivity already sees these values when it starts.
        val editor = getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE).edit()
        editor.putString("USER_NICKNAME", user.nickname)
        editor.putString("USER_EMAIL", user.email)
        // Null credits leave any USER_CREDITS value stored earlier unchanged instead of resetting
        // it.
        user.credits?.let { editor.putInt("USER_CREDITS", it) }
        editor.apply()
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing takes the login screen off the back stack, so back from MainActivity does not
        // return here.
        finish()
    }
}
