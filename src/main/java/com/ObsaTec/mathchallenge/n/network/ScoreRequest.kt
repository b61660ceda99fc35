package com.ObsaTec.mathchallenge.n.network

/**
 * Request body for saveScore. eventId is set only for a blitz round's result.
 */
data class ScoreRequest(
    val email: String,
    val nickname: String,
    val score: Int,
    val time_in_seconds: Int,
    val level: Int,
    val credits_earned: Int,
    val eventId: String? = null
)
