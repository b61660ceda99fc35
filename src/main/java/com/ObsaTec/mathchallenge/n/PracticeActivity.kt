/*
 * Runs an arithmetic drill screen where tapping a quadrant of the operations logo picks addition,
 * subtraction, multiplication or division and restarts at level 1, with each question's number
 * range growing with the level. The answer field's text watcher checks the typed number once it
 * has as many characters as the correct answer, and verificarResposta then plays a sound, updates
 * the counters and schedules the next question. Ten correct answers raise the level, and each time
 * the level reaches a multiple of 5 one credit is added to shared preferences. On the third error
 * the field is disabled and an interstitial ad is shown, and its dismissal, a failure to show, or
 * having no ad loaded all lead to resumeGameAfterAd. The isAdShowing flag is the shared state that
 * blocks typing checks, logo taps and question generation while that ad flow runs.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ObsaTec.mathchallenge.n.databinding.ActivityPracticeBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.random.Random

class PracticeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPracticeBinding
    private var somAcertoPlayer: MediaPlayer? = null
    private var somErroPlayer: MediaPlayer? = null

    private var mInterstitialAd: InterstitialAd? = null
    private val adUnitId = "ca-app-pub-3940256099942544/1033173712"

    /**
     * Must be one of the four keys matched in gerarPergunta; any other string shows 0 and 0 with
     * no symbol and leaves respostaCorreta unchanged.
     */
    private var operacaoAtual = "SOMA"
    private var respostaCorreta = 0
    private var nivel = 1
    private var acertos = 0
    private var erros = 0
    /**
     * Counts correct answers since the last level-up and returns to 0 at 10, while acertos is the
     * running total shown on the scoreboard.
     */
    private var acertosParaProximoNivel = 0
    /**
     * Set true on the third error and back to false only in resumeGameAfterAd.
     */
    private var isAdShowing = false
    /**
     * Used only for ad load retries, so onDestroy can cancel exactly those pending callbacks.
     */
    private val adRetryHandler = Handler(Looper.getMainLooper())

    private lateinit var textWatcher: TextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        somAcertoPlayer = MediaPlayer.create(this, R.raw.som_acerto)
        somErroPlayer = MediaPlayer.create(this, R.raw.som_erro)

        loadInterstitialAd()

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        // Verifica a resposta assim que ela tiver a quantidade de dígitos da resposta correta
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isAdShowing || s.isNullOrEmpty()) return
                val respostaJogadorStr = s.toString()
                val respostaCorretaStr = respostaCorreta.toString()
                // If the correct answer is 56, typing "5" waits and typing the second digit
                // triggers the check, so multi-digit answers are judged only once complete.
                if (respostaJogadorStr.length >= respostaCorretaStr.length) {
                    verificarResposta(respostaJogadorStr.toInt())
                }
            }
        }
        binding.respostaEditText.addTextChangedListener(textWatcher)

        // Quadrants split at half width and height: on a 200 by 200 view, a touch at (10, 10)
        // selects SOMA and one at (150, 150) selects DIVISAO, and the level and counters reset
        // before the new question so it uses level 1 ranges.
        binding.logoOperacoes.setOnTouchListener { v, event ->
            if (isAdShowing) return@setOnTouchListener false
            if (event.action == MotionEvent.ACTION_DOWN) {
                val halfWidth = v.width / 2
                val halfHeight = v.height / 2
                operacaoAtual = when {
                    event.x < halfWidth && event.y < halfHeight -> "SOMA"
                    event.x >= halfWidth && event.y < halfHeight -> "SUBTRACAO"
                    event.x < halfWidth && event.y >= halfHeight -> "MULTIPLICACAO"
                    else -> "DIVISAO"
                }
                resetarNivel()
                gerarPergunta(operacaoAtual)
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }

        binding.voltarBtn.setOnClickListener { finish() }

        atualizarPlacar()
        gerarPergunta(operacaoAtual)
    }

    private fun verificarResposta(respostaJogador: Int) {
        // Removing the watcher stops further typing from triggering a second check during the 600
        // ms delay; gerarPergunta adds it back, and on the ad path that happens only after
        // resumeGameAfterAd.
        binding.respostaEditText.removeTextChangedListener(textWatcher)

        if (respostaJogador == respostaCorreta) {
            somAcertoPlayer?.start()
            acertos++
            acertosParaProximoNivel++
            binding.respostaEditText.setBackgroundColor(Color.GREEN)

            // From level 4, the tenth correct answer raises nivel to 5 and, since 5 % 5 is 0, adds
            // one credit; reaching levels 6 to 9 adds none.
            if (acertosParaProximoNivel >= 10) {
                nivel++
                acertosParaProximoNivel = 0

                // --- LÓGICA DE RECOMPENSA (A cada 5 níveis ganha 1 crédito) ---
                if (nivel % 5 == 0) {
                    adicionarCreditos(1)
                }
                // ------------------------------------------------------------
            }
            // The delay keeps the green background visible before gerarPergunta clears the field
            // and resets the colour.
            Handler(Looper.getMainLooper()).postDelayed({ gerarPergunta(operacaoAtual) }, 600)
        } else {
            somErroPlayer?.start()
            erros++
            binding.respostaEditText.setBackgroundColor(Color.RED)

            // erros is cleared only by resumeGameAfterAd or resetarNivel, so wrong answers
            // accumulate across questions and levels until the third one.
            if (erros >= 3) {
                isAdShowing = true
                binding.respostaEditText.isEnabled = false
                showInterstitialAd()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({ gerarPergunta(operacaoAtual) }, 600)
            }
        }
        atualizarPlacar()
    }


    private fun adicionarCreditos(quantidade: Int) {
        // Read-modify-write of USER_CREDITS in the same GAME_DATA preferences that hold the
        // nickname; apply writes to disk asynchronously.
        val sharedPref = getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
        val creditosAtuais = sharedPref.getInt("USER_CREDITS", 0)
        val editor = sharedPref.edit()
        editor.putInt("USER_CREDITS", creditosAtuais + quantidade)
        editor.apply()

        Log.d("GAME_LOG", "Ganhou $quantidade HeavenCoins na Prática! Total local: ${creditosAtuais + quantidade}")
        Toast.makeText(this, "+$quantidade HEAVENCOIN!", Toast.LENGTH_SHORT).show()
    }
    // --- FUNÇÕES DO ANÚNCIO ---

    private fun showInterstitialAd() {
        if (mInterstitialAd != null) {
            // The callback is attached before show so that both dismissal and a show failure drop
            // the used ad, start loading the next one and resume play.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    mInterstitialAd = null
                    loadInterstitialAd()
                    resumeGameAfterAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mInterstitialAd = null
                    loadInterstitialAd()
                    resumeGameAfterAd()
                }
            }
            mInterstitialAd?.show(this)
        } else {
            Log.d("AdMob", "Anúncio ainda não carregado, tentando carregar e pulando desta vez.")
            loadInterstitialAd()
            resumeGameAfterAd()
        }
    }

    /**
     * On success the ad is kept in mInterstitialAd for the next third error; the unit id comes
     * from a string resource.
     */
    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        val adId = getString(R.string.interstitial_ad_unit_id)
        // A failed load is retried every 10 seconds until one succeeds or the screen is destroyed.
        InterstitialAd.load(this, adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
                Log.d("AdMob", "Falha ao carregar anúncio na Prática: ${adError.message}")
                // Tenta novamente em 10 segundos
                adRetryHandler.postDelayed({ loadInterstitialAd() }, 10000)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                Log.d("AdMob", "Anúncio carregado com sucesso na Prática.")
            }
        })
    }

    private fun resumeGameAfterAd() {
        // Clearing erros gives the player three more wrong answers before the next ad, and
        // isAdShowing must be false before gerarPergunta or it would return without a new
        // question.
        erros = 0
        isAdShowing = false
        binding.respostaEditText.isEnabled = true
        atualizarPlacar()
        gerarPergunta(operacaoAtual)
    }

    // --- FIM DAS FUNÇÕES DO ANÚNCIO ---


    override fun onDestroy() {
        super.onDestroy()
        somAcertoPlayer?.release()
        somAcertoPlayer = null
        somErroPlayer?.release()
        somErroPlayer = null
        // Cancels pending load retries so none runs after the screen is gone.
        adRetryHandler.removeCallbacksAndMessages(null)
    }

    private fun gerarPergunta(operacao: String) {
        if (isAdShowing) return

        var n1 = 0
        var n2 = 0
        var opSymbol = ""
        // Random.nextInt excludes its upper bound, hence maxNumero + 1; at nivel 3 addends,
        // subtraction operands and division quotients fall in 21 to 30.
        val minNumero = (nivel - 1) * 10 + 1
        val maxNumero = nivel * 10

        when (operacao) {
            "SOMA" -> {
                n1 = Random.nextInt(minNumero, maxNumero + 1)
                n2 = Random.nextInt(minNumero, maxNumero + 1)
                opSymbol = "+"
                respostaCorreta = n1 + n2
            }
            "SUBTRACAO" -> {
                n1 = Random.nextInt(minNumero, maxNumero + 1)
                n2 = Random.nextInt(minNumero, maxNumero + 1)
                // Swapping keeps n1 at least n2 so the answer is never negative, for example 23
                // and 27 become 27 - 23 = 4.
                if (n1 < n2) { val temp = n1; n1 = n2; n2 = temp }
                opSymbol = "-"
                respostaCorreta = n1 - n2
            }
            "MULTIPLICACAO" -> {
                // At nivel 2 the first factor is 6 to 10 and the second 1 to 10, so answers reach
                // at most 100.
                val multMin = (nivel - 1) * 5 + 1
                val multMax = nivel * 5
                n1 = Random.nextInt(multMin, multMax + 1)
                n2 = Random.nextInt(1, 11)
                opSymbol = "×"
                respostaCorreta = n1 * n2
            }
            "DIVISAO" -> {
                // The dividend is built as divisor times quotient so division is always exact, for
                // example n2 = 4 and quotient 7 at level 1 show 28 ÷ 4 with answer 7.
                n2 = Random.nextInt(2, 11)
                val quociente = Random.nextInt(minNumero, maxNumero + 1)
                n1 = n2 * quociente
                opSymbol = "÷"
                respostaCorreta = quociente
            }
        }

        // REMOVE O LISTENER ANTES DE LIMPAR O TEXTO
        binding.respostaEditText.removeTextChangedListener(textWatcher)

        binding.numero1TextView.text = n1.toString()
        binding.operadorTextView.text = opSymbol
        binding.numero2TextView.text = n2.toString()
        binding.respostaEditText.text.clear()
        binding.respostaEditText.setBackgroundColor(Color.TRANSPARENT)

        // RE-ADICIONA O LISTENER APÓS LIMPAR O TEXTO
        binding.respostaEditText.addTextChangedListener(textWatcher)
    }

    private fun atualizarPlacar() {
        // Fills the formatted scoreboard strings with the current totals of correct and wrong
        // answers.
        binding.acertosTextView.text = getString(R.string.acertos_placar, acertos)
        binding.errosTextView.text = getString(R.string.erros_placar, erros)
    }

    /**
     * Called only from the logo tap; saved credits are not touched.
     */
    private fun resetarNivel() {
        nivel = 1
        acertos = 0
        erros = 0
        acertosParaProximoNivel = 0
        atualizarPlacar()
    }
}
