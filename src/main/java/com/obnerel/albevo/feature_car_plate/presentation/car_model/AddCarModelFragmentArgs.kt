/*
 * Reads the screen's navigation arguments from a Bundle. It requires a non-null launcher stored
 * under the key "launcher" and throws in every other case.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class AddCarModelFragmentArgs(
    public val launcher: AddCarModelLauncher,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddCarModelFragmentArgs {
            var launcher: AddCarModelLauncher
            // Sets the class loader before reading so the Bundle can resolve the app's launcher
            // class when restoring the stored value.
            bundle.setClassLoader(AddCarModelFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey("launcher")) {
                // This check runs against the declared class at runtime. If the launcher type were
                // neither Parcelable nor Serializable, every read would fail with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AddCarModelLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddCarModelLauncher::class.java)
                ) {
                    // A key that is present but holds a null value is rejected, so no args object
                    // is ever built without a launcher.
                    launcher = bundle.get("launcher") as AddCarModelLauncher?
                        ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        AddCarModelLauncher::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // No default value exists, so a Bundle without the key cannot produce arguments.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return AddCarModelFragmentArgs(launcher)
        }
    }
}
