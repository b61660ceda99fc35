/*
 * Runs a timed arithmetic quiz. onCreate wires up the answer field, the operation logo and the
 * clocks, and gerarPergunta then builds each question and starts a 10-second countdown. A wrong
 * answer and an expired countdown both go through tempoEsgotado, and the third error calls
 * endGame. endGame stores the best score, sends the round to the server and, 2.5 s later, shows a
 * loaded interstitial or goes straight to GameOverActivity. isGameActive is shared state: the
 * watcher, the logo, the total clock and the delayed question posts check it so that nothing
 * continues after the game ends.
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
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ObsaTec.mathchallenge.n.databinding.ActivityChallengeBinding
import com.ObsaTec.mathchallenge.n.network.RetrofitClient
import com.ObsaTec.mathchallenge.n.network.ScoreRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChallengeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChallengeBinding
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Answer to the question on screen. Its digit count also decides when the watcher submits what
     * the player typed.
     */
    private var respostaCorreta = 0
    private var acertos = 0
    private var erros = 0
    private var operacaoAtual = "SOMA"
    private var nivel = 1
    /**
     * Correct answers since the last level-up. Reaching 10 raises nivel and sets this back to 0.
     */
    private var acertosParaProximoNivel = 0

    /**
     * Credits earned in this round only. Both the server request and GameOverActivity receive it,
     * while the running total lives separately in shared preferences.
     */
    private var creditosGanhosNestaPartida = 0

    /**
     * Counted once per second by the runnable from startTotalTimer. resetarNivel does not clear
     * it, so changing the operation does not restart the clock.
     */
    private var totalTimeInSeconds = 0
    private var questionTimer: CountDownTimer? = null
    private val totalTimeHandler = Handler(Looper.getMainLooper())
    private val adRetryHandler = Handler(Looper.getMainLooper())

    private var somAcertoPlayer: MediaPlayer? = null
    private var somErroPlayer: MediaPlayer? = null

    private lateinit var textWatcher: TextWatcher
    /**
     * Once endGame sets this to false, nothing in this class sets it back, so a round cannot
     * restart on this screen.
     */
    private var isGameActive = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadInterstitialAd()

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        somAcertoPlayer = MediaPlayer.create(this, R.raw.som_acerto)
        somErroPlayer = MediaPlayer.create(this, R.raw.som_erro)

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!isGameActive) return
                if (s.isNullOrEmpty()) return
                val respostaJogadorStr = s.toString()
                val respostaCorretaStr = respostaCorreta.toString()
                // The answer is checked as soon as the input has as many characters as the correct
                // answer. For example, if the answer is 12, typing "1" waits, "12" scores a hit,
                // and "13" is submitted as wrong.
                if (respostaJogadorStr.length == respostaCorretaStr.length) {
                    verificarResposta(respostaJogadorStr.toInt())
                }
            }
        }
        binding.respostaEditText.addTextChangedListener(textWatcher)

        // O centro do logo escolhe MIX; cada quadrante escolhe uma operação
        binding.logoOperacoes.setOnTouchListener { view, event ->
            if (!isGameActive) return@setOnTouchListener false
            // Only the initial press is handled and consumed; every other touch action returns
            // false.
            if (event.action == MotionEvent.ACTION_DOWN) {
                val width = view.width; val height = view.height
                // The centre box is the middle third of each axis. With a 300-pixel-wide square, a
                // touch between 99 and 198 on both axes picks MIX. Outside it, the halves split
                // the logo: a touch at (50, 250) is bottom-left, which picks MULTIPLICACAO.
                val centerXStart = width * 0.33f; val centerXEnd = width * 0.66f
                val centerYStart = height * 0.33f; val centerYEnd = height * 0.66f

                if (event.x > centerXStart && event.x < centerXEnd && event.y > centerYStart && event.y < centerYEnd) {
                    operacaoAtual = "MIX"
                } else {
                    if (event.x < width / 2 && event.y < height / 2) { operacaoAtual = "SOMA" }
                    else if (event.x >= width / 2 && event.y < height / 2) { operacaoAtual = "SUBTRACAO" }
                    else if (event.x < width / 2 && event.y >= height / 2) { operacaoAtual = "MULTIPLICACAO" }
                    else { operacaoAtual = "DIVISAO" }
                }
                // Picking an operation restarts hits, errors, level and round credits, but not the
                // total time.
                resetarNivel()
                gerarPergunta(operacaoAtual)
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }

        atualizarPlacar()
        gerarPergunta(operacaoAtual)
        startTotalTimer()
    }

    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        // Usa o Ad Unit ID do strings.xml
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                Log.d("AdMob", "Anúncio carregado com sucesso.")
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd = null
                Log.d("AdMob", "Falha ao carregar anúncio: ${loadAdError.message}. Tentando novamente em 10s...")
                // A failed load retries every 10 s until an ad loads or the screen is destroyed.
                adRetryHandler.postDelayed({
                    loadInterstitialAd()
                }, 10000)
            }
        })
    }

    /**
     * The countdown is cancelled and the watcher detached, so anything typed during the 600 ms
     * feedback is not checked again. gerarPergunta attaches the watcher once more.
     */
    private fun verificarResposta(respostaJogador: Int) {
        questionTimer?.cancel()
        binding.respostaEditText.removeTextChangedListener(textWatcher)

        if (respostaJogador == respostaCorreta) {
            somAcertoPlayer?.start()
            acertos++
            acertosParaProximoNivel++
            binding.respostaEditText.setBackgroundColor(Color.GREEN)

            // At level 1, the tenth hit moves the player to level 2.
            if (acertosParaProximoNivel >= 10) {
                nivel++
                acertosParaProximoNivel = 0
                // A credit is granted on reaching levels 5, 10, 15 and so on. The first credit
                // therefore needs 40 hits in a single round.
                if (nivel % 5 == 0) {
                    adicionarCreditos(1)
                }
            }
        } else {
            // A wrong answer costs an error exactly as a timeout does.
            tempoEsgotado()
        }

        atualizarPlacar()

        // The next question appears after 600 ms unless this error was the third one and ended the
        // game.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isGameActive) {
                gerarPergunta(operacaoAtual)
            }
        }, 600)
    }

    /**
     * Adds the amount to this round's counter and to the stored USER_CREDITS total. apply() writes
     * the preference in the background.
     */
    private fun adicionarCreditos(quantidade: Int) {
        creditosGanhosNestaPartida += quantidade
        val sharedPref = getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
        val creditosAtuais = sharedPref.getInt("USER_CREDITS", 0)
        val novoTotal = creditosAtuais + quantidade

        with(sharedPref.edit()) {
            putInt("USER_CREDITS", novoTotal)
            apply()
        }
        Log.d("GAME_LOG", "Ganhou $quantidade HeavenCoins nesta partida! Total local: $novoTotal")
    }

    /**
     * Shared by wrong answers and expired countdowns. It does not refresh the scoreboard itself,
     * so both callers call atualizarPlacar afterwards.
     */
    private fun tempoEsgotado() {
        somErroPlayer?.start()
        erros++
        binding.respostaEditText.setBackgroundColor(Color.RED)

        if (erros >= 3) {
            endGame()
        }
    }

    /**
     * Stops the game before anything else: it clears the flag, cancels the countdown, removes
     * pending total-clock posts and disables input.
     */
    private fun endGame() {
        isGameActive = false
        questionTimer?.cancel()
        totalTimeHandler.removeCallbacksAndMessages(null)
        binding.gameOverOverlay.visibility = View.VISIBLE
        binding.respostaEditText.isEnabled = false

        // Guarda o recorde antes de chamar a API
        val sharedPref = getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
        val recordeAtual = sharedPref.getInt("BEST_SCORE", 0)
        // Only a strictly higher hit count replaces BEST_SCORE; a tie leaves it unchanged.
        if (acertos > recordeAtual) {
            sharedPref.edit().putInt("BEST_SCORE", acertos).apply()
        }

        // The request runs in the background and nothing waits for it. The screen change 2.5 s
        // later does not depend on its result.
        enviarPontuacaoServidor()

        Handler(Looper.getMainLooper()).postDelayed({
            // Skipped if the player has already left the screen during the delay.
            if (!isFinishing && !isDestroyed) {
                mostrarAnuncioOuFinalizar()
            }
        }, 2500)
    }

    /**
     * Whether the ad is dismissed or fails to show, the player ends up on the game-over screen.
     * Without a loaded ad, that screen opens immediately.
     */
    private fun mostrarAnuncioOuFinalizar() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    goToGameOverScreen()
                }
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e("AdMob", "Erro ao exibir anúncio: ${adError.message}")
                    goToGameOverScreen()
                }
            }
            mInterstitialAd?.show(this)
        } else {
            Log.d("AdMob", "Anúncio não disponível, pulando para Game Over.")
            goToGameOverScreen()
        }
    }

    private fun enviarPontuacaoServidor() {
        val sharedPref = getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
        // Without a saved email, the check below returns and no score is sent. The nickname falls
        // back to "Player".
        val email = sharedPref.getString("USER_EMAIL", "") ?: ""
        val nickname = sharedPref.getString("USER_NICKNAME", "Player") ?: "Player"

        if (email.isEmpty()) return

        val scoreRequest = ScoreRequest(
            email = email,
            nickname = nickname,
            score = acertos,
            time_in_seconds = totalTimeInSeconds,
            level = nivel,
            credits_earned = creditosGanhosNestaPartida
        )

        // The request runs on the IO dispatcher and its status is logged on the main thread.
        // Connection failures are caught and logged, and the request is not retried.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = RetrofitClient.instance.saveScore(scoreRequest)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("API_MATH", "Pontuação e HeavenCoins salvos!")
                    } else {
                        Log.d("API_MATH", "Erro servidor: ${response.code()}")
                    }
                }
            } catch (e: Exception) {
                Log.e("API_MATH", "Erro de conexão: ${e.message}")
            }
        }
    }

    /**
     * Passes the round's totals under these extra keys. finish() removes this screen so going back
     * does not return to the ended game.
     */
    private fun goToGameOverScreen() {
        val intent = Intent(this, GameOverActivity::class.java)
        intent.putExtra("PONTUACAO_ACERTOS", acertos)
        intent.putExtra("PONTUACAO_TEMPO", totalTimeInSeconds)
        intent.putExtra("PONTUACAO_NIVEL", nivel)
        intent.putExtra("CREDITOS_GANHOS", creditosGanhosNestaPartida)
        startActivity(intent)
        finish()
    }

    /**
     * Releases the sound players and stops the countdown, the total clock and the ad-retry posts
     * so none of them fire on the destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        somAcertoPlayer?.release()
        somAcertoPlayer = null
        somErroPlayer?.release()
        somErroPlayer = null
        questionTimer?.cancel()
        totalTimeHandler.removeCallbacksAndMessages(null)
        adRetryHandler.removeCallbacksAndMessages(null)
    }

    private fun gerarPergunta(operacao: String) {
        // A question posted before the player left is not started on the destroyed screen.
        if (!isGameActive || isDestroyed) return
        questionTimer?.cancel()

        // In MIX mode, each question draws its own operation while operacaoAtual stays "MIX".
        var operacaoDaVez = operacao
        if (operacao == "MIX") {
            operacaoDaVez = listOf("SOMA", "SUBTRACAO", "MULTIPLICACAO", "DIVISAO").random()
        }

        // The upper bound is exclusive: level 1 draws from 1..10, and level 3 from 21..30.
        val min = (nivel - 1) * 10 + 1
        val max = nivel * 10 + 1
        var n1 = Random.nextInt(min, max)
        var n2 = Random.nextInt(min, max)
        var operador = ""

        when (operacaoDaVez) {
            "SOMA" -> {
                operador = "+"
                respostaCorreta = n1 + n2
            }
            "SUBTRACAO" -> {
                operador = "-"
                // The operands are swapped so the result is never negative; 4 and 9 become 9 - 4 =
                // 5.
                if (n1 < n2) {
                    val temp = n1; n1 = n2; n2 = temp
                }
                respostaCorreta = n1 - n2
            }
            "MULTIPLICACAO" -> {
                // At level 1 the first factor is 1..5 and the second is 1..10; each level moves the
                // first factor up by 5.
                val multMax = nivel * 5 + 1
                n1 = Random.nextInt((nivel - 1) * 5 + 1, multMax)
                n2 = Random.nextInt(1, 11)
                operador = "×"
                respostaCorreta = n1 * n2
            }
            "DIVISAO" -> {
                operador = "÷"
                // The division is built backwards from the quotient, so it is always exact. With
                // divisor 7 and quotient 3, the screen shows 21 ÷ 7 and expects 3.
                val divisor = Random.nextInt(2, 11)
                respostaCorreta = Random.nextInt(min, max)
                n1 = divisor * respostaCorreta
                n2 = divisor
            }
        }

        // The watcher is detached while the field is cleared and reattached afterwards. Removing
        // it first keeps a single registration even on the timeout path, where verificarResposta
        // never removed it.
        binding.respostaEditText.removeTextChangedListener(textWatcher)
        binding.numero1TextView.text = n1.toString()
        binding.operadorTextView.text = operador
        binding.numero2TextView.text = n2.toString()
        binding.respostaEditText.text.clear()
        binding.respostaEditText.setBackgroundColor(Color.TRANSPARENT)
        binding.respostaEditText.addTextChangedListener(textWatcher)

        startQuestionTimer()
    }

    private fun startQuestionTimer() {
        // The countdown runs for 10 s and ticks every second. The label shows the remaining
        // milliseconds divided by 1000 and rounded down.
        questionTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.questionTimerTextView.text = (millisUntilFinished / 1000).toString()
            }
            override fun onFinish() {
                // A timeout counts as an error. The next question is posted after 600 ms unless
                // that error ended the game.
                tempoEsgotado()
                atualizarPlacar()
                if (isGameActive) {
                    Handler(Looper.getMainLooper()).postDelayed({ gerarPergunta(operacaoAtual) }, 600)
                }
            }
        }.start()
    }

    private fun startTotalTimer() {
        // The first run happens immediately, so the clock shows 1 right away. After that, the
        // runnable reposts itself every second while the game is active, and endGame removes
        // whatever post is pending.
        totalTimeHandler.post(object : Runnable {
            override fun run() {
                if (isGameActive) {
                    totalTimeInSeconds++
                    binding.totalTimeTextView.text = getString(R.string.tempo_placar, totalTimeInSeconds)
                    totalTimeHandler.postDelayed(this, 1000)
                }
            }
        })
    }

    private fun atualizarPlacar() {
        binding.acertosTextView.text = getString(R.string.acertos_placar, acertos)
        binding.errosTextView.text = getString(R.string.erros_placar, erros)
        binding.nivelTextView.text = getString(R.string.nivel_placar, nivel)
    }

    /**
     * Round credits return to 0 here, but credits already added to USER_CREDITS stay stored.
     */
    private fun resetarNivel() {
        nivel = 1
        acertos = 0
        erros = 0
        acertosParaProximoNivel = 0
        creditosGanhosNestaPartida = 0
        atualizarPlacar()
    }
}
