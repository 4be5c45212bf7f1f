/*
 * Adapts DeliveryLocationDialogV1 to open CalraRaLocationActivity. The current-location action
 * launches it without an address and dismisses this dialog on RESULT_OK. The edit action passes
 * the address and calls refreshAddresses on RESULT_OK. On dismissal, a fragment result is posted
 * under "location_dialog_action" unless the inherited addressSaved is set.
 */
package com.obnerel.albevo.valvabex.presentation.selectDeliveryLocation

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogV1
import com.calleria.store.Address
import com.obnerel.albevo.valvabex.di.ValvabexComponentProvider

/**
 * Delivery-location dialog that opens the valvabex location activity for adding or editing an
 * address.
 */
class CalraRaLocationCheckoutV1Fragment : DeliveryLocationDialogV1() {

    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment is created. Any result other than RESULT_OK leaves the dialog open.
     */
    private val locationLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            dismiss()
        }
    }

    /**
     * Registered early for the same reason. A cancelled edit leaves the address list as it is.
     */
    private val addressLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            refreshAddresses()
        }
    }

    /**
     * The hosting activity must implement ValvabexComponentProvider, or this cast throws.
     */
    override fun inject() {
        (activity as ValvabexComponentProvider).getComponent().injectDeliveryLocationFragment(this)
    }

    override fun onUseCurrentLocation() {
        locationLauncher.launch(CalraRaLocationActivity.createIntent(requireContext()))
    }

    override fun onEditLocationClicked(address: Address) {
        addressLauncher.launch(CalraRaLocationActivity.createIntent(requireContext(), address))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets back presses and outside touches dismiss the dialog, and each of these dismissals
        // goes through onDismiss.
        isCancelable = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The bundle always carries true, so listeners learn only that the dialog closed while
        // addressSaved was false.
        if (!addressSaved) setFragmentResult(
            "location_dialog_action", bundleOf(
                "location_dialog_saved_address" to true
            )
        )
        super.onDismiss(dialog)
    }
}
