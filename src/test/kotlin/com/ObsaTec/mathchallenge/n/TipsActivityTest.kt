/*
 * Steps through TipsActivity's image sets and checks which drawable the ImageSwitcher shows after
 * each button. The check relies on DeviceViewAnimator so the current view holds the image last
 * set. Previous from the first image wraps to the tenth and next from the tenth back to the first.
 * Each operation button switches the set, and exit finishes the screen.
 */
package com.ObsaTec.mathchallenge.n

import android.view.View
import android.widget.ImageSwitcher
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TipsActivityTest {

    @Test
    fun setsSwitchAndNextAndPreviousWrapAtBothEnds() {
        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        // Robolectric's drawable shadow records the resource id the shown image was loaded from.
        fun shown() = shadowOf((tips.findViewById<ImageSwitcher>(R.id.imageSwitcher).currentView as ImageView).drawable).createdFromResId
        fun click(id: Int) = tips.findViewById<View>(id).performClick()

        assertEquals(R.drawable.soma1, shown())
        // Going back from the first addition image wraps to soma10, so each set has ten images.
        click(R.id.buttonPrevious)
        assertEquals(R.drawable.soma10, shown())
        click(R.id.buttonNext)
        assertEquals(R.drawable.soma1, shown())
        click(R.id.buttonNext)
        assertEquals(R.drawable.soma2, shown())
        click(R.id.buttonSubtracao)
        assertEquals(R.drawable.sub2, shown())
        click(R.id.buttonMultiplicacao)
        assertEquals(R.drawable.mult1, shown())
        click(R.id.buttonDivisao)
        click(R.id.buttonPrevious)
        // Going back from division's first image wraps to div10, so picking division starts at its
        // first image.
        assertEquals(R.drawable.div10, shown())
        click(R.id.buttonExitTips)
        assertTrue(tips.isFinishing)
    }
}
