/*
 * Rebuilds the registration screen's navigation arguments from a Bundle, turning the single
 * required "params" entry into a typed RegistrationFragmentArgs. The static fromBundle fails fast
 * with an exception instead of returning a partly filled object.
 */
package com.calleria.login.presentation.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RegistrationFragmentArgs(val params:RegistrationNavigationParams ):NavArgs{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
                    // Sets the bundle's class loader to this module's loader so a Parcelable
                    // params value can be unmarshalled with the app's own classes.
                    bundle.classLoader = RegistrationFragmentArgs::class.java.classLoader
                    val __params:RegistrationNavigationParams?
                    if (!bundle.containsKey("params")){
                        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(RegistrationNavigationParams::class.java) &&
                        !Serializable::class.java.isAssignableFrom(RegistrationNavigationParams::class.java)) {
                        throw UnsupportedOperationException(RegistrationNavigationParams::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // The cast throws ClassCastException if the entry holds another type; a
                        // stored null passes the cast and is rejected just below.
                        __params =  bundle.get("params") as RegistrationNavigationParams?
                        if (__params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                        }
                    }
                    return RegistrationFragmentArgs(__params)
                }

        }



}
