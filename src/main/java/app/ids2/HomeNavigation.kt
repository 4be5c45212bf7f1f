/*
 * A holder class that cannot be instantiated; its companion builds NavDirections with no arguments
 * for the action id LayoutIds.viewIdV2.
 */
package app.ids2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class HomeNavigation private constructor() {
    companion object {
        fun toHomeDirections(): NavDirections {
            return ActionOnlyNavDirections(LayoutIds.viewIdV2)
        }
    }
}
