package com.albevo.core.checkout.presentation.payment_type

import kotlin.jvm.functions.Function3 as ComposableSlot
import com.albevo.core.checkout.presentation.payment_type.model.PaymentTypeRv
import kotlin.jvm.internal.Lambda

// Matches list items handled by the Ooredoo delegate.
class OoredooDelegatePredicate : Lambda<Boolean>(3), ComposableSlot<Any?, List<Any?>, Int, Boolean> {

    /**
     * Only the item's type decides the match; the list and position are ignored.
     */
    override fun invoke(item: Any?, list: List<Any?>, position: Int): Boolean {
        return item is PaymentTypeRv.Ooredoo
    }
}
