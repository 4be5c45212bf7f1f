/*
 * Reads the points history screen's single required argument, a PointsHistorySpec, out of a
 * navigation Bundle. fromBundle first sets the class loader so the stored spec can be rebuilt. It
 * then throws if the key is absent, if it holds null, or if the spec type cannot be stored in a
 * Bundle.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PointsHistoryFragmentArgs(
    val spec: PointsHistorySpec
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PointsHistoryFragmentArgs {
            // Must come before the get call so the bundle can unparcel the app's own spec class.
            bundle.setClassLoader(PointsHistoryFragmentArgs::class.java.classLoader)
            val __spec : PointsHistorySpec?
            if (bundle.containsKey("spec")) {
                // The check is on the class rather than the stored value, so it gives the same
                // answer on every call.
                if (Parcelable::class.java.isAssignableFrom(PointsHistorySpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(PointsHistorySpec::class.java)) {
                    __spec = bundle.get("spec") as PointsHistorySpec?
                } else {
                    throw UnsupportedOperationException(PointsHistorySpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // No default value exists, so a missing key is always an error and never a
                // fallback.
                throw IllegalArgumentException("Required argument \"spec\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return PointsHistoryFragmentArgs(__spec)
        }
    }
}
