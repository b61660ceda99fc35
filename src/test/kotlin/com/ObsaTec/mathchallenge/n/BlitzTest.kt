/*
 * Tests the blitz flow against TestServer, whose clock is set through nowMillis. It checks the
 * lobby's countdown and entry into a live event, the lobby's connection error, and a full
 * ninety-second round through to the event history and win check. lobbyAt sets the clock, builds a
 * BlitzLobbyActivity, waits for its status text, runs the check and destroys the activity. The
 * round test answers through the UI, lets the timer run out, then queries the API directly for the
 * recorded winner.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import com.ObsaTec.mathchallenge.n.network.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BlitzTest {

    // An event starts at this second on the stand-in's schedule (every 600 s, live for 90 s).
    private val eventStart = 4_000_000_200L

    private fun lobbyAt(second: Long, check: (BlitzLobbyActivity) -> Unit) {
        // The server clock runs in milliseconds while the schedule is in seconds, hence the factor
        // 1000.
        TestServer.nowMillis = second * 1000
        val controller = Robolectric.buildActivity(BlitzLobbyActivity::class.java).setup()
        val lobby = controller.get()
        // Waiting for non-empty status makes sure the server's answer is on screen before any
        // check runs.
        waitFor { textOf(lobby, R.id.statusTextView).isNotEmpty() }
        check(lobby)
        controller.pause().stop().destroy()
    }

    @Test
    fun lobbyCountsDownToTheNextEventAndEntersALiveOne() {
        TestServer.server
        lobbyAt(eventStart - 125) { lobby ->
            assertEquals("Próximo evento em:", textOf(lobby, R.id.statusTextView))
            // 125 s before the start reads 02:05; one second of main-looper time later it reads
            // 02:04, so the countdown follows the looper's clock.
            assertEquals("02:05", textOf(lobby, R.id.lobbyTimerTextView))
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("02:04", textOf(lobby, R.id.lobbyTimerTextView))
            val start = lobby.findViewById<Button>(R.id.startBlitzBtn)
            // Before the event the button is disabled, and clicking it starts no activity.
            assertFalse(start.isEnabled)
            start.performClick()
            assertEquals(null, shadowOf(lobby).nextStartedActivity)
        }
        lobbyAt(eventStart + 10) { lobby ->
            assertEquals("LIVE", textOf(lobby, R.id.lobbyTimerTextView))
            lobby.findViewById<Button>(R.id.startBlitzBtn).performClick()
            val round = shadowOf(lobby).nextStartedActivity
            assertEquals(BlitzChallengeActivity::class.java.name, round.component?.className)
            // The event id is "BLITZ-" plus the start second, here BLITZ-4000000200.
            assertEquals("BLITZ-$eventStart", round.getStringExtra("EVENT_ID"))
        }
    }

    @Test
    fun lobbyShowsAConnectionError() {
        TestServer.whileDown {
            lobbyAt(eventStart) { lobby -> assertEquals("Erro de conexão com o servidor", textOf(lobby, R.id.statusTextView)) }
        }
    }

    @Test
    fun roundRunsNinetySecondsAndItsResultCountsForTheEvent() {
        val api = TestServer.api
        val eventId = runBlocking {
            // 6000 s is exactly ten 600 s periods past eventStart, so another event is live; its
            // id is read from status rather than computed.
            TestServer.nowMillis = (eventStart + 6000) * 1000
            api.register(RegisterRequest("flash@x.com", "pw", "Flash", "Flash"))
            api.getBlitzStatus().body()!!.currentEventId!!
        }
        // The same keys NicknameActivity writes after login, giving the round a logged-in player.
        RuntimeEnvironment.getApplication().getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE).edit()
            .putString("USER_EMAIL", "flash@x.com").putString("USER_NICKNAME", "Flash").apply()
        val intent = Intent(RuntimeEnvironment.getApplication(), BlitzChallengeActivity::class.java).putExtra("EVENT_ID", eventId)
        val controller = Robolectric.buildActivity(BlitzChallengeActivity::class.java, intent).setup()
        val round = controller.get()
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // 89..90 allows up to one second of countdown to have passed during setup.
        assertTrue(textOf(round, R.id.blitzTimerTextView).toInt() in 89..90)
        // Ten right answers half a second apart, then one wrong one, give 10 hits and 1 error.
        repeat(10) {
            type(round, answerOf(round))
            looper.idleFor(Duration.ofMillis(500))
        }
        type(round, wrongAnswerOf(round))
        assertEquals("Acertos: 10", textOf(round, R.id.acertosTextView))
        assertEquals("Erros: 1", textOf(round, R.id.errosTextView))

        // The upload is still waiting when the game-over screen replaces the round, and arrives after.
        whileNetworkSlow {
            // Ninety seconds of looper time end the round; the overlay shows and the answer field
            // is disabled.
            looper.idleFor(Duration.ofSeconds(90))
            assertEquals(View.VISIBLE, round.findViewById<View>(R.id.blitzEndOverlay).visibility)
            assertFalse(round.findViewById<View>(R.id.respostaEditText).isEnabled)
            waitFor(Duration.ofSeconds(3)) { shadowOf(round).peekNextStartedActivity() != null }
            val gameOver = shadowOf(round).nextStartedActivity
            assertEquals(GameOverActivity::class.java.name, gameOver.component?.className)
            assertEquals(10, gameOver.getIntExtra("PONTUACAO_ACERTOS", -1))
            assertEquals(90, gameOver.getIntExtra("PONTUACAO_TEMPO", -1))
            // The full 90 seconds is reported as the time, and level 2 is expected after ten hits.
            assertEquals(2, gameOver.getIntExtra("PONTUACAO_NIVEL", -1))
            controller.pause().stop().destroy()
        }

        // One full 600 s period later the event is over, and the history is polled until it lists
        // it.
        TestServer.nowMillis += 600_000
        waitFor { runBlocking { api.getBlitzHistory().body()!!.isNotEmpty() } }
        val winner = runBlocking { api.getBlitzHistory().body()!!.first() }
        // The history's first entry must carry this event's id, the player's nickname and the ten
        // hits.
        assertEquals(listOf(eventId, "Flash", 10), listOf(winner.eventId, winner.nickname, winner.score))
        assertTrue(runBlocking { api.checkWin("flash@x.com").body()!!.won })
    }
}
