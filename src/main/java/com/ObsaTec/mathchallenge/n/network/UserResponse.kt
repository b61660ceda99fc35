package com.ObsaTec.mathchallenge.n.network

/**
 * The user that register and login answer with; credits are the user's HeavenCoins.
 */
data class UserResponse(
    val nickname: String,
    val email: String,
    val credits: Int? = null
)
