/*
 * Builds the navigation actions that leave the select-location screen: one goes to the location
 * error screen with a retry flag, and a default action carries no arguments. The private
 * constructor leaves the companion factories as the only way to get these actions.
 */
package com.calleria.locationAdd.presentation.selectLocation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import q3.ViewIds

public class SelectLocationFragmentDirections private constructor() {
    private data class ActionToLocationError(
        public val retry: Boolean = false) : NavDirections {
        public override val actionId: Int = ViewIds.action_toLocationError

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so retry is always written, even when it is
                // false.
                val result = Bundle()
                result.putBoolean("retry", this.retry)
                return result
            }

        override fun toString(): String =
            "ActionSelectLocationFragmentToLocationErrorFragment(retry=$retry)"
    }

    public companion object {
        public fun actionToLocationError(retry: Boolean = false): NavDirections =
            ActionToLocationError(retry)

        public fun actionDefault(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_default)
    }
}
