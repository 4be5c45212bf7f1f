package com.calleria.forefront.account.domain.profile.usecase

import com.calleria.store.DeleteAccount
import repository.AccountRepository

/**
 * Thin pass-through to the account repository; any error it throws reaches the caller unchanged.
 */
class AccountUseCase(private val repository: AccountRepository) {

    suspend fun deleteAccount(): DeleteAccount = repository.deleteAccount()

    /** Ends the session on the server, clears the cart and resets the local user data. */
    suspend fun logout() = repository.logout(clearCart = true)

    /**
     * Switches the WhatsApp subscription, unlike the per-key update in SubscriptionUseCase.
     */
    suspend fun updateSubscription(enable: Boolean) {
        repository.setWhatsAppSubscribeStatus(enable)
    }
}
