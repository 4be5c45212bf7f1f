/*
 * Passes subscription reads and writes straight to the account repository, with no caching or
 * checks of its own.
 */
package com.calleria.forefront.account.domain.profile.usecase

import com.calleria.forefront.account.presentation.subscription.SubscriptionData
import repository.AccountRepository

class SubscriptionUseCase(private val repository: AccountRepository) {

    suspend fun getSubscriptions(): List<SubscriptionData> {
        return repository.loadSubscriptions()
    }

    suspend fun setSubscriptionStatus(key: String, value: Boolean) {
        repository.setSubscribeStatus(key, value)
    }

    /**
     * Switches the WhatsApp subscription in one repository call.
     */
    suspend fun setWhatsAppStatus(enable: Boolean) {
        // AccountUseCase.updateSubscription makes this same repository call.
        repository.setWhatsAppSubscribeStatus(enable)
    }
}
