/*
 * Rebuilds the saved-cars screen's one required argument, a SavedCarsLauncher, from a navigation
 * Bundle. fromBundle sets the bundle's class loader, checks that the key exists and that the type
 * is Parcelable or Serializable, then casts and rejects null. Callers therefore get either valid
 * args or an exception.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher
import java.io.Serializable

data class SavedCarsFragmentArgs(
    val launcher: SavedCarsLauncher,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SavedCarsFragmentArgs {
            // Set before any read so the Bundle can unparcel the launcher's class. Without it,
            // reading a custom Parcelable can fail.
            bundle.classLoader = SavedCarsFragmentArgs::class.java.classLoader
            val __launcher : com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher?
            if (bundle.containsKey("launcher")) {
                // This tests the declared SavedCarsLauncher class, not the stored value. A type
                // that is neither Parcelable nor Serializable throws UnsupportedOperationException
                // even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher::class.java) || Serializable::class.java.isAssignableFrom(com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher::class.java)) {
                    __launcher = bundle.get("launcher") as com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher?
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return SavedCarsFragmentArgs(__launcher)
        }
    }
}
