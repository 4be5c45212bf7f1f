/*
 * Declares suspending wallet operations: reading the balance, top-up checkout, adding a card,
 * transaction history, and buying or listing gifts.
 */
package app.wallet.repository

import app.response.Outcome
import com.calleria.wallet.domain.entity.WalletGiftInfo
import wallet.WalletTopUpRequest
import wallet2.WalletBalance
import wallet2.WalletCheckout
import wallet2.WalletHistoryHolder
import wallet2.WalletHistoryItem
import wallet2.WalletTopUpOptions

interface WalletRepository {
    suspend fun getWallet(): WalletBalance
    suspend fun sendMoney(amount: WalletTopUpRequest): WalletCheckout
    /**
     * Takes a value, a transaction UUID and a cipher string, and returns a history holder.
     */
    suspend fun addPaymentCard(value: Int, transactionUuid: String, cipher: String): WalletHistoryHolder
    suspend fun getTransactions(): List<WalletHistoryItem>
    suspend fun getGift(id: Int): WalletCheckout
    /**
     * Only getGifts wraps its result in Outcome; the other calls return their values directly.
     */
    suspend fun getGifts(): Outcome<WalletTopUpOptions>
    suspend fun sendGift(gift: WalletGiftInfo): WalletCheckout
}
