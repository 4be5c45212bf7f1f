/*
 * Holds the optional MarketplaceV2ScreenSpec navigation argument and converts it to and from a
 * Bundle under the key "spec". A spec written by toBundle is read back by fromBundle. A Bundle
 * lacking the key yields a null spec.
 */
package com.calleria.merchant.presentation.marketplace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MarketplaceFragmentV2Args(
    val spec: MarketplaceV2ScreenSpec? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // MarketplaceV2ScreenSpec implements Parcelable, so this branch is the one taken. A null
        // spec is still stored under the key, as a null value.
        if (Parcelable::class.java.isAssignableFrom(MarketplaceV2ScreenSpec::class.java)) {
            result.putParcelable("spec", this.spec)
        } else if (Serializable::class.java.isAssignableFrom(MarketplaceV2ScreenSpec::class.java)) {
            result.putSerializable("spec", this.spec as Serializable?)
        }
        return result
    }

    companion object MarketplaceFragmentV2ArgsCompanion {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceFragmentV2Args {
            // The class loader is set first so that Bundle.get can find the app's spec class when
            // it unparcels the value.
            bundle.classLoader = MarketplaceFragmentV2Args::class.java.classLoader
            val __spec : MarketplaceV2ScreenSpec?
            if (bundle.containsKey("spec")) {
                if (Parcelable::class.java.isAssignableFrom(MarketplaceV2ScreenSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(MarketplaceV2ScreenSpec::class.java)
                ) {
                    __spec = bundle.get("spec") as MarketplaceV2ScreenSpec?
                } else {
                    throw UnsupportedOperationException(
                        MarketplaceV2ScreenSpec::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __spec = null
            }
            return MarketplaceFragmentV2Args(__spec)
        }
    }
}
