/*
 * Builds the month selection dialog's navigation arguments from a Bundle, reading an optional
 * launcher that can preset the year and month. fromBundle sets the class loader, checks that the
 * launcher type can be stored in a Bundle, then casts the stored value; a missing key yields null.
 */
package com.calleria.ui.screen.month_selection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MonthSelectionDialogArgs(
    /**
     * Allows setting auto selected year+month when dialog is opened.
     */
    val launcher: MonthSelectionLauncher? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MonthSelectionDialogArgs {
            // Set before reading so the Bundle can unparcel the launcher's class.
            bundle.classLoader = MonthSelectionDialogArgs::class.java.classLoader
            val launcher: MonthSelectionLauncher? = if (bundle.containsKey("launcher")) {
                if (!Parcelable::class.java.isAssignableFrom(MonthSelectionLauncher::class.java) &&
                    !Serializable::class.java.isAssignableFrom(MonthSelectionLauncher::class.java)
                ) {
                    throw UnsupportedOperationException(
                        MonthSelectionLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle["launcher"] as MonthSelectionLauncher?
            } else {
                null
            }

            return MonthSelectionDialogArgs(launcher)
        }
    }
}
