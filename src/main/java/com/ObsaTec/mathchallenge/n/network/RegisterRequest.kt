/*
 * Request body sent to the register endpoint to create an account.
 */
package com.ObsaTec.mathchallenge.n.network

data class RegisterRequest(
    val email: String,
    val password: String,
    val nickname: String,
    val name: String
)
