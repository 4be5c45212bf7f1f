package com.calleria.merchant.presentation.category

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to openEvviNo on the receiver; the receiver must be a
 * BaseMerchantCategoryFragment or invoke throws ClassCastException.
 */
internal class BaseMerchantCategoryFragmentCreateAdapterDelegateManager6(p: Any?): FunctionReferenceImpl(
    0, p, BaseMerchantCategoryFragment::class.java, "openEvviNo", "openEvviNo()V", 0
), () -> Any? {
    public override operator fun invoke() { (receiver as BaseMerchantCategoryFragment).openEvviNo() }
}
