/*
 * Reads the required launcher argument out of a navigation Bundle into a typed holder. fromBundle
 * throws when the key is absent, when the stored value is null, or when SelectCountryLauncher is
 * neither Parcelable nor Serializable.
 */
package com.albevo.feature_country.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.albevo.feature_country_contract.SelectCountryLauncher

import java.io.Serializable

data class SelectCountryFragmentArgs(
    val launcher: SelectCountryLauncher
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCountryFragmentArgs {
            // Sets this class's loader on the bundle so that a custom Parcelable can be
            // unmarshalled when it is read.
            bundle.setClassLoader(SelectCountryFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("launcher")) {
                if (!Parcelable::class.java.isAssignableFrom(SelectCountryLauncher::class.java) && !Serializable::class.java.isAssignableFrom(SelectCountryLauncher::class.java)) {
                    throw UnsupportedOperationException("${SelectCountryLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                var launcher = bundle.get("launcher")
                if (launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
                // The cast throws if a value of another type was stored under the key.
                return SelectCountryFragmentArgs((launcher as SelectCountryLauncher))
            }
            throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
        }
    }
}
