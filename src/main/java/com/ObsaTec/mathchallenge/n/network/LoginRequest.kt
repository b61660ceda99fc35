/*
 * Email and password that NicknameActivity passes to the login call.
 */
package com.ObsaTec.mathchallenge.n.network

data class LoginRequest(
    val email: String,
    val password: String
)
