/*
 * Builds the navigation directions for the delete flow; confirm() carries no arguments, only the
 * confirmation action id.
 */
package com.calleria.forefront.account.presentation.delete

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds

class DeleteAccountRoutes private constructor() {
    companion object {
        fun confirm(): NavDirections = ActionOnlyNavDirections(NavIds.deleteAccountConfirmation)
    }
}
