/*
 * One ranking row from the ranking endpoint; data_registro may be absent.
 */
package com.ObsaTec.mathchallenge.n.network

data class RankingResponse(
    val nickname: String,
    val acertos: Int,
    val tempo: Int,
    val nivel: Int,
    val data_registro: String? = null
)
