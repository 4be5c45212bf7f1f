package com.calleria.feature_delivery.presentation.lastAddresses

import androidx.navigation.NavDirections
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
    }
}
