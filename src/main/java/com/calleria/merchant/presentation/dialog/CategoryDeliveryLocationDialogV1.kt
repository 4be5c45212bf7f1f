package com.calleria.merchant.presentation.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calleria.cart.presentation.selectDeliveryLocation.DeliveryLocationActivity
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogV1
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.store.Address
import com.calleria.store.UserStore
import javax.inject.Inject

/**
 * The delivery-location sheet of the category screens, shown by MerchantCategoryActivity once the
 * location is known; injected from the host's merchant component. Picking or editing an address
 * goes through DeliveryLocationActivity; closing the sheet tells the category screen through
 * "location_dialog_action".
 */
class CategoryDeliveryLocationDialogV1 : DeliveryLocationDialogV1() {

    @Inject
    lateinit var addressStore: UserStore

    /** A location picked on the map closes this sheet. */
    private val pickLocationLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) dismiss()
    }

    /** An edited address closes this sheet as well. */
    private val editAddressLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) dismiss()
    }

    override fun inject() {
        (requireActivity() as CategoriesScreenComponentHolder).getMerchantComponent()
            .injectCategoryDeliveryLocationDialog(this)
    }

    override fun onUseCurrentLocation() {
        pickLocationLauncher.launch(Intent(requireContext(), DeliveryLocationActivity::class.java))
    }

    override fun onEditLocationClicked(address: Address) {
        editAddressLauncher.launch(
            Intent(requireContext(), DeliveryLocationActivity::class.java).putExtra("address", address)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Set while the fragment is still attached, so the category screen reloads for the address.
        setFragmentResult("location_dialog_action", bundleOf("location_dialog_saved_address" to addressSaved))
        super.onDismiss(dialog)
    }
}
