/*
 * Checks that SplashActivity finishes during setup and routes by the stored nickname. A null or
 * empty nickname opens NicknameActivity, and any other nickname opens MainActivity.
 */
package com.ObsaTec.mathchallenge.n

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun nextScreenFor(nickname: String?): String? {
        // Putting null removes the key, and each call overwrites the value left by the previous
        // one.
        RuntimeEnvironment.getApplication().getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
            .edit().putString("USER_NICKNAME", nickname).apply()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Checked straight after setup, with no idling, so the choice of screen is made during
        // start-up.
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test
    fun opensNicknameScreenWithoutNicknameAndMainScreenWithOne() {
        assertEquals(NicknameActivity::class.java.name, nextScreenFor(null))
        assertEquals(NicknameActivity::class.java.name, nextScreenFor(""))
        assertEquals(MainActivity::class.java.name, nextScreenFor("Ana"))
    }
}
