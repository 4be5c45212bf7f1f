/*
 * Holds the host fragment's navigation arguments. fromBundle reads the required spec entry and
 * throws when the entry is missing or null, or when the spec class is neither Parcelable nor
 * Serializable.
 */
package com.calleria.forefront.account.presentation.web_view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ProfileWebViewHostFragmentArgs(
    val spec: ProfileWebViewSpec,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileWebViewHostFragmentArgs {
            // The bundle needs the app's class loader to rebuild the Parcelable spec.
            bundle.setClassLoader(ProfileWebViewHostFragmentArgs::class.java.classLoader)
            val __spec : ProfileWebViewSpec?
            if (bundle.containsKey("spec")) {
                // ProfileWebViewSpec is Parcelable, so this branch is the one taken.
                if (Parcelable::class.java.isAssignableFrom(ProfileWebViewSpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfileWebViewSpec::class.java)) {
                    __spec = bundle.get("spec") as ProfileWebViewSpec?
                    if (__spec == null) {
                        throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ProfileWebViewSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The spec has no default, so every navigation to the host fragment must pass it.
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return ProfileWebViewHostFragmentArgs(__spec)
        }
    }
}
