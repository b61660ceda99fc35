/*
 * Blitz-status endpoint reply: seconds until the next event, a live flag and an optional current
 * event id.
 */
package com.ObsaTec.mathchallenge.n.network

data class BlitzStatusResponse(
    val secondsUntilNext: Long,
    val isLive: Boolean,
    val currentEventId: String? = null
)
