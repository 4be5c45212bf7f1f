/*
 * Builds navigation directions from the prime category page to the delivery-fee info dialog and to
 * the product page. Each companion function wraps its spec in a private data class. Both classes
 * put the spec under "spec", so both destinations read the same key.
 */
package com.calleria.merchant.presentation.category.prime

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec

class PrimeCategoryPageFragmentDirections private constructor() {
    /**
     * As a data class, two directions built from equal specs compare equal.
     */
    private data class ActionPrimeCategoryPageToDeliveryFeeInfo(
        val spec: DeliveryFeeInfoScreenSpec
    ) : NavDirections {
        override val actionId: Int = R.id.actionToDeliveryFeeInfoDialog

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("spec", spec) }
    }

    private data class ActionPrimeCategoryPageToProductPage(
        val spec: ProductPageSpec
    ) : NavDirections {
        override val actionId: Int = R.id.actionToProductPage

        /**
         * A new Bundle is made on each read; the product page must read its spec under "spec".
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("spec", spec) }
    }

    companion object {
        fun actionToDeliveryFeeInfo(spec: DeliveryFeeInfoScreenSpec): NavDirections =
            ActionPrimeCategoryPageToDeliveryFeeInfo(spec)

        fun actionToProductPage(spec: ProductPageSpec): NavDirections = ActionPrimeCategoryPageToProductPage(spec)
    }
}
