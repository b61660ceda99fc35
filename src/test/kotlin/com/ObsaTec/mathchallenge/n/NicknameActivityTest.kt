/*
 * Drives NicknameActivity's register and log-in buttons against the local game server, through the
 * submit helper. A success finishes the screen, opens MainActivity and stores the user's nickname,
 * email and credits in GAME_DATA. A failure shows a toast and leaves the preferences empty. The
 * log-in case clears the preferences first, so the stored nickname must come from the server's
 * answer.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NicknameActivityTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)

    /** Fills the screen's fields, presses register or log in, and returns the screen once it has answered. */
    private fun submit(nickname: String, email: String, password: String, register: Boolean): NicknameActivity {
        // Reading the server starts it and sets its URL before the screen can send a request.
        TestServer.server
        val screen = Robolectric.buildActivity(NicknameActivity::class.java).setup().get()
        // Counting toasts already shown lets the wait below notice the new one even when earlier
        // toasts exist.
        val toastsBefore = ShadowToast.shownToastCount()
        screen.findViewById<android.widget.EditText>(R.id.nicknameEditText).setText(nickname)
        screen.findViewById<android.widget.EditText>(R.id.emailEditText).setText(email)
        screen.findViewById<android.widget.EditText>(R.id.passwordEditText).setText(password)
        screen.findViewById<android.widget.Button>(if (register) R.id.btnRegister else R.id.btnLogin).performClick()
        // Success finishes the screen and failure shows a toast; either ends the wait, and
        // otherwise it stops after about 5 s.
        waitFor { screen.isFinishing || ShadowToast.shownToastCount() > toastsBefore }
        return screen
    }

    @Test
    fun registerThenLogInStoreTheUserAndOpenMain() {
        val registered = submit("Caio", "caio@x.com", "segredo", register = true)
        assertTrue(registered.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(registered).nextStartedActivity.component?.className)
        assertEquals("Caio", prefs.getString("USER_NICKNAME", null))
        assertEquals("caio@x.com", prefs.getString("USER_EMAIL", null))

        // Cleared so that logging in with an empty nickname must bring back "Caio" from the
        // server.
        prefs.edit().clear().apply()
        assertTrue(submit("", "caio@x.com", "segredo", register = false).isFinishing)
        assertEquals("Caio", prefs.getString("USER_NICKNAME", null))
        // The server gives a new account 0 credits, and the default of -1 shows the key was
        // actually written.
        assertEquals(0, prefs.getInt("USER_CREDITS", -1))
    }

    @Test
    fun emptyFieldsTakenEmailAndWrongPasswordAreToldAndStoreNothing() {
        // Registers Duda first so the second case meets an email that is already taken.
        submit("Duda", "duda@x.com", "certa", register = true)
        prefs.edit().clear().apply()
        val cases = listOf(
            listOf("Duda", "", "certa", "register", "Preencha apelido, email e senha"),
            listOf("Outra", "duda@x.com", "x", "register", "Este email já está cadastrado"),
            listOf("", "duda@x.com", "errada", "login", "Email ou senha incorretos"),
            listOf("", "ninguem@x.com", "certa", "login", "Email ou senha incorretos")
        )
        // Each case is destructured as nickname, email, password, action and expected toast,
        // through a List's component1 to component5.
        for ((nickname, email, password, action, message) in cases) {
            val screen = submit(nickname, email, password, register = action == "register")
            // The expected message is passed as the assertion message, so a failure names its
            // case.
            assertFalse(message, screen.isFinishing)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertTrue(message, prefs.all.isEmpty())
        }
    }
}
