package com.calleria.feature_delivery.presentation.lastAddresses

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calleria.albevo.R
import app.ids2.HomeNavigation

class SelectUsedAddressesFragmentDirections private constructor() {

    companion object {
        /**
         * Navigation from this screen always goes to the destination given by
         * HomeNavigation.toHomeDirections().
         */
        fun getDirections(): NavDirections {
            return HomeNavigation.toHomeDirections()
        }

        /** The map to pick a point on; the caller may add flags (e.g. "only_choose") to its arguments. */
        fun actionToMap(): NavDirections = ActionToMap()
    }

    private data class ActionToMap(override val arguments: Bundle = Bundle()) : NavDirections {
        override val actionId: Int = R.id.action_selectUsedAddressesFragment_to_deliverySelectLocationFragment
    }
}
