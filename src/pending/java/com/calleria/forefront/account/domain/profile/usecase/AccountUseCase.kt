package com.calleria.forefront.account.domain.profile.usecase

import com.calleria.store.DeleteAccount
import repositories.AccountRepository

/**
 * Thin pass-through to the account repository; any error it throws reaches the caller unchanged.
 */
class AccountUseCase(private val repository: AccountRepository) {

    suspend fun deleteAccount(): DeleteAccount = repository.deleteAccount()

    /**
     * Switches every subscription at once, unlike the per-key update in SubscriptionUseCase.
     */
    suspend fun updateSubscription(enable: Boolean) {
        repository.updateSubscription(enable)
    }
}
