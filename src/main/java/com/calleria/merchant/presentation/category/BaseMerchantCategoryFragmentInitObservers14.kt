/*
 * Bound callback that gives each Address to the fragment's fillAddressInformation; because Address
 * is non-null here, a null value reaching invoke fails Kotlin's parameter check.
 */
package com.calleria.merchant.presentation.category

import com.calleria.store.Address
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BaseMerchantCategoryFragmentInitObservers14(p: Any?): FunctionReferenceImpl(
    1, p, BaseMerchantCategoryFragment::class.java, "fillAddressInformation", "fillAddressInformation(Lcom/calleria/store/Address;)V", 0
), (Address) -> Any? {
    public override operator fun invoke(p: Address) { (receiver as BaseMerchantCategoryFragment).fillAddressInformation(p) }
}
