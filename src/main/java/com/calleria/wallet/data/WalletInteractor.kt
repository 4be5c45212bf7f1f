/*
 * Passes each wallet operation straight to the WalletRepository as a suspending call, with no
 * caching or error handling of its own. Only the history page call changes its input before
 * passing it on.
 */
package com.calleria.wallet.data

import app.response.Outcome
import app.wallet.repository.WalletRepository
import com.calleria.wallet.domain.entity.WalletGiftInfo
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import wallet.WalletTopUpRequest
import wallet2.WalletBalance
import wallet2.WalletCheckout
import wallet2.WalletHistoryHolder
import wallet2.WalletHistoryItem
import wallet2.WalletTopUpOptions

class WalletInteractor(private val repository: WalletRepository) {

    suspend fun getBalance(): WalletBalance = repository.getWallet()
    suspend fun getHistory(): List<WalletHistoryItem> = repository.getTransactions()
    suspend fun getHistoryPage(page: Int, from: LocalDate, to: LocalDate): WalletHistoryHolder {
        // Both date bounds are formatted as a four-digit year, two-digit month and two-digit day
        // joined by hyphens, and a new formatter is built on each call.
        val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return repository.addPaymentCard(page, pattern.format(from), pattern.format(to))
    }

    suspend fun getTopUpView(): Outcome<WalletTopUpOptions> = repository.getGifts()
    suspend fun topUpByAmount(amount: Int): WalletCheckout = repository.getGift(amount)
    suspend fun topUpByRequest(request: WalletTopUpRequest): WalletCheckout =
        repository.sendMoney(request)
    suspend fun sendGift(data: WalletGiftInfo) = repository.sendGift(data)

    private companion object
}
