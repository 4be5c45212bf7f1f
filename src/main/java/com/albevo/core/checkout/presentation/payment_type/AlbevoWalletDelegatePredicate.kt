/*
 * Treats an item as the wallet entry purely by its type, so the list and index arguments play no
 * part in the match.
 */
package com.albevo.core.checkout.presentation.payment_type

import com.albevo.core.checkout.presentation.payment_type.model.PaymentTypeRv
import kotlin.jvm.functions.Function3 as ComposableSlot

class AlbevoWalletDelegatePredicate : ComposableSlot<Any?, List<*>, Int, Boolean> {
    override fun invoke(value: Any?, list: List<*>, index: Int): Boolean {
        return value is PaymentTypeRv.AlbevoWallet
    }
}
