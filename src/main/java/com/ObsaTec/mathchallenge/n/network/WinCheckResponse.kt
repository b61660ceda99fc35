package com.ObsaTec.mathchallenge.n.network

/**
 * Answer of checkWin; prize and eventId are meaningful only when won is true.
 */
data class WinCheckResponse(
    val won: Boolean,
    val prize: Double,
    val eventId: String? = null
)
