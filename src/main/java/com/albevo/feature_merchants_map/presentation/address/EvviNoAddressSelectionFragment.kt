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
     * The chosen address is sent back to the merchants map through its back action; the title is
     * restored first so the map shows its own title on return.
     */
    override fun onEditLocationClicked(address: Address) {
        sharedViewModel.setResultDestination(R.id.evviNoFragment)
        val controller: NavController? = navController
        // navController() may be null when the fragment is detached, and then navigation is
        // skipped, though the title has already been reset.
        if (controller != null) {
            NavigationUtils.navigate(controller, EvviNoDirections.toLocationEditNavV1(address))
        }
    }

    /**
     * Detecting the location goes back without an address.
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
