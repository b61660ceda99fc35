package com.ObsaTec.mathchallenge.n

import android.widget.ViewAnimator
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Lets ViewAnimator (so the tips' ImageSwitcher) run its own code and show the image it was last
 * given, as on a device; Robolectric's own shadow keeps its displayed child apart from the
 * switcher's. Set for every test and the start in robolectric.properties.
 */
@Implements(ViewAnimator::class)
class DeviceViewAnimator : ShadowViewGroup()
