/*
 * Builds the screen's navigation arguments from a Bundle, requiring a non-null "launcher" entry.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddCarPlateFragmentArgs(
    val launcher: AddCarPlateLauncher
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCarPlateFragmentArgs {
            // Sets the class loader so the Bundle can rebuild app-defined Parcelable classes when
            // it is read.
            bundle.classLoader = AddCarPlateFragmentArgs::class.java.classLoader
            val launcher: AddCarPlateLauncher
            // A missing key and an explicit null value are separate failures, each with its own
            // IllegalArgumentException message.
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException(
                    "Required argument \"launcher\" is missing and does not have an android:defaultValue"
                )
            } else {
                // The check is on the class, not the value, so it gives the same answer on every
                // call; if neither interface is implemented, every call throws.
                if (Parcelable::class.java.isAssignableFrom(AddCarPlateLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddCarPlateLauncher::class.java)
                ) {
                    // The nullable cast lets a stored null reach the elvis throw instead of
                    // failing inside the cast.
                    launcher = bundle.get("launcher") as AddCarPlateLauncher?
                        ?: throw IllegalArgumentException(
                            "Argument \"launcher\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        "${AddCarPlateLauncher::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return AddCarPlateFragmentArgs(launcher)
        }
    }

}
