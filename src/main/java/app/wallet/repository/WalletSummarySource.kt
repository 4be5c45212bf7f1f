/*
 * Declares one suspending call that fetches loyalty program information.
 */
package app.wallet.repository

import wallet2.LoyaltyProgram

interface WalletSummarySource {

    suspend fun getLoyaltyProgramInfo(): LoyaltyProgram

}
