/*
 * Reads the country-code sheet's single required integer argument from a navigation Bundle into a
 * typed value.
 */
package com.calleria.login.presentation.countryCode

import android.os.Bundle
import androidx.navigation.NavArgs

data class CountryCodeBottomSheetArgs(
    val selectedCountryCodePos: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryCodeBottomSheetArgs {
            // Setting the class loader lets the bundle unmarshal with this app's classes. A
            // missing key throws IllegalArgumentException because there is no default to fall back
            // on.
            bundle.classLoader = CountryCodeBottomSheetArgs::class.java.classLoader
            val __selectedCountryCodePos : Int
            if (bundle.containsKey("selectedCountryCodePos")) {
                __selectedCountryCodePos = bundle.getInt("selectedCountryCodePos")
            } else {
                throw IllegalArgumentException("Required argument \"selectedCountryCodePos\" is missing and does not have an android:defaultValue")
            }
            return CountryCodeBottomSheetArgs(__selectedCountryCodePos)
        }
    }
}
