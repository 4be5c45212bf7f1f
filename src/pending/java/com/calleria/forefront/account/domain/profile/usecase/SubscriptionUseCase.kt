package com.calleria.forefront.account.domain.profile.usecase

import com.calleria.forefront.account.presentation.subscription.SubscriptionData
import repositories.AccountRepository

class SubscriptionUseCase(private val repository: AccountRepository) {

    suspend fun getSubscriptions(): List<SubscriptionData> {
        return repository.getSubscriptions()
    }

    /**
     * Changes one subscription identified by its key; the others keep their current value.
     */
    suspend fun updateSubscription(key: String, value: Boolean) {
        repository.updateSubscription(key, value)
    }

    /**
     * Sets every subscription to the same value in one repository call.
     */
    suspend fun updateAll(enable: Boolean) {
        repository.updateAll(enable)
    }
}
