/*
 * Reads the optional SnoosendMainPageScreenSpec navigation argument back out of a Bundle.
 * fromBundle is the entry point, and a missing spec key gives args whose spec is null.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.feature_delivery.SnoosendMainPageScreenSpec
import java.io.Serializable

data class SnoosendMainPageFragmentArgs(
    val spec: SnoosendMainPageScreenSpec? = null
) : NavArgs {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SnoosendMainPageFragmentArgs {
            // The class loader is set before any read, so a Parcelable or Serializable spec can be
            // rebuilt with this module's classes.
            bundle.classLoader = SnoosendMainPageFragmentArgs::class.java.classLoader
            val __spec: SnoosendMainPageScreenSpec? = if (bundle.containsKey("spec")) {
                if (Parcelable::class.java.isAssignableFrom(SnoosendMainPageScreenSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(SnoosendMainPageScreenSpec::class.java)) {
                    // A present key holding null also gives a null spec, while a value of another
                    // type fails the cast.
                    bundle.get("spec") as SnoosendMainPageScreenSpec?
                } else {
                    throw UnsupportedOperationException(SnoosendMainPageScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return SnoosendMainPageFragmentArgs(spec = __spec)
        }
    }
}
