/*
 * Shows a bottom-sheet menu for one sub-cart, built from a SubCartMenuSpec passed as a navigation
 * argument. The change-delivery-time button appears only when the spec allows it, while the remove
 * button is always wired. A click builds a SubCartMenuResult from the spec and pops this dialog
 * off the navigation back stack. It then publishes the result under the request key
 * "sub_cart_menu_action", so the caller must listen on that key and read the
 * "sub_cart_menu_result" entry.
 */
package com.obnerel.albevo.valvabex.presentation.subCartMenu

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.res.LayoutIds
import app.res.StyleIds
import com.obnerel.albevo.valvabex.databinding.FragmentSubCartMenuBinding
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.setOnSafeClickListener
import fragment.binding.viewBinding

internal class SubCartMenuFragment() : ConfigurableBottomSheetDialog(
    layoutRes = LayoutIds.fragmentSubCartMenu,
    cancelable = true,
    fitToContents = false,
    hideable = false
) {

    private val binding by viewBinding(FragmentSubCartMenuBinding::bind)

    private val navArgs by navArgs<SubCartMenuFragmentArgs>()
    /**
     * Re-read on every access; the navArgs delegate parses the fragment's arguments bundle, so
     * this works only once arguments are set.
     */
    private val spec get() = navArgs.spec

    private fun returnResult(result: SubCartMenuResult) {
        findNavController().popBackStack()
        setFragmentResult("sub_cart_menu_action", bundleOf("sub_cart_menu_result" to result))
    }

    private fun onChangeDeliveryTimeClick(view: View) {
        val result = SubCartMenuResult.ChangeDeliveryTime(spec.subCartBusinessUnitId, spec.subCartBranchId, spec.deliveryTime)
        returnResult(result)
    }

    private fun onRemoveClick(view: View) {
        val result = SubCartMenuResult.Remove(spec.subCartBranchId)
        returnResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the dialog is created with
        // it.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.subCartMenuDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            // When disabled the button is GONE and gets no click listener, so a ChangeDeliveryTime
            // result cannot be produced.
            changeDeliveryTimeButton.visibility = if (spec.isChangeDeliveryTimeEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (spec.isChangeDeliveryTimeEnabled) {
                changeDeliveryTimeButton.setOnSafeClickListener { onChangeDeliveryTimeClick(it) }
            }

            // Remove carries only the branch id from the spec.
            removeDeliveryButton.setOnSafeClickListener { onRemoveClick(it) }

        }
    }

    companion object
}
