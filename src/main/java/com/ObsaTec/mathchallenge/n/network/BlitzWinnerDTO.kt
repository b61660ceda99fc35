/*
 * One past blitz winner entry, listed by the blitz-history endpoint.
 */
package com.ObsaTec.mathchallenge.n.network

data class BlitzWinnerDTO(
    val nickname: String,
    val score: Int,
    val eventId: String,
    val prize: Double
)
