/*
 * Fetches the payment types a user may use from the payment type service and drops the Google Pay
 * option unless it passes the gateway check, the allowed-data check and the client's readiness
 * query. Payment charges for an order go straight to the same service with no extra handling.
 */
package com.obnerel.albevo.core.payment.domain.usecase

import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow
import com.albevo.core.google_pay.GooglePayClient
import app.payment3.PaymentOutcome
import payment3.PaymentTypeService

class PaymentUseCase(
    private val repository: PaymentTypeService,
    private val googlePayClient: GooglePayClient
) {

    /**
     * Processes the availability of Google Pay and updates the result accordingly.
     *
     * @param result The initial result of the payment options.
     * @return The updated result with Google Pay availability status.
     */
    private suspend fun processGooglePayAvailability(
        result: AllowedPaymentTypes
    ): AllowedPaymentTypes {
        // With no Google Pay option there is nothing to check, so the service result is returned
        // as is.
        val googlePayPaymentType = result.googlePayPayment ?: return result

        // Checks run top to bottom and stop at the first failure, so the client readiness query
        // runs only when gateway and allowed data are both valid. Any failure keeps every other
        // field and nulls only the Google Pay option.
        return when {
            !googlePayPaymentType.gateway.isValid() -> {
                result.copy(googlePayPayment = null)
            }

            !googlePayPaymentType.allowedData.isValid() -> {
                result.copy(googlePayPayment = null)
            }

            !googlePayClient.isGooglePayReady(googlePayPaymentType.allowedData) -> {
                result.copy(googlePayPayment = null)
            }

            else -> {
                result
            }
        }
    }

    suspend fun getPaymentList(
        userId: Int,
        isFeesAvailable: Boolean,
        paymentFlow: PaymentFlow
    ): AllowedPaymentTypes {
        val result = repository.getAllowedPaymentTypes(userId, isFeesAvailable, paymentFlow)
        // Every list handed to callers has been through the Google Pay filter.
        return processGooglePayAvailability(result)
    }

    suspend fun getPaymentDetails(
        orderId: Int,
        amount: Int,
        paymentFlow: PaymentFlow
    ): PaymentOutcome {
        return repository.getPaymentCharges(orderId, amount, paymentFlow)
    }
}
