/*
 * Flow collector for allowed payment types that picks a default payment type on each Success
 * result; Loading and failure results are ignored.
 */
package com.calleria.cart.presentation.checkout

import app.result2.Result2
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentTypesCollector(
    private val model: CheckoutViewModel,
) : FlowCollector<Result2<AllowedPaymentTypes>> {
    override suspend fun emit(value: Result2<AllowedPaymentTypes>) {
        if (value is Result2.Success) model.chooseDefaultPaymentType(value.data)
    }

}
