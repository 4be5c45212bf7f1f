/*
 * Checks whether a payment was approved by fetching its config through ConfigFetcher on the IO
 * dispatcher.
 */
package com.albevo.core.checkout.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remoteconfig.ConfigFetcher
import validation.AsyncStringCheck

class CheckoutRepositoryImpl(
    private val checkoutApi: ConfigFetcher
) : AsyncStringCheck {

    override suspend fun check(paymentId: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Only the isTransactionApproved flag is returned, and a failing fetch propagates to
            // the caller.
            checkoutApi.fetchConfig(paymentId).isTransactionApproved
        }
    }

}
