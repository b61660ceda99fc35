/*
 * Shows a lobby that polls the blitz status endpoint every ten seconds and switches between a
 * waiting countdown and a live state. The polling coroutine runs on the IO dispatcher, stores the
 * event id and passes the seconds and live flag to updateUI on the main thread. updateUI owns
 * lobbyTimer: each poll cancels the running countdown and, when the event is not live, starts a
 * new one from the server's seconds. The start button opens the challenge screen only after a poll
 * reported the event as live.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ObsaTec.mathchallenge.n.databinding.ActivityBlitzLobbyBinding
import com.ObsaTec.mathchallenge.n.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlitzLobbyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBlitzLobbyBinding
    private var currentEventId: String? = null
    private var isLive = false
    private var lobbyTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlitzLobbyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Clicks before the first successful poll, or while the event is not live, do nothing
        // because isLive starts false.
        binding.startBlitzBtn.setOnClickListener {
            if (isLive) {
                val intent = Intent(this, BlitzChallengeActivity::class.java)
                // Passar o ID do evento para a próxima tela
                intent.putExtra("EVENT_ID", currentEventId)
                startActivity(intent)
                finish()
            }
        }

        checkStatusLoop()
    }

    private fun checkStatusLoop() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The loop ends only when lifecycleScope is cancelled. An unsuccessful response or a
            // null body leaves the previous screen state unchanged.
            while (true) {
                try {
                    val response = RetrofitClient.instance.getBlitzStatus()
                    if (response.isSuccessful && response.body() != null) {
                        val status = response.body()!!
                        currentEventId = status.currentEventId

                        withContext(Dispatchers.Main) {
                            updateUI(status.secondsUntilNext, status.isLive)
                        }
                    }
                } catch (e: Exception) {
                    // A failure shows the error text but keeps the loop running, so the next poll
                    // can restore the status.
                    withContext(Dispatchers.Main) {
                        binding.statusTextView.text = "Erro de conexão com o servidor"
                    }
                }
                delay(10000)
            }
        }
    }

    private fun updateUI(seconds: Long, live: Boolean) {
        isLive = live
        // Cancelling first keeps at most one timer writing to lobbyTimerTextView. When the event
        // is live, no new timer is started.
        lobbyTimer?.cancel()

        if (isLive) {
            binding.statusTextView.text = "O EVENTO ESTÁ ROLANDO!"
            binding.statusTextView.setTextColor(Color.GREEN)
            binding.lobbyTimerTextView.text = "LIVE"
            binding.startBlitzBtn.isEnabled = true
            binding.startBlitzBtn.text = "ENTRAR NO DESAFIO"
        } else {
            binding.statusTextView.text = "Próximo evento em:"
            binding.statusTextView.setTextColor(Color.WHITE)
            binding.startBlitzBtn.isEnabled = false
            binding.startBlitzBtn.text = "AGUARDAR"
            startLocalCountdown(seconds)
        }
    }

    private fun startLocalCountdown(seconds: Long) {
        lobbyTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms left gives 125 s, shown as 02:05. Minutes are not capped at
                // 59.
                val totalSecs = millisUntilFinished / 1000
                val mins = totalSecs / 60
                val secs = totalSecs % 60
                binding.lobbyTimerTextView.text = String.format("%02d:%02d", mins, secs)
            }
            override fun onFinish() {
                binding.lobbyTimerTextView.text = "00:00"
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        lobbyTimer?.cancel()
    }
}
