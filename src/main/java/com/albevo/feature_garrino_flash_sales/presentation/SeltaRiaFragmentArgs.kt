/*
 * Rebuilds the screen's navigation arguments from a Bundle. fromBundle reads the
 * GarrinoSeltaRiaScreenSpec stored under the key "screenSpec" and wraps it, and equals and
 * hashCode both delegate to that one spec.
 */
package com.albevo.feature_garrino_flash_sales.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class SeltaRiaFragmentArgs(
    val screenSpec: GarrinoSeltaRiaScreenSpec
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeltaRiaFragmentArgs {
            // The class loader has to be set before any read so that the Parcelable spec can be
            // unparceled.
            bundle.classLoader = SeltaRiaFragmentArgs::class.java.classLoader
            val __screenSpec: GarrinoSeltaRiaScreenSpec
            // The argument has no default value. A missing key and a key mapped to null both throw
            // IllegalArgumentException, so the returned args always hold a spec.
            if (bundle.containsKey("screenSpec")) {
                if (!Parcelable::class.java.isAssignableFrom(GarrinoSeltaRiaScreenSpec::class.java) && !Serializable::class.java.isAssignableFrom(
                        GarrinoSeltaRiaScreenSpec::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        GarrinoSeltaRiaScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast is to the nullable type, so a stored null reaches the elvis throw
                // instead of failing inside the cast.
                __screenSpec = bundle["screenSpec"] as GarrinoSeltaRiaScreenSpec?
                    ?: throw IllegalArgumentException("Argument \"screenSpec\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"screenSpec\" is missing and does not have an android:defaultValue")
            }

            return SeltaRiaFragmentArgs(__screenSpec)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeltaRiaFragmentArgs) return false

        if (screenSpec != other.screenSpec) return false

        return true
    }

    override fun hashCode(): Int {
        return screenSpec.hashCode()
    }

    override fun toString(): String {
        return "GarrinoSeltaRiaFragmentArgs(screenSpec=$screenSpec)"
    }
}
