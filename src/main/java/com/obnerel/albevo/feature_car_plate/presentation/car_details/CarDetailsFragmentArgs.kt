/*
 * Rebuilds the car-details screen's one required argument from a navigation Bundle. It throws
 * instead of returning partial arguments when the launcher key is absent, holds null, or
 * CarDetailsLauncher is neither Parcelable nor Serializable.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CarDetailsFragmentArgs(
  val launcher: CarDetailsLauncher
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CarDetailsFragmentArgs {
      // Set before reading so that unparceling resolves CarDetailsLauncher through this class's
      // own loader.
      bundle.setClassLoader(CarDetailsFragmentArgs::class.java.classLoader)
      val __launcher : CarDetailsLauncher?
      if (bundle.containsKey("launcher")) {
        // Tests the class, not the stored value, so the outcome is the same for every bundle.
        if (Parcelable::class.java.isAssignableFrom(CarDetailsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(CarDetailsLauncher::class.java)) {
          __launcher = bundle.get("launcher") as CarDetailsLauncher?
        } else {
          throw UnsupportedOperationException(CarDetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected too.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return CarDetailsFragmentArgs(__launcher)
    }
  }
}
