package com.calleria.feature_delivery.presentation.detail

import app.result2.Result2

/**
 * Handler for the Ooredoo payment verification result.
 * Forwards the result to the fragment.
 */
internal class PaymentVerificationHandler(private val receiver: DeliveryDetailFragment) : Function1<Result2<String?>, Unit> {
        /**
         * Handles the payment verification result.
         * @param result The payment verification result
         */
    override fun invoke(result: Result2<String?>) {
        // A null result is passed through as is; the fragment must handle a missing value as well
        // as each Resource case.
        receiver.handleUrlResult(result)
    }
    }
