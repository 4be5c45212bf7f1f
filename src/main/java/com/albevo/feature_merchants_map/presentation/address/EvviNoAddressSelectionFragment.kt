package com.albevo.feature_merchants_map.presentation.address

import android.os.Bundle
import androidx.navigation.NavController
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogV1
import com.calleria.store.Address
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.albevo.feature_merchants_map.R
import com.albevo.feature_merchants_map.EvviNoDirections
import com.albevo.feature_merchants_map.di.DaggerEvviNoComponent
import com.albevo.feature_merchants_map.di.EvviNoDependencies

class EvviNoAddressSelectionFragment : DeliveryLocationDialogV1() {

    override fun inject() {
        DaggerEvviNoComponent.factory()
            .create(
                ComponentDependencyLookup.getComponentDependencies(this)[EvviNoDependencies::class.java]
                    as EvviNoDependencies
            ).injectAddressSelectionFragment(this)
    }

    /**
     * A saved address opens for editing; the map is named first as the screen to return to.
     */
    override fun onEditLocationClicked(address: Address) {
        sharedViewModel.setResultDestination(R.id.evviNoFragment)
        val controller: NavController? = navController
        // navController may be null when the fragment is detached, and then navigation is
        // skipped.
        if (controller != null) {
            NavigationUtils.navigate(controller, EvviNoDirections.toLocationEditNavV1(address))
        }
    }

    /**
     * Detecting the location opens the map to pick a point, without an address.
     */
    override fun onUseCurrentLocation() {
        sharedViewModel.setResultDestination(R.id.evviNoFragment)
        val controller: NavController? = navController
        if (controller != null) {
            NavigationUtils.navigate(controller, EvviNoDirections.actionWithoutArguments())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so the dialog can be dismissed by back press or outside tap.
        isCancelable = true
    }
}
