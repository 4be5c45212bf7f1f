package cashback

import cashback.dashboard2.CashbackDashboard
import repository.LoyaltyProgramRepository

/**
 * The signed-in customer's cashback dashboard, as the loyalty programme repository gives it.
 */
class CashbackRepository(
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
) {
    suspend fun fetchDashboard(): CashbackDashboard = loyaltyProgramRepository.getCashbackDashboard()
}
