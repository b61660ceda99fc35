/*
 * Tests PracticeActivity with one fresh screen per test, since JUnit builds a new instance of the
 * class for each test. Taps on the operations logo choose the operation. The answer is judged
 * while it is typed, and a third error disables the field until what was posted to the main looper
 * has run. Ten hits raise a level and every fifth level adds a coin to USER_CREDITS.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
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
class PracticeActivityTest {

    private val screen = Robolectric.buildActivity(PracticeActivity::class.java).setup().get()
    private val field = screen.findViewById<EditText>(R.id.respostaEditText)
    private val looper = shadowOf(android.os.Looper.getMainLooper())

    private fun answer(right: Boolean) {
        type(screen, if (right) answerOf(screen) else wrongAnswerOf(screen))
        looper.idleFor(Duration.ofMillis(600))
    }

    @Test
    fun quadrantsChooseTheOperation() {
        val quadrants = listOf(Triple(0.25f, 0.25f, "+"), Triple(0.75f, 0.25f, "-"), Triple(0.25f, 0.75f, "×"), Triple(0.75f, 0.75f, "÷"))
        for ((x, y, sign) in quadrants) {
            touchLogo(screen, x, y)
            assertEquals(sign, textOf(screen, R.id.operadorTextView))
        }
    }

    @Test
    fun answersAreJudgedAsTypedAndThirdErrorPausesForTheAd() {
        // Tapping the top-left quadrant draws new additions until the answer has two digits, so
        // the test can type one digit and see nothing judged.
        while (answerOf(screen) < 10) touchLogo(screen, 0.25f, 0.25f)
        val right = answerOf(screen)
        field.text.append(right.toString().first())
        assertEquals("Acertos: 0", textOf(screen, R.id.acertosTextView))
        field.text.append(right.toString().last())
        // The answer counts the moment its second digit completes it, with no submit step.
        assertEquals("Acertos: 1", textOf(screen, R.id.acertosTextView))
        assertEquals(Color.GREEN, (field.background as ColorDrawable).color)
        looper.idleFor(Duration.ofMillis(600))

        answer(right = false)
        answer(right = false)
        // The third error is typed without idling, so the field can be seen disabled before the
        // posted work runs.
        type(screen, wrongAnswerOf(screen))
        assertEquals("Erros: 3", textOf(screen, R.id.errosTextView))
        assertFalse(field.isEnabled)
        // Running what was posted re-enables the field and resets errors to 0, while the hit count
        // stays.
        looper.idle()
        assertTrue(field.isEnabled)
        assertEquals("Erros: 0", textOf(screen, R.id.errosTextView))
        assertEquals("Acertos: 1", textOf(screen, R.id.acertosTextView))
    }

    @Test
    fun aLevelEveryTenHitsAndACoinEveryFiveLevels() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
        // 39 hits reach level 4, with numbers from 31 to 40; the 40th hit makes level 5, with
        // numbers from 41 to 50 and the first coin.
        repeat(39) { answer(right = true) }
        assertEquals(0, prefs.getInt("USER_CREDITS", 0))
        // Level 4 draws its numbers from 31..40.
        assertTrue(textOf(screen, R.id.numero1TextView).toInt() in 31..40)
        answer(right = true)
        assertEquals(1, prefs.getInt("USER_CREDITS", 0))
        assertTrue(textOf(screen, R.id.numero1TextView).toInt() in 41..50)
    }

    @Test
    fun backButtonClosesTheScreen() {
        screen.findViewById<android.view.View>(R.id.voltarBtn).performClick()
        assertTrue(screen.isFinishing)
    }
}
