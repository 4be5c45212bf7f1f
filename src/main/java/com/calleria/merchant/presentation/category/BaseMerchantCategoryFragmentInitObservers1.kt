/*
 * Bound one-argument callback that keeps a fragment as its receiver; each invoke casts that
 * receiver to BaseMerchantCategoryFragment and passes the String to showMessage.
 */
package com.calleria.merchant.presentation.category

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BaseMerchantCategoryFragmentInitObservers1(p: Any?): FunctionReferenceImpl(
    1, p, BaseMerchantCategoryFragment::class.java, "processError", "processError(Ljava/lang/String;)V", 0
), (String) -> Any? {
    public override operator fun invoke(p: String) { (receiver as BaseMerchantCategoryFragment).showMessage(p) }
}
