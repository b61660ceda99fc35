// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): what a full-screen ad reports.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
