/*
 * Checks MainActivity against the local game server and the GAME_DATA preferences. It covers the
 * header text built from stored values, the screen each menu button opens, and the push topic log.
 * It also checks the last Blitz champion banner with a win dialog that is shown only once per
 * event, the external link, and logout. The blitz test fixes the server clock so that an event is
 * live when the score is sent and over by the time the screen starts.
 */
package com.ObsaTec.mathchallenge.n

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ObsaTec.mathchallenge.n.network.RegisterRequest
import com.ObsaTec.mathchallenge.n.network.ScoreRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    @Test
    fun headerShowsStoredValuesAndButtonsOpenEachScreen() {
        // Reading TestServer.server starts the server and sets the server URL property before the
        // activity sends its first request.
        TestServer.server
        prefs.edit().putString("USER_NICKNAME", "Bia").putInt("USER_CREDITS", 7).putInt("BEST_SCORE", 12).apply()
        val main = launch().get()
        assertEquals("Olá, Bia!", main.binding.nicknameMainTextView.text.toString())
        assertEquals("HeavenCoins: 7", main.binding.creditsMainTextView.text.toString())
        assertEquals("Recorde: 12 acertos", main.binding.bestScoreTextView.text.toString())
        val screens = mapOf(
            main.binding.praBtn to PracticeActivity::class.java,
            main.binding.chaBtn to ChallengeActivity::class.java,
            main.binding.blitzBtn to BlitzLobbyActivity::class.java,
            main.binding.buttonTips to TipsActivity::class.java
        )
        // nextStartedActivity removes each started intent as it is read, so every assertion sees
        // only the screen opened by the click just made.
        for ((button, screen) in screens) {
            button.performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
        }
        // The push topic subscription reports success through its listener.
        waitFor { ShadowLog.getLogsForTag("FCM").isNotEmpty() }
        // single also checks that the subscription logs exactly once under the FCM tag.
        assertEquals("Inscrito no tópico de desafios!", ShadowLog.getLogsForTag("FCM").single().msg)
    }

    @Test
    fun championBannerAndWinDialogOncePerEvent() {
        val api = TestServer.api
        // 3,000,000,000,000 ms is 3,000,000,000 s, a multiple of the 600 s period, so an event
        // starts exactly then and is live for its first 90 s.
        TestServer.nowMillis = 3_000_000_000_000
        val eventId = runBlocking {
            api.register(RegisterRequest("champ@x.com", "pw", "Champ", "Champ"))
            // The event id is non-null only while an event is live, which the fixed clock
            // guarantees here.
            val id = api.getBlitzStatus().body()!!.currentEventId!!
            api.saveScore(ScoreRequest("champ@x.com", "Champ", 33, 90, 4, 0, id))
            id
        }
        // One hour later, the event's 90 s window has long closed, so it counts as ended and
        // Champ's 33 is its best score.
        TestServer.nowMillis += 3_600_000
        prefs.edit().putString("USER_EMAIL", "champ@x.com").apply()

        val controller = launch()
        val main = controller.get()
        // The banner and the dialog are filled from separate server answers, so the test waits for
        // both.
        waitFor { ShadowDialog.getLatestDialog() != null && main.binding.lastWinnerBanner.visibility == View.VISIBLE }
        assertEquals("🏆 ÚLTIMO CAMPEÃO: Champ fez 33 acertos! 🏆", main.binding.lastWinnerMarquee.text.toString())
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Você foi o melhor no $eventId e ganhou\n100 HeavenCoins!", dialog.findViewById<TextView>(R.id.winnerMessage).text.toString())
        // The stored event id marks this event's win as already shown.
        assertEquals(eventId, prefs.getString("LAST_BLITZ_SHOWN", null))
        dialog.findViewById<Button>(R.id.btnCollect).performClick()
        assertFalse(dialog.isShowing)

        // The same event's win is not shown again on the next resume.
        controller.pause().resume()
        // A condition that never holds makes waitFor run the looper for the full 5 s, giving the
        // resumed screen time to fetch and, wrongly, show a dialog.
        waitFor(condition = { false })
        // The latest dialog is still the same object, so no new win dialog opened on resume.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun logoutClearsDataAndOtherAppLinkOpensTheWebPage() {
        TestServer.server
        prefs.edit().putString("USER_NICKNAME", "Bia").putString("USER_EMAIL", "bia@x.com").apply()
        val main = launch().get()
        main.binding.luckioBtn.performClick()
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://draws.example", link.dataString)

        main.binding.logoutBtn.performClick()
        // Logout must empty every preference, not only the nickname and email seeded above.
        assertTrue(prefs.all.isEmpty())
        assertEquals(NicknameActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }
}
