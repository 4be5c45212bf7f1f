package com.calleria.merchantPage.presentation.commerce

import android.view.View
import com.calleria.merchantPage.presentation.commerce.view.CommerceNonFoodViewHeader
import resources.ActionIds

/**
 * Remembers the expanded state of a [CommerceNonFoodViewHeader] so it can be re-applied
 * after the view has been rebuilt
 */
internal class CommerceNonFoodHeaderState {
    private var expanded: Boolean? = null

    /**
     * Saves the expanded state of the [CommerceNonFoodViewHeader] found in [view]
     *
     * A null value means "do not alter the replacement header"
     */
    fun saveExpanded(view: View) {
        // Stays null when the view is missing or is not a CommerceNonFoodViewHeader, so a later
        // restore leaves the new header untouched.
        expanded = view.findViewById<View>(ActionIds.v_merchant_id_details_container)
            ?.let { header -> (header as? CommerceNonFoodViewHeader)?.expanded }
    }

    // Re-applies the saved state, if any, to the header found in the view
    fun restoreExpanded(view: View) {
        // The saved value is kept after restoring, so repeated rebuilds all get the same state
        // until the next save.
        expanded?.let { savedExpanded ->
            (view.findViewById<View>(ActionIds.v_merchant_id_details_container) as? CommerceNonFoodViewHeader)
                ?.applyExpanded(savedExpanded)
        }
    }
}
