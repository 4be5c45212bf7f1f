/*
 * Shows delivery fee info items and a fee note from navigation arguments in a Compose dialog,
 * which closes itself by navigating up when the user confirms.
 */
package com.obnerel.albevo.delivery_fee.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.albevo.uicompose.base.ComposeDialogFragment

class DeliveryFeeInfoBottomSheet : ComposeDialogFragment() {

    private val args by navArgs<DeliveryFeeInfoBottomSheetArgs>()

    @Composable
    override fun renderContent() {
        val details = args.spec.details
        // Fetched once during composition so the onConfirm lambda reuses this controller.
        val navController = findNavController()
        DeliveryFeeInfoContent(
            items = details.infoItems,
            note = details.feeNote,
            onConfirm = { navController.navigateUp() },
        )
    }
}
