/*
 * Runs a 90-second arithmetic drill. onCreate loads the sounds and the optional looping music,
 * attaches the answer watcher, shows the first question and starts the countdown. Once the typed
 * text is as long as the expected result, the answer is scored, and after a 0.5 s pause a new
 * question replaces it. The shared flags isGameActive and isChecking gate both the watcher and the
 * delayed callbacks. When time runs out, endBlitz locks input, stops the music, uploads the score
 * if an email is stored, and opens GameOverActivity after 3 s.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ObsaTec.mathchallenge.n.databinding.ActivityBlitzChallengeBinding
import com.ObsaTec.mathchallenge.n.network.RetrofitClient
import com.ObsaTec.mathchallenge.n.network.ScoreRequest
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlitzChallengeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBlitzChallengeBinding

    private var acertos = 0
    private var erros = 0
    /**
     * Starts at 1 and only goes up, by one for every tenth correct answer; it widens the operand
     * ranges in gerarPergunta.
     */
    private var nivel = 1
    /**
     * Set by gerarPergunta; the number of digits in its text decides when the watcher checks the
     * input.
     */
    private var respostaCorreta = 0
    private var blitzTimer: CountDownTimer? = null

    /**
     * May be null when the intent carries no extra; it is passed unchanged into the score upload.
     */
    private var eventId: String? = null

    // Players de Som
    private var somAcertoPlayer: MediaPlayer? = null
    private var somErroPlayer: MediaPlayer? = null
    private var musicaBlitzPlayer: MediaPlayer? = null

    // Trava lógica para garantir jogo finalizado
    private var isGameActive = true

    // Variável para bloquear novas respostas durante o delay de 0.5s
    private var isChecking = false

    // Listener para detectar digitação da resposta
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Runs on every edit, including the clears made by this class; those clears leave empty
        // text, which returns early.
        override fun afterTextChanged(s: Editable?) {
            if (!isGameActive || isChecking) return // Se o tempo acabou ou já está checando resposta, ignora

            if (s.isNullOrEmpty()) return

            val inputText = s.toString()
            val respostaCorretaStr = respostaCorreta.toString()

            // Waits until enough digits are typed: for answer 42, "4" waits and "42" is checked.
            // For answer 7, the first digit typed is checked at once.
            if (inputText.length >= respostaCorretaStr.length) {
                try {
                    val valorDigitado = inputText.trim().toInt()
                    verificarResposta(valorDigitado)
                } catch (_: Exception) {
                    // Text that is long enough but not an integer is wiped and not counted as an
                    // error.
                    binding.respostaEditText.text.clear()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlitzChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        eventId = intent.getStringExtra("EVENT_ID")

        // Carrega Sons
        somAcertoPlayer = MediaPlayer.create(this, R.raw.som_acerto)
        somErroPlayer = MediaPlayer.create(this, R.raw.som_erro)

        // CARREGA MÚSICA DE FUNDO
        val resId = resources.getIdentifier("musica_blitz", "raw", packageName)
        if (resId != 0) {
            musicaBlitzPlayer = MediaPlayer.create(this, resId)
            musicaBlitzPlayer?.isLooping = true
            musicaBlitzPlayer?.start()
        }

        binding.respostaEditText.addTextChangedListener(textWatcher)

        atualizarPlacar()
        gerarPergunta()
        startBlitzTimer()
    }

    private fun startBlitzTimer() {
        // Ticks every 1000 ms for 90000 ms; integer division shows whole seconds, so 89500 ms
        // remaining displays 89.
        blitzTimer = object : CountDownTimer(90000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.blitzTimerTextView.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                endBlitz()
            }
        }.start()
    }

    /**
     * isChecking is set first so that any input during the 0.5 s feedback is ignored and each
     * question is scored only once.
     */
    private fun verificarResposta(respostaJogador: Int) {
        // Ativa o bloqueio para evitar novas respostas durante o delay
        isChecking = true

        // Verifica a resposta correta ou errada
        if (respostaJogador == respostaCorreta) {
            // Toca som de acerto se tiver, mas não bloqueia
            try { somAcertoPlayer?.start() } catch (_: Exception) {}
            acertos++
            binding.respostaEditText.setBackgroundColor(Color.GREEN)
            // A 10th, 20th or 30th correct answer raises the level before the next question is
            // generated.
            if (acertos % 10 == 0) {
                nivel++
            }
        } else {
            // Toca som de erro
            try { somErroPlayer?.start() } catch (_: Exception) {}
            erros++
            binding.respostaEditText.setBackgroundColor(Color.RED)
        }
        atualizarPlacar()

        // Delay para permitir que o jogador veja o feedback visual por 0.5s
        Handler(Looper.getMainLooper()).postDelayed({
            // If the game ended during the pause, isChecking stays true, so the watcher remains
            // blocked for good.
            if (isGameActive && !isFinishing) {
                gerarPergunta()
                isChecking = false // Libera para a próxima pergunta
            }
        }, 500) // 500ms de delay
    }

    private fun gerarPergunta() {
        val operacao = listOf("SOMA", "SUBTRACAO", "MULTIPLICACAO", "DIVISAO").random()
        // The base offset of the operands. nextInt excludes its upper bound, so level 1 gives
        // 1..10 and level 3 gives 21..30.
        val n = (nivel - 1) * 10
        var n1 = Random.nextInt(n + 1, n + 11)
        var n2 = Random.nextInt(n + 1, n + 11)
        var operador = ""

        when (operacao) {
            "SOMA" -> { operador = "+"; respostaCorreta = n1 + n2 }
            "SUBTRACAO" -> {
                operador = "-"
                // Swaps the operands so the result is never negative: 4 - 9 becomes 9 - 4 = 5.
                if (n1 < n2) { val temp = n1; n1 = n2; n2 = temp }
                respostaCorreta = n1 - n2
            }
            "MULTIPLICACAO" -> {
                // Multiplication ignores the offset: n1 falls in 1..nivel+4 and n2 in 1..9.
                n1 = Random.nextInt(1, nivel + 5)
                n2 = Random.nextInt(1, 10)
                operador = "×"
                respostaCorreta = n1 * n2
            }
            "DIVISAO" -> {
                operador = "÷"
                // The dividend is built from the chosen quotient so the division is exact. For
                // example, divisor 6 and quotient 4 give 24 ÷ 6, with a quotient range of
                // 1..nivel*5+1.
                n2 = Random.nextInt(2, 10)
                respostaCorreta = Random.nextInt(1, nivel * 5 + 2)
                n1 = n2 * respostaCorreta
            }
        }
        binding.numero1TextView.text = n1.toString()
        binding.operadorTextView.text = operador
        binding.numero2TextView.text = n2.toString()
        // Clearing the input fires the watcher with empty text, which it ignores.
        binding.respostaEditText.text.clear()
        binding.respostaEditText.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun atualizarPlacar() {
        binding.acertosTextView.text = "Acertos: $acertos"
        binding.errosTextView.text = "Erros: $erros"
    }

    private fun endBlitz() {
        // 1. Trava o jogo imediatamente
        isGameActive = false
        binding.blitzEndOverlay.visibility = View.VISIBLE
        binding.respostaEditText.isEnabled = false

        // Para a música
        try {
            if (musicaBlitzPlayer?.isPlaying == true) {
                musicaBlitzPlayer?.stop()
            }
            musicaBlitzPlayer?.release()
            // Setting the player to null makes onDestroy's null-safe calls skip this player, which
            // has already been released.
            musicaBlitzPlayer = null
        } catch (_: Exception) {}

        // 2. Envia para o servidor
        enviarResultado()

        // 3. Vai para a tela de Fim de Jogo após 3 segundos
        Handler(Looper.getMainLooper()).postDelayed({
            // Skipped if the activity is already finishing. Time is always reported as 90 and
            // credits as 0.
            if (!isFinishing) {
                val intent = Intent(this, GameOverActivity::class.java).apply {
                    putExtra("PONTUACAO_ACERTOS", acertos)
                    putExtra("PONTUACAO_TEMPO", 90)
                    putExtra("PONTUACAO_NIVEL", nivel)
                    putExtra("CREDITOS_GANHOS", 0)
                }
                startActivity(intent)
                finish()
            }
        }, 3000)
    }

    private fun enviarResultado() {
        val sharedPref = getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
        val userEmail = sharedPref.getString("USER_EMAIL", "") ?: ""
        val userNickname = sharedPref.getString("USER_NICKNAME", "Player") ?: "Player"

        // With no stored email the upload is skipped, but the move to the game-over screen still
        // happens.
        if (userEmail.isEmpty()) return

        val request = ScoreRequest(
            email = userEmail,
            nickname = userNickname,
            score = acertos,
            time_in_seconds = 90,
            level = nivel,
            credits_earned = 0,
            eventId = eventId
        )

        // The upload runs in its own scope, not the activity's, so it completes even when the
        // game-over screen replaces this one first.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                RetrofitClient.instance.saveScore(request)
            } catch (e: Exception) {
                Log.e("API_BLITZ", "Erro ao enviar: ${e.message}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops onFinish, and so endBlitz, from running after the screen is
        // gone.
        blitzTimer?.cancel()
        somAcertoPlayer?.release()
        somErroPlayer?.release()

        // Libera a música se a tela for fechada à força
        try {
            if (musicaBlitzPlayer?.isPlaying == true) {
                musicaBlitzPlayer?.stop()
            }
            musicaBlitzPlayer?.release()
        } catch (_: Exception) {}
    }
}
