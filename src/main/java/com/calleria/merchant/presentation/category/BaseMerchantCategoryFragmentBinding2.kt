/*
 * Singleton one-argument function with no bound receiver: it hands a fragment's root View to
 * MerchantScreenBinding.bind and returns the binding produced for that view.
 */
package com.calleria.merchant.presentation.category

import android.view.View
import app.binding3.MerchantScreenBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object BaseMerchantCategoryFragmentBinding2: FunctionReferenceImpl(
    1, MerchantScreenBinding::class.java!!, "bind", "bind(Landroid/view/View;)Lcom/calleria/merchant/databinding/FragmentMerchantCategoryBinding;", 0
), (View) -> Any? {
    public override operator fun invoke(p: View): MerchantScreenBinding { return MerchantScreenBinding.bind(p) }
}
