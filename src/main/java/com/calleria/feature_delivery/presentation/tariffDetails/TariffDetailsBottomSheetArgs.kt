/*
 * Holds the tariff details sheet's single typed navigation argument and rebuilds it from a Bundle.
 */
package com.calleria.feature_delivery.presentation.tariffDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class TariffDetailsBottomSheetArgs(
    val spec: TariffDetailsSpec,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TariffDetailsBottomSheetArgs {
            // The class loader is set before reading so the parcelled TariffDetailsSpec can be
            // unmarshalled with the app's classes.
            bundle.setClassLoader(TariffDetailsBottomSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("spec")) {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            // TariffDetailsSpec implements Parcelable, so this check always passes.
            if (!Parcelable::class.java.isAssignableFrom(TariffDetailsSpec::class.java) &&
                !Serializable::class.java.isAssignableFrom(TariffDetailsSpec::class.java)
            ) {
                throw UnsupportedOperationException(TariffDetailsSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val spec = bundle.get("spec") as TariffDetailsSpec?
                ?: throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
            return TariffDetailsBottomSheetArgs(spec)
        }
    }
}
