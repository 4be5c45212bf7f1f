/*
 * Retrofit interface for the wallet endpoints, where every call is a suspending POST and top-up
 * and send both take a request body and return the same top-up response type.
 */
package com.calleria.wallet.data

import retrofit2.http.Body
import retrofit2.http.POST
import wallet.WalletBalanceDto
import wallet.WalletGiftRequest
import wallet.WalletHistoryResponseDto
import wallet.WalletTopUpDto
import wallet.WalletTopUpRequest

interface WalletApi {
    @POST("api/wallet/balance")
    suspend fun getBalance(): WalletBalanceDto

    @POST("api/wallet/history")
    suspend fun getHistory(): WalletHistoryResponseDto

    @POST("api/wallet/topup")
    suspend fun topUp(@Body body: WalletTopUpRequest): WalletTopUpDto
    @POST("api/wallet/send")
    suspend fun send(@Body body: WalletGiftRequest): WalletTopUpDto

}
