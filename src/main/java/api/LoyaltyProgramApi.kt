/*
 * Declares Retrofit suspend GET endpoints that return the cashback dashboard and loyalty program
 * page, parsed into the imported model types.
 */
package api

import cashback.dashboard.CashbackDashboard
import cashback.dashboard.DashboardPage
import retrofit2.http.GET

interface LoyaltyProgramApi {

    @GET("/api/v5/cashback_dashboard")
    suspend fun getCashbackDashboard(): CashbackDashboard

    @GET("/api/v5/loyalty_program")
    suspend fun getLoyaltyProgramInfo(): DashboardPage
}
