/*
 * Shows the cart navigation graph inside a bottom sheet and adjusts the sheet as the user moves
 * between destinations. The sheet's container can only be found once the dialog is shown, so the
 * show listener stores it in contentLayout and expands it. The destination listener registered in
 * onViewCreated then toggles dragging: it is allowed on the cart destination and disabled on every
 * other one.
 */
package com.calleria.cart.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.ids.ViewIds
import app.navigation.ActionIds
import app.navigation.LayoutIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Custom BottomSheetDialogFragment that hosts the cart navigation graph.
 */
class CartContainerDialog : BottomSheetDialogFragment() {

    /**
     * Null until the dialog is first shown; while it is null, destination changes leave the sheet
     * untouched.
     */
    private var contentLayout: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ensure dialog is cancelable
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs on every show, reapplying the expanded state and resetting dragging to
        // true whatever the current destination is.
        dialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.cartContainerDialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Listen to navigation changes to update bottom sheet behavior
        val navHostFragment = childFragmentManager.findFragmentById(ActionIds.navHostFragment) as NavHostFragment
        // Navigation reports the current destination as soon as a listener is added, which happens
        // before the dialog is shown in onStart, so that first call returns early.
        navHostFragment.navController.addOnDestinationChangedListener { controller, destination, args ->
            updateBottomSheetState(controller, destination, args)
        }
    }

    private fun configureBottomSheet(dialog: BottomSheetDialog) {
        contentLayout = dialog.findViewById(ViewIds.bottomSheetContainer)
        contentLayout?.let { frameLayout ->
            // Expand bottom sheet to full view
            BottomSheetBehavior.from(frameLayout).state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, a downward drag from the expanded state goes straight to hidden,
            // and isHideable lets that hide dismiss the dialog.
            BottomSheetBehavior.from(frameLayout).skipCollapsed = true

            BottomSheetBehavior.from(frameLayout).isHideable = true

            BottomSheetBehavior.from(frameLayout).isDraggable = true
        }
    }

    private fun updateBottomSheetState(
        controller: NavController,
        destination: NavDestination,
        args: Bundle?
    ) {
        val frameLayout = contentLayout ?: return

        // Only cartDestination allows dragging. On every other destination the sheet can't be
        // swiped away, though the dialog stays cancelable by back press.
        when (destination.id) {
            ActionIds.cartDestination -> {
                BottomSheetBehavior.from(frameLayout).isDraggable = true
            }
            else -> {
                BottomSheetBehavior.from(frameLayout).isDraggable = false
            }
        }
    }

    companion object
}
