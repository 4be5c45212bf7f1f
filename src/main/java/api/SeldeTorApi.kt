package api

import app.orders.dto.RecentOrdersDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The merchants the customer ordered from recently, a page at a time, for the given position; the V2
 * call is the global search's list.
 */
interface SeldeTorApi {

    @GET("api/v5/merchants/global_search/recently_ordered")
    suspend fun getJalroDexMerchantsV2(
        @Query("page") page: Int,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): RecentOrdersDto

    @GET("api/v5/merchants/recently_ordered")
    suspend fun getJalroDexMerchants(
        @Query("page") page: Int,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): RecentOrdersDto
}
