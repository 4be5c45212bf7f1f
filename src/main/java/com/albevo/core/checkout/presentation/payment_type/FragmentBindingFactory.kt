/*
 * Exposes FragmentSelectPaymentTypeBinding.bind as a (View) -> binding function through one shared
 * INSTANCE, so an inflated root view can be turned into typed child-view references.
 */
package com.albevo.core.checkout.presentation.payment_type

import android.view.View
import com.albevo.core.checkout.databinding.FragmentSelectPaymentTypeBinding
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to FragmentSelectPaymentTypeBinding.bind used to create the fragment's view binding.
internal class FragmentBindingFactory : FunctionReferenceImpl(1, FragmentSelectPaymentTypeBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/albevo/core/checkout/databinding/FragmentSelectPaymentTypeBinding;", 0), (View) -> Any? {

    override fun invoke(p0: View): FragmentSelectPaymentTypeBinding {
        // The view passed in must be the root of the layout this binding belongs to, because bind
        // looks up its child views by id under that root.
        return FragmentSelectPaymentTypeBinding.bind(p0)
    }

    companion object {
        @JvmField
        val INSTANCE = FragmentBindingFactory()
    }
}
