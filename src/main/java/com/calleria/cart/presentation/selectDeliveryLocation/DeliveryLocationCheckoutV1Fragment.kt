/*
 * Adapts the delivery-location dialog for checkout. "Use current location" opens
 * DeliveryLocationActivity with no extras and dismisses this dialog once that activity returns
 * RESULT_OK. Editing an address opens the same activity with the address as an extra, and a
 * RESULT_OK reply refreshes the address list. On dismiss it posts a fragment result if none was
 * delivered yet. Dependencies come from the cart component of the hosting activity.
 */
package com.calleria.cart.presentation.selectDeliveryLocation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calleria.cart.di.CartComponentProvider
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogV1
import com.calleria.store.Address
import com.calleria.store.UserStore
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import javax.inject.Inject

class DeliveryLocationCheckoutV1Fragment : DeliveryLocationDialogV1() {
    /**
     * Launchers are registered as property initializers because registerForActivityResult must run
     * before the fragment reaches STARTED.
     */
    private val locationLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) dismiss()
    }

    private val addressLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) refreshAddresses()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets back press or an outside tap close the dialog, which goes through onDismiss and its
        // fragment result.
        isCancelable = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is sent only when none was delivered yet; the bundle always reports true for
        // the saved-address flag.
        if (!isResultDelivered()) {
            setFragmentResult("location_dialog_action", bundleOf("location_dialog_saved_address" to true))
        }
        super.onDismiss(dialog)
    }

    @Inject
    lateinit var store: UserStore
    /**
     * The cast throws ClassCastException if the host activity is not a CartComponentProvider.
     */
    override fun inject() {
        (activity as CartComponentProvider)
            .cartComponent
            .injectDeliveryLocationCheckoutV1Fragment(this)
    }

    override fun onUseCurrentLocation() {
        locationLauncher.launch(Intent(requireContext(), DeliveryLocationActivity::class.java))
    }

    override fun onEditLocationClicked(address: Address) {

        // With the address extra set, DeliveryLocationActivity starts at its address-details
        // destination instead of the location list.
        addressLauncher.launch(Intent(requireContext(), DeliveryLocationActivity::class.java).apply {
            putExtra("address", address)
        })
    }
}
