/*
 * Shows a bottom-sheet dialog that lists the sort rules from its navigation arguments and reports
 * the chosen rule back to the caller. The Compose content sends each tapped id to
 * onSortingSelected, which vibrates, publishes a result only when the id differs from the initial
 * one, and then dismisses the sheet after a short delay.
 */
package com.calleria.merchant.presentation.sortProducts

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.calleria.utils.VibrationHelper
import com.albevo.uicompose.base.ComposeDialogFragment
import resources.Styles

class SortProductsBottomSheet : ComposeDialogFragment(
    theme = Styles.bottomSheet,
) {
    private val args: SortProductsBottomSheetArgs by navArgs()

    @Composable
    override fun renderContent() {
        SortProductsContent(
            selectedId = args.spec.initialId,
            sortingRules = args.spec.sortingDirectionRules,
            onCheckedChange = { id ->
                onSortingSelected(id)
            },
        )
    }

    private fun onSortingSelected(id: Int) {
        VibrationHelper.vibrate(requireContext(), 80L)
        // Tapping the rule that is already selected sends no result, so the listener is not
        // notified and the sheet just closes.
        if (args.spec.initialId != id) {
            setFragmentResult(
                "sortProductsCode",
                bundleOf(
                    "selectedSortingGroupId" to args.spec.selectedId,
                    "selectedSortingId" to id
                )
            )
        }

        // Let the selection feedback show before the sheet closes
        requireView().postDelayed({ dismissDelayed() }, 100L)
    }

    private fun dismissDelayed() {
        this@SortProductsBottomSheet.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Swaps in the bottom-sheet window animation style before the dialog is returned.
        dialog.window?.attributes?.windowAnimations = Styles.bottomSheetWindowAnimation
        return dialog
    }

    companion object
}
