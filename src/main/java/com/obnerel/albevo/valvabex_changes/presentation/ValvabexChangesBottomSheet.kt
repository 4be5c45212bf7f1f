/*
 * Shows a dialog fragment whose Compose content lists the change blocks from its navigation
 * arguments; confirming navigates up and closes it.
 */
package com.obnerel.albevo.valvabex_changes.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.albevo.uicompose.base.ComposeDialogFragment
import kotlinx.collections.immutable.toImmutableList

class ValvabexChangesBottomSheet : ComposeDialogFragment() {

    /**
     * Parsed lazily from the fragment's argument bundle on first access, during the first render.
     */
    private val args by navArgs<ValvabexChangesBottomSheetArgs>()

    @Composable
    override fun renderContent() {
        ValvabexChangesContent(
            changesBlocks = args.spec.changesBlocks.toImmutableList(),
            onConfirm = {
                findNavController().navigateUp()
            }
        )
    }
}
