/*
 * Supplies the cashback dashboard and loyalty program through suspending calls.
 */
package app.session

import cashback.dashboard2.CashbackDashboard
import wallet2.LoyaltyProgram

interface UserSessionSource {
  suspend fun getUser(): CashbackDashboard
  suspend fun getLoyaltyProgram(): LoyaltyProgram
}
