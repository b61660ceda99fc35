/*
 * Drives ChallengeActivity under Robolectric and moves the main looper's clock by hand, so
 * question timers and delayed screen changes happen only when the test idles. The first test
 * registers a user on the local game server and seeds the GAME_DATA preferences. It then gives two
 * right answers, lets one question time out, and gives two wrong answers. After that it checks the
 * game-over overlay, the new best score, the started GameOverActivity, and the score that reaches
 * the server's ranking after the screen is gone. The second test taps points on the operations
 * logo and collects the operator signs shown over many questions.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Context
import android.view.View
import com.ObsaTec.mathchallenge.n.network.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChallengeActivityTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
    /**
     * In Robolectric's paused looper mode, delayed messages on the main looper run only when this
     * shadow is idled, and idleFor also moves the clock those messages are timed by.
     */
    private val looper = shadowOf(android.os.Looper.getMainLooper())

    @Test
    fun thirdErrorEndsTheMatchKeepsTheBestScoreSendsItAndOpensGameOver() {
        // The server needs a user with this email so the score uploaded at game over belongs to a
        // known account.
        runBlocking { TestServer.api.register(RegisterRequest("eva@x.com", "pw", "Eva", "Eva")) }
        // A stored best of 1 lets the test see it rise to 2 after two hits, so a better match must
        // replace the record.
        prefs.edit().putString("USER_EMAIL", "eva@x.com").putString("USER_NICKNAME", "Eva").putInt("BEST_SCORE", 1).apply()
        val controller = Robolectric.buildActivity(ChallengeActivity::class.java).setup()
        val screen = controller.get()
        // Each right answer is followed by 600 ms of idling so the next question is up before more
        // digits are typed.
        repeat(2) {
            type(screen, answerOf(screen))
            looper.idleFor(Duration.ofMillis(600))
        }
        looper.idleFor(Duration.ofSeconds(3))
        // Three seconds into the third question the timer reads 7; seven more seconds let it run
        // out, which counts as the first error.
        assertEquals("7", textOf(screen, R.id.questionTimerTextView))
        looper.idleFor(Duration.ofSeconds(7))
        assertEquals("Erros: 1", textOf(screen, R.id.errosTextView))
        // Lets the question that follows the timeout come up before typing.
        looper.idleFor(Duration.ofMillis(600))
        type(screen, wrongAnswerOf(screen))
        looper.idleFor(Duration.ofMillis(600))
        // The upload is still waiting when the game-over screen replaces this one, and arrives after.
        whileNetworkSlow {
            // The third error ends the match while every IO thread is held, so the result can be
            // checked before any upload runs.
            type(screen, wrongAnswerOf(screen))

            // Checked without idling: the overlay and the stored best score must change as soon as
            // the third error is typed.
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.gameOverOverlay).visibility)
            assertEquals(2, prefs.getInt("BEST_SCORE", 0))
            // GameOverActivity starts only after a delay, so the clock is moved 2500 ms and then
            // polled.
            waitFor(Duration.ofMillis(2500)) { shadowOf(screen).peekNextStartedActivity() != null }
            val gameOver = shadowOf(screen).nextStartedActivity
            assertEquals(GameOverActivity::class.java.name, gameOver.component?.className)
            assertEquals(2, gameOver.getIntExtra("PONTUACAO_ACERTOS", -1))
            assertEquals(1, gameOver.getIntExtra("PONTUACAO_NIVEL", -1))
            // The looper clock moved 0.6 + 0.6 + 3 + 7 + 0.6 + 0.6 = 12.4 s during the match, so
            // at least 11 whole seconds must be reported.
            assertTrue(gameOver.getIntExtra("PONTUACAO_TEMPO", -1) >= 11)
            assertTrue(screen.isFinishing)
            // The activity is destroyed before the IO threads are released, so the score upload
            // has to complete after its screen is gone.
            controller.pause().stop().destroy()
        }
        // The ranking is read afresh on each poll, and lists Eva with 2 hits only once the delayed
        // upload has reached the server.
        val saved = { runBlocking { TestServer.api.getRanking().body()!! }.any { it.nickname == "Eva" && it.acertos == 2 } }
        waitFor(condition = saved)
        // waitFor gives up after about 5 s without failing, so the condition is asserted once
        // more.
        assertTrue(saved())
    }

    @Test
    fun aQuadrantKeepsOneOperationAndTheCentreMixesThem() {
        val screen = Robolectric.buildActivity(ChallengeActivity::class.java).setup().get()
        // Taps the logo at the given fractions, then records the operator of 24 consecutive
        // questions, answering each right and idling so the next one appears.
        fun signsOf(x: Float, y: Float): Set<String> {
            touchLogo(screen, x, y)
            return (1..24).map {
                textOf(screen, R.id.operadorTextView).also {
                    type(screen, answerOf(screen))
                    looper.idleFor(Duration.ofMillis(600))
                }
            }.toSet()
        }
        // The top-right quadrant gives only subtraction and the bottom-left only multiplication;
        // the centre must produce more than one sign over the 24 questions.
        assertEquals(setOf("-"), signsOf(0.9f, 0.1f))
        assertEquals(setOf("×"), signsOf(0.1f, 0.9f))
        assertTrue(signsOf(0.5f, 0.5f).size > 1)
    }
}
