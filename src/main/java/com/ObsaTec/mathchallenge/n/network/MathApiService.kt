/*
 * Declares the Retrofit endpoints for the game backend: register and login returning UserResponse,
 * the ranking list, saving a score, a win check keyed by email in the path, and blitz status and
 * history. Each call is a suspend function returning the raw Response, so callers must check
 * success and the nullable body themselves.
 */
package com.ObsaTec.mathchallenge.n.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MathApiService {
    @POST("api/auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<UserResponse>

    @POST("api/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<UserResponse>

    @GET("api/math/ranking")
    suspend fun getRanking(): Response<List<RankingResponse>>

    @POST("api/math/save-score")
    suspend fun saveScore(@Body request: ScoreRequest): Response<Map<String, Any>>

    @GET("api/math/check-win/{email}")
    suspend fun checkWin(@Path("email") email: String): Response<WinCheckResponse>

    @GET("api/math/blitz-status")
    suspend fun getBlitzStatus(): Response<BlitzStatusResponse>

    @GET("api/math/blitz-history")
    suspend fun getBlitzHistory(): Response<List<BlitzWinnerDTO>>
}
