/*
 * Turns a navigation Bundle back into AlbevoMarketFragmentArgs, whose single required argument is
 * the screen spec stored under key "spec". fromBundle fails fast. A missing key or a null value
 * throws IllegalArgumentException, and a spec type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException.
 */
package com.obnerel.albevo.snoonumarket.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.snoonumarket.contract.AlbevoMarketScreenSpec
import java.io.Serializable

data class AlbevoMarketFragmentArgs(
        val spec: AlbevoMarketScreenSpec
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlbevoMarketFragmentArgs {
            // The class loader is set before any read so that the Bundle can unparcel the spec
            // class. Without it, loading a Parcelable spec could fail.
            bundle.classLoader = AlbevoMarketFragmentArgs::class.java.classLoader
            val __spec : AlbevoMarketScreenSpec?
            if (bundle.containsKey("spec")) {
                // The test runs on the declared class, not on the stored value, so one spec type
                // always takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(AlbevoMarketScreenSpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(AlbevoMarketScreenSpec::class.java)) {
                    __spec = bundle.get("spec") as AlbevoMarketScreenSpec?
                } else {
                    throw UnsupportedOperationException(AlbevoMarketScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here. The else branch below
                // handles an absent key.
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return AlbevoMarketFragmentArgs(__spec)
        }
    }
}
