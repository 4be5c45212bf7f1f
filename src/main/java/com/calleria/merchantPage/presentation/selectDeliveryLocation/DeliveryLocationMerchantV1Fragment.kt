package com.calleria.merchantPage.presentation.selectDeliveryLocation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogV1
import com.calleria.merchantPage.di.MerchantPageComponentProvider
import com.calleria.store.Address
import com.calleria.store.UserStore
import javax.inject.Inject

/**
 * The merchant page's delivery-location dialog: picks one of the saved addresses, or opens
 * MerchantDeliveryLocationActivity to add a new one or edit one.
 */
class DeliveryLocationMerchantV1Fragment : DeliveryLocationDialogV1() {

    @Inject
    lateinit var store: UserStore

    /** A new address that was saved closes this dialog. */
    private val locationLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) dismiss()
    }

    /** An edited address keeps the dialog open and reloads the list. */
    private val addressLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) refreshAddresses()
    }

    /** The host must be the merchant page activity (or another holder of its component). */
    override fun inject() {
        (requireActivity() as MerchantPageComponentProvider).merchantPageComponent.injectDeliveryLocationV1(this)
    }

    override fun onUseCurrentLocation() {
        locationLauncher.launch(Intent(requireContext(), MerchantDeliveryLocationActivity::class.java))
    }

    override fun onEditLocationClicked(address: Address) {
        addressLauncher.launch(
            Intent(requireContext(), MerchantDeliveryLocationActivity::class.java).putExtra("address", address)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    /** Tells the host that the dialog closed without an address being chosen here. */
    override fun onDismiss(dialog: DialogInterface) {
        if (!addressSaved) {
            setFragmentResult("location_dialog_action", bundleOf("location_dialog_saved_address" to false))
        }
        super.onDismiss(dialog)
    }
}
