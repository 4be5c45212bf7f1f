package repository

import cashback.dashboard2.CashbackDashboard
import wallet2.LoyaltyProgram

/**
 * The loyalty programme of the signed-in customer: the cashback dashboard and the programme's
 * levels and balance.
 */
interface LoyaltyProgramRepository {

    suspend fun getCashbackDashboard(): CashbackDashboard

    suspend fun getLoyaltyProgramInfo(): LoyaltyProgram
}
