/*
 * Rebuilds the cutlery bottom sheet's navigation arguments from a Bundle. It needs a "launcher"
 * entry whose value is present and not null.
 */
package app.cart.cutlery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.cart.presentation.cart.cutlery.CutlerySetLauncher
import java.io.Serializable

data class CutlerySetBottomSheetArgs(
    val launcher: CutlerySetLauncher,
) : NavArgs {

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CutlerySetBottomSheetArgs {
            // Setting the class loader lets the stored launcher object be read back with this
            // app's classes.
            bundle.classLoader = CutlerySetBottomSheetArgs::class.java.classLoader
            val __launcher = if (bundle.containsKey("launcher")) {
                // The check is made on the launcher class itself, not the stored value, so an
                // unsupported type fails even when the key holds a value.
                if (Parcelable::class.java.isAssignableFrom(CutlerySetLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(CutlerySetLauncher::class.java)
                ) {
                    bundle.get("launcher") as CutlerySetLauncher?
                } else {
                    throw UnsupportedOperationException(
                        CutlerySetLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key is an error because the argument has no default.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // A key that is present with a null value is rejected separately from a missing key.
            if (__launcher == null) {
                throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            }
            return CutlerySetBottomSheetArgs(__launcher)
        }
    }
}
