// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the errors its callbacks report.
package com.google.android.gms.ads

open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)
