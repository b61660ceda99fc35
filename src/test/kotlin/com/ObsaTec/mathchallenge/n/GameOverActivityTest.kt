/*
 * Opens GameOverActivity with the extras of a finished match and checks its summary text, the
 * ranking loaded from the local game server, and the share, retry and back buttons. The second
 * test runs with the server stopped and expects a single error line in place of the ranking.
 * launch waits until the ranking container has children, which covers both the loaded rows and the
 * error line.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ObsaTec.mathchallenge.n.network.ScoreRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameOverActivityTest {

    private fun launch(): GameOverActivity {
        // These are the extra keys ChallengeActivityTest reads from the intent that starts this
        // screen, so the screen sees what a real match passes.
        val intent = Intent(RuntimeEnvironment.getApplication(), GameOverActivity::class.java)
            .putExtra("PONTUACAO_ACERTOS", 7).putExtra("PONTUACAO_TEMPO", 42)
            .putExtra("PONTUACAO_NIVEL", 2).putExtra("CREDITOS_GANHOS", 3)
        val screen = Robolectric.buildActivity(GameOverActivity::class.java, intent).setup().get()
        // The ranking arrives from the network off the main thread; waitFor keeps running the
        // looper for up to 5 s until rows appear.
        waitFor { screen.findViewById<LinearLayout>(R.id.rankingContainer).childCount > 0 }
        return screen
    }

    private fun rankingOf(screen: GameOverActivity): List<String> {
        val container = screen.findViewById<LinearLayout>(R.id.rankingContainer)
        // Every child of the container is read as a TextView, whether it is a ranking row or the
        // error line.
        return (0 until container.childCount).map { (container.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun showsTheMatchAndTheRankingAndEachButtonActs() {
        // 500 hits is far above the other tests' scores, so Top heads the ranking even if those
        // scores are still on the server.
        runBlocking { TestServer.api.saveScore(ScoreRequest("top@x.com", "Top", 500, 80, 9, 0)) }
        val screen = launch()
        assertEquals("Sua pontuação\nAcertos: 7\nTempo: 42s\nNível: 2\nHeavenCoins: +3", textOf(screen, R.id.finalScoreTextView))
        assertEquals("1. Top: 500 acertos", rankingOf(screen).first())

        screen.findViewById<View>(R.id.shareBtn).performClick()
        // Share opens a chooser, and the text being shared is inside it as EXTRA_INTENT.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Fiz 7 acertos"))

        // Retry must start a new challenge and also finish this screen, so back does not return to
        // the old result.
        screen.findViewById<View>(R.id.retryBtn).performClick()
        assertEquals(ChallengeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun saysWhenTheRankingCannotBeLoadedAndBackCloses() {
        // whileDown stops the server and, even when an assertion fails, starts a fresh empty one
        // on the same port for later tests.
        TestServer.whileDown {
            val screen = launch()
            assertEquals(listOf("Não foi possível carregar o ranking"), rankingOf(screen))
            screen.findViewById<View>(R.id.voltarBtn).performClick()
            assertTrue(screen.isFinishing)
        }
    }
}
