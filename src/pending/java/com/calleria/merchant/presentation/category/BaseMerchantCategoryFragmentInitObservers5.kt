/*
 * Bound callback that passes each non-null CartDiff to the fragment's processCartUpdates. Its type
 * is (CartDiff) -> Unit, and a null value fails Kotlin's parameter check.
 */
package com.calleria.merchant.presentation.category

import app.cart.CartDiff
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BaseMerchantCategoryFragmentInitObservers5(p: Any?): FunctionReferenceImpl(
    1, p, BaseMerchantCategoryFragment::class.java, "processCartUpdates", "processCartUpdates(Lcom/obnerel/albevo/core/cart/domain/entity/CartState;)V", 0
), (CartDiff) -> Unit {
    public override operator fun invoke(p: CartDiff) { (receiver as BaseMerchantCategoryFragment).processCartUpdates(p) }
}
