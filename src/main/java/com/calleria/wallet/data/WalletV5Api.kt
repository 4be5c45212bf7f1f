/*
 * Retrofit interface for the v5 wallet endpoints: a paged history GET that sends the page and date
 * range as query parameters, and a top-up view GET.
 */
package com.calleria.wallet.data

import retrofit2.http.GET
import retrofit2.http.Query
import wallet.PaymentMethodsResponse
import wallet.WalletHistoryResponseV2

interface WalletV5Api {
    @GET("api/v5/wallet/history")
    suspend fun getHistoryPage(
        @Query("page") page: Int,
        @Query("from") from: String,
        @Query("to") to: String,
    ): WalletHistoryResponseV2
    @GET("api/v5/wallet/topup_view")
    suspend fun getTopUpView(): PaymentMethodsResponse
}
