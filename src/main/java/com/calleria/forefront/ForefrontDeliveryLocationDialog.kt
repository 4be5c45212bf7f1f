/*
 * Adapts the delivery-location dialog so that picking or editing an address opens
 * DeliveryLocationActivity, and an OK pick closes the dialog. Dependencies come from the
 * fragment's ForefrontScreenDependencies through Dagger. An OK result from editing starts the pick
 * flow again. On dismissal without a delivered result, the dialog reports a saved-address action
 * to fragment result listeners.
 */
package com.calleria.forefront

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calleria.cart.presentation.selectDeliveryLocation.DeliveryLocationActivity
import com.calleria.forefront.di.DaggerForefrontComponent
import com.calleria.forefront.di.ForefrontScreenDependencies
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogV1
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.utils.ComponentDependencyLookup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import javax.inject.Inject

class ForefrontDeliveryLocationDialog : DeliveryLocationDialogV1() {

    @Inject
    lateinit var addressStore: UserStore

    /**
     * Launchers are registered as fields because registerForActivityResult must run before the
     * fragment is created.
     */
    private val pickLocationLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                dismiss()
            }
        }

    /**
     * After an edit returns OK, the user goes straight into picking through pickLocationLauncher.
     */
    private val pickAddressLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onUseCurrentLocation()
        }
    }
    override fun inject() {
        val dependencies = ComponentDependencyLookup.getFragmentComponentDependencies(this)
            .get(ForefrontScreenDependencies::class.java) as ForefrontScreenDependencies
        DaggerForefrontComponent.builder().create(dependencies)
            .injectDeliveryLocationDialog(this)
    }

    override fun onUseCurrentLocation() {
        pickLocationLauncher.launch(
            Intent(
                requireContext(),
                DeliveryLocationActivity::class.java
            )
        )
    }

    override fun onEditLocationClicked(address: Address) {
        pickAddressLauncher.launch(
            Intent(
                requireContext(),
                DeliveryLocationActivity::class.java
            ).also {
                it.putExtra("address", address)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing "isCancellable" entry both leave the dialog cancelable.
        isCancelable = arguments?.getBoolean("isCancellable", true) ?: true
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When isResultDelivered is false, listeners on "location_dialog_action" receive
        // saved_address = true before the base dismissal runs.
        if (!isResultDelivered()) {
            setFragmentResult(
                "location_dialog_action",
                bundleOf(
                    "location_dialog_saved_address" to true
                )
            )
        }
        super.onDismiss(dialog)
    }

    companion object
}
