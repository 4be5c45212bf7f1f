package api2

import cashback.dashboard.CashbackDashboard
import cashback.dashboard.DashboardPage
import Zi.f_2

interface RewardsApi {

    /**
     * Both calls suspend, so they must be called from a coroutine.
     */
    @f_2("/api/v5/cashback_dashboard")
    suspend fun getCashbackDashboard(): CashbackDashboard

    @f_2("/api/v5/loyalty_program")
    suspend fun getLoyaltyProgram(): DashboardPage
}
