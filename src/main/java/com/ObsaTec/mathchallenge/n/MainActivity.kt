package com.ObsaTec.mathchallenge.n

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ObsaTec.mathchallenge.n.databinding.ActivityMainBinding
import com.ObsaTec.mathchallenge.n.databinding.DialogWinnerBlitzBinding
import com.ObsaTec.mathchallenge.n.network.RetrofitClient
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MobileAds.initialize(this) {}
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        atualizarInterfaceUsuario()
        FirebaseMessaging.getInstance().subscribeToTopic("global_challenges")
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d("FCM", "Inscrito no tópico de desafios!")
                }
            }
        // Navegação para o Modo Prática
        binding.praBtn.setOnClickListener {
            startActivity(Intent(this, PracticeActivity::class.java))
        }

        // Navegação para o Modo Desafio Padrão
        binding.chaBtn.setOnClickListener {
            startActivity(Intent(this, ChallengeActivity::class.java))
        }

        // Navegação para o Lobby da Guerra (Blitz)
        binding.blitzBtn.setOnClickListener {
            startActivity(Intent(this, BlitzLobbyActivity::class.java))
        }

        // Navegação para as Dicas
        binding.buttonTips.setOnClickListener {
            startActivity(Intent(this, TipsActivity::class.java))
        }
        binding.luckioBtn.setOnClickListener {
            val packageName = "com.obsatec.luckio"
            // Tenta pegar o intent para abrir o app nativo
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

            if (launchIntent != null) {
                // Se o app estiver instalado, abre ele
                startActivity(launchIntent)
            } else {
                // Se não estiver instalado, abre a página web
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://draws.example"))
                startActivity(browserIntent)
            }
        }
        // Sair / Resetar Nickname
        binding.logoutBtn.setOnClickListener {
            // This clears every GAME_DATA key, including USER_EMAIL and LAST_BLITZ_SHOWN. A later
            // login that stores an email can show an earlier win dialog again.
            getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE).edit().clear().apply()
            startActivity(Intent(this, NicknameActivity::class.java))
            // Finishing here removes this screen from the back stack, so Back from the nickname
            // screen does not return to it.
            finish()

        }
    }

    override fun onResume() {
        super.onResume()
        // Stored values are read again each time the screen comes back to the front, not only in
        // onCreate.
        atualizarInterfaceUsuario()

        // Dispara as duas verificações ao voltar para a tela principal:
        // 1. Verifica se o usuário venceu a última guerra
        checkBlitzWinner()

        // 2. Verifica quem é o atual campeão do servidor
        fetchLatestChampions()
    }

    private fun fetchLatestChampions() {
        // The network call runs on IO. Every view change is switched back to Main with
        // withContext.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Busca o histórico de campeões da Blitz
                val response = RetrofitClient.instance.getBlitzHistory()

                if (response.isSuccessful && response.body() != null) {
                    val winners = response.body()!!
                    if (winners.isNotEmpty()) {
                        // The first entry is taken as the latest; the order is whatever the
                        // response gives. An empty list leaves the banner as it was.
                        val lastWinner = winners[0] // Pega o campeão mais recente

                        withContext(Dispatchers.Main) {
                            // Mostra o banner e configura o texto animado
                            binding.lastWinnerBanner.visibility = View.VISIBLE
                            binding.lastWinnerMarquee.text = "🏆 ÚLTIMO CAMPEÃO: ${lastWinner.nickname} fez ${lastWinner.score} acertos! 🏆"
                            binding.lastWinnerMarquee.isSelected = true // Isso faz o TextView começar a deslizar
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("BlitzHistory", "Erro ao buscar histórico: ${e.message}")
            }
        }
    }

    private fun checkBlitzWinner() {
        val sharedPref = getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
        val userEmail = sharedPref.getString("USER_EMAIL", "") ?: ""
        // Without a stored email, no win check reaches the server.
        if (userEmail.isEmpty()) return

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.instance.checkWin(userEmail)
                if (response.isSuccessful) {
                    val winData = response.body()
                    if (winData != null && winData.won) {
                        val lastWinShown = sharedPref.getString("LAST_BLITZ_SHOWN", "")

                        // A win dialog appears once per eventId. The id is stored only after the
                        // dialog is shown, so a repeated check for the same event shows nothing.
                        if (lastWinShown != winData.eventId) {
                            withContext(Dispatchers.Main) {
                                showWinnerDialog(winData.prize, winData.eventId ?: "")
                                // Marca esse evento específico como já visto pelo usuário
                                sharedPref.edit().putString("LAST_BLITZ_SHOWN", winData.eventId).apply()
                                // This refreshes the header after the win is recorded, using the
                                // same stored values as onResume.
                                atualizarInterfaceUsuario()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("BlitzWin", "Erro ao checar vencedor: ${e.message}")
            }
        }
    }
    fun showWinnerDialog(prize: Double, eventId: String) {
        val dialogBinding = DialogWinnerBlitzBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false) // Obriga o usuário a clicar no botão para fechar!
            .create()

        // Mostra a mensagem formatada
        dialogBinding.winnerMessage.text = "Você foi o melhor no $eventId e ganhou\n${prize.toInt()} HeavenCoins!"

        // Toca o som de vitória
        try {
            // Tenta pegar o som da pasta raw, se não tiver, usa R.raw.newl
            val resId = resources.getIdentifier("win_sound", "raw", packageName)
            // getIdentifier returns 0 when no raw resource with that name exists, so R.raw.newl is
            // used instead.
            val soundId = if (resId != 0) resId else R.raw.newl
            val mediaPlayer = MediaPlayer.create(this, soundId)
            mediaPlayer.start()
            // The player releases itself only after playback completes.
            mediaPlayer.setOnCompletionListener { it.release() }
        } catch (e: Exception) {
            Log.e("BlitzWin", "Erro ao tocar som: ${e.message}")
        }

        // Ação do botão
        dialogBinding.btnCollect.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    fun atualizarInterfaceUsuario() {
        val sharedPref = getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
        // These defaults fill the header when no value is stored: "Player" for the nickname and 0
        // for credits and best score.
        val nick = sharedPref.getString("USER_NICKNAME", "Player")
        binding.nicknameMainTextView.text = "Olá, $nick!"

        val creditos = sharedPref.getInt("USER_CREDITS", 0)
        binding.creditsMainTextView.text = "HeavenCoins: $creditos"
        val highScore = sharedPref.getInt("BEST_SCORE", 0)
        binding.bestScoreTextView.text = "Recorde: $highScore acertos"
    }

}
