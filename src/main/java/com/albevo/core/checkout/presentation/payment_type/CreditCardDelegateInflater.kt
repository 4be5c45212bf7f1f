/*
 * Builds a LayoutInflater from the context of the parent ViewGroup that a row view is created in,
 * and shares one stateless INSTANCE.
 */
package com.albevo.core.checkout.presentation.payment_type

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

// Supplies the layout inflater from the parent's context.
class CreditCardDelegateInflater : Lambda<LayoutInflater>(1), (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        // LayoutInflater.from takes the inflater from this context, so views inflated with it use
        // the parent's theme and resources.
        return LayoutInflater.from(parent.context)
    }

    companion object {
        @JvmField
        val INSTANCE = CreditCardDelegateInflater()
    }
}
