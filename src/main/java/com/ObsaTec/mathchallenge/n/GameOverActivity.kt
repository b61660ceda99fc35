/*
 * Shows the result of a finished round, passed in as intent extras, and lets the player share it,
 * play again or leave. onCreate fills the score text and wires the three buttons, then calls
 * carregarRanking. carregarRanking fetches the ranking on an IO coroutine tied to the activity's
 * lifecycle, then adds one TextView per line to rankingContainer on the main thread. A failed
 * request shows a single fallback line instead of the list.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ObsaTec.mathchallenge.n.databinding.ActivityGameOverBinding
import com.ObsaTec.mathchallenge.n.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameOverActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGameOverBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameOverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to 0 hits, 0 seconds, level 1 and 0 credits, so the screen
        // still renders when opened without a score.
        val acertos = intent.getIntExtra("PONTUACAO_ACERTOS", 0)
        val tempo = intent.getIntExtra("PONTUACAO_TEMPO", 0)
        val nivel = intent.getIntExtra("PONTUACAO_NIVEL", 1)
        val creditos = intent.getIntExtra("CREDITOS_GANHOS", 0)

        // Five lines joined by newlines; the last is built in code, not from a string resource,
        // e.g. creditos = 3 gives "HeavenCoins: +3".
        binding.finalScoreTextView.text = getString(R.string.sua_pontuacao_label) + "\n" +
            getString(R.string.acertos_placar, acertos) + "\n" +
            getString(R.string.tempo_placar, tempo) + "\n" +
            getString(R.string.nivel_placar, nivel) + "\n" +
            "HeavenCoins: +$creditos"

        binding.shareBtn.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // Only the hit count goes into the shared message; time and level are left out.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message, acertos))
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.compartilhar_usando)))
        }

        binding.retryBtn.setOnClickListener {
            // The new round starts with no extras, and finishing here means back from it does not
            // return to this result.
            startActivity(Intent(this, ChallengeActivity::class.java))
            finish()
        }

        binding.voltarBtn.setOnClickListener { finish() }

        carregarRanking()
    }

    // The ranking comes best first from the server and is listed in that order.
    private fun carregarRanking() {
        lifecycleScope.launch(Dispatchers.IO) {
            // linhas ends up null on a non-successful response, on a null body or on any
            // exception, and each of these leads to the fallback line below.
            val linhas = try {
                val response = RetrofitClient.instance.getRanking()
                val ranking = response.body()
                if (response.isSuccessful && ranking != null) {
                    // Numbering comes from the list index plus one, e.g. the third entry becomes
                    // "3. nick: 7 acertos".
                    ranking.mapIndexed { i, r -> "${i + 1}. ${r.nickname}: ${r.acertos} acertos" }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            // Views may only be changed on the main thread, hence the switch; a successful but
            // empty ranking adds no rows at all.
            withContext(Dispatchers.Main) {
                for (linha in linhas ?: listOf("Não foi possível carregar o ranking")) {
                    binding.rankingContainer.addView(TextView(this@GameOverActivity).apply { text = linha })
                }
            }
        }
    }
}
