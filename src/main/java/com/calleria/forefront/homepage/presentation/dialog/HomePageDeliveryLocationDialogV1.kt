/*
 * Homepage variant of the delivery location dialog. It reads a cancelable flag from its navigation
 * arguments, injects itself from the host activity's component, and routes the
 * use-current-location and edit actions to the edit or add screens. Each action records a result
 * destination on the shared view model, then navigates only when a nav controller is present.
 */
package com.calleria.forefront.homepage.presentation.dialog

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.calleria.forefront.NavIds
import com.calleria.forefront.homepage.di.HomepageComponentProvider
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogV1
import com.calleria.store.Address
import com.calleria.utils.NavigationUtils
import homepage.deliverydialog.DeliveryLocationDialogArgs

class HomePageDeliveryLocationDialogV1 : DeliveryLocationDialogV1() {

    private val args by navArgs<DeliveryLocationDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate; navArgs reads the fragment's arguments lazily on this
        // first access.
        setCancelable(args.isCancelable)
    }

    /**
     * The host activity must implement HomepageComponentProvider, otherwise the cast throws.
     */
    override fun inject() {
        (activity as HomepageComponentProvider).homepageComponent.injectDeliveryLocationDialog(this)
    }

    override fun onUseCurrentLocation() {
        // Set before the null check, so the destination is recorded even when navController is
        // null and no navigation happens.
        sharedViewModel.setResultDestination(NavIds.deliveryLocationTarget)
        // With a saved delivery address the edit screen opens without arguments; with none the add
        // screen opens.
        if (userStore.deliveryAddress != null) {
            navController?.let {
                NavigationUtils.navigate(it, DeliveryLocationDialogActions.actionToLocationEdit())
            }
        } else {
            navController?.let {
                NavigationUtils.navigate(it, DeliveryLocationDialogActions.actionToLocationAdd())
            }
        }
    }

    override fun onEditLocationClicked(address: Address) {
        sharedViewModel.setResultDestination(NavIds.deliveryLocationTarget)
        // Unlike onUseCurrentLocation, this passes the tapped address in the bundle through
        // ToLocationEditAction.
        navController?.let {
            NavigationUtils.navigate(
                it,
                DeliveryLocationDialogActions
                    .actionToLocationEditWith(address)
            )
        }
    }
}
