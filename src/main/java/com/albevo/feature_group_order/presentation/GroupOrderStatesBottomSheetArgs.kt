/*
 * Holds the navigation argument for the group-order states sheet and rebuilds it from a Bundle.
 * Reading it fails at once if the launcher is missing, null, or of a type a Bundle cannot carry.
 */
package com.albevo.feature_group_order.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher
import java.io.Serializable

data class GroupOrderStatesBottomSheetArgs(
    val launcher: GroupOrderStatesLauncher
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupOrderStatesBottomSheetArgs {
            // The class loader is set before reading, so that a launcher object stored in the
            // bundle can be resolved with this module's classes.
            bundle.classLoader = GroupOrderStatesBottomSheetArgs::class.java.classLoader
            val __launcher : GroupOrderStatesLauncher?
            if (bundle.containsKey("launcher")) {
                // The check looks at the declared class, not at the stored value, so for a given
                // build it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(GroupOrderStatesLauncher::class.java)
                    || Serializable::class.java.isAssignableFrom(GroupOrderStatesLauncher::class.java)) {
                    __launcher = bundle.get("launcher") as GroupOrderStatesLauncher?
                } else {
                    throw UnsupportedOperationException(GroupOrderStatesLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected in the same way as a missing
                // key, because the launcher property is non-null.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return GroupOrderStatesBottomSheetArgs(__launcher)
        }
    }
}
