/*
 * Wraps two wallet APIs behind the wallet repository. Each method runs its network call on the IO
 * dispatcher and then turns the raw response into a domain type through one of three mappers. Only
 * getWallet checks the response for success, and it is also the only method that writes shared
 * state, caching the balance in the user store. No method here catches exceptions, so failures
 * from a call or a mapper reach the caller.
 */
package com.calleria.wallet.data

import com.calleria.store.UserStore
import com.calleria.wallet.domain.entity.WalletGiftInfo
import wallet.WalletTopUpRequest
import wallet.PaymentMethodsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallet.mapping.PaymentDtoMapper
import wallet.mapping.WalletHistoryMapper
import wallet.mapping.WalletTopUpMapper
import wallet2.WalletBalance
import wallet2.WalletCheckout
import wallet2.WalletHistoryHolder
import wallet2.WalletHistoryItem
import wallet2.WalletTopUpOptions
import app.wallet.repository.WalletRepository
import app.response.Outcome

class WalletRepositoryImpl(
    private val api: WalletApi,
    private val walletApiV2: WalletV5Api,
    private val walletMapper: PaymentDtoMapper,
    private val walletHistoryV2Mapper: WalletHistoryMapper,
    private val userStore: UserStore,
    private val walletPaymentTypesMapper: WalletTopUpMapper,
) : WalletRepository {
    override suspend fun getWallet(): WalletBalance {
        val response = withContext(Dispatchers.IO) {
            api.getBalance()
        }
        // A failed response yields a balance with empty strings and a zero amount instead of
        // throwing, and leaves the cached store balance unchanged.
        return if (response.isSuccess) {
            walletMapper.mapPaymentResult(response).also {
                // Runs only on success, so the store keeps the balance from the latest successful
                // fetch, narrowed to a Float.
                userStore.balanceQR = it.balance.toFloat()
            }
        } else {
            val invalidAnswer = ""
            WalletBalance(invalidAnswer, 0.0, invalidAnswer)
        }
    }

    override suspend fun sendMoney(request: WalletTopUpRequest): WalletCheckout {
        val result = withContext(Dispatchers.IO) {
            api.topUp(request)
        }
        return walletMapper.mapPaymentMethod(result)
    }

    override suspend fun addPaymentCard(
        page: Int,
        from: String,
        to: String,
    ): WalletHistoryHolder = withContext(Dispatchers.IO) {
        // Fetches one history page from the second API using the given page and from/to bounds,
        // and maps that page's data while still on IO.
        val response = walletApiV2.getHistoryPage(page, from, to)
        walletHistoryV2Mapper.mapHistoryPage(response.data)
    }

    override suspend fun getTransactions(): List<WalletHistoryItem> {
        val result = withContext(Dispatchers.IO) {
            api.getHistory()
        }
        return walletMapper.mapPaymentDetailsList(result)
    }

    override suspend fun getGift(id: Int): WalletCheckout =
        withContext(Dispatchers.IO) {
            // Reuses the top-up endpoint, sending the id's decimal text as the amount; for
            // example, id 25 becomes amount "25".
            val request = WalletTopUpRequest(amount = id.toString())
            val result = api.topUp(request)
            walletMapper.mapPaymentMethod(result)
        }

    override suspend fun getGifts(): Outcome<WalletTopUpOptions> {
        val response: PaymentMethodsResponse = withContext(Dispatchers.IO) {
            walletApiV2.getTopUpView()
        }
        // Always returns Success, because this method has no failure branch.
        return Outcome.Success(
            walletPaymentTypesMapper.mapTopUp(response.data)
        )
    }

    override suspend fun sendGift(gift: WalletGiftInfo): WalletCheckout {
        val result = withContext(Dispatchers.IO) {
            api.send(gift.toRequest())
        }
        // sendMoney, getGift and sendGift all map their checkout response through this same
        // mapPaymentMethod call.
        return walletMapper.mapPaymentMethod(result)
    }
}
