/*
 * Makes navigation directions to the delivery-fee info dialog from a DeliveryFeeInfoScreenSpec.
 * The private constructor leaves the companion function as the only entry.
 */
package com.calleria.merchant.presentation.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calleria.merchant.R
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec

/**
 * The category graph's global actions, usable from any of its screens.
 */
class CategoryNavGraphDirections private constructor() {
    private data class ActionToDeliveryFeeInfo(val spec: DeliveryFeeInfoScreenSpec) : NavDirections {
        override val actionId: Int = R.id.actionToDeliveryFeeInfoDialog

        /**
         * A new Bundle is built on each read, with the spec stored under "spec". The dialog must
         * read the spec with that key.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("spec", spec) }
    }

    companion object {
        fun actionToDeliveryFeeInfo(spec: DeliveryFeeInfoScreenSpec): NavDirections = ActionToDeliveryFeeInfo(spec)
    }
}
