package com.calleria.feature_delivery.presentation.detail

import com.calleria.utils.model.Resource

/**
 * Handler for the Ooredoo payment verification result.
 * Forwards the result to the fragment.
 */
internal class PaymentVerificationHandler(private val receiver: DeliveryDetailFragment) : Function1<Resource<String>?, Unit> {
        /**
         * Handles the payment verification result.
         * @param result The payment verification result
         */
    override fun invoke(result: Resource<String>?) {
        // A null result is passed through as is; the fragment must handle a missing value as well
        // as each Resource case.
        DeliveryDetailFragment.onUrlResult(receiver, result)
    }
    }
