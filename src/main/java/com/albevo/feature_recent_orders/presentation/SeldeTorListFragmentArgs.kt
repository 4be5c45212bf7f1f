/*
 * Holds the one required source-type argument for the recent-orders list screen and rebuilds it
 * from a navigation Bundle. fromBundle checks for the key, checks that the argument's type can
 * travel in a Bundle, reads and casts the value, rejects null, and throws when the key is absent.
 */
package com.albevo.feature_recent_orders.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.analytics.constants.AnalyticsConstants
import java.io.Serializable

data class SeldeTorListFragmentArgs(
    val merchantPageViewedSourceType: AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
) : NavArgs {
    override fun toString(): String {
        return "SeldeTorListFragmentArgs(merchantPageViewedSourceType=$merchantPageViewedSourceType)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeldeTorListFragmentArgs {
            // The class loader must be set before reading so that Parcelable or Serializable
            // values can be rebuilt with this app's classes.
            bundle.setClassLoader(SeldeTorListFragmentArgs::class.java.classLoader)
            val __mapping = bundle.containsKey("merchantPageViewedSourceType")
            if (__mapping) {
                // This tests the declared class, not the stored value, and Java enums are
                // Serializable, so an enum type passes.
                if (!Parcelable::class.java.isAssignableFrom(AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast is to a nullable type so that a stored null reaches the explicit check
                // below, while a value of another type fails here with ClassCastException.
                val __sourceType =
                    bundle["merchantPageViewedSourceType"] as AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType?
                if (__sourceType == null) {
                    throw IllegalArgumentException("Argument \"merchantPageViewedSourceType\" is marked as non-null but was passed a null value.")
                }
                return SeldeTorListFragmentArgs(
                    __sourceType
                )
            }
            // Reached only when the key is absent, because every branch above returns or throws.
            throw IllegalArgumentException("Required argument \"merchantPageViewedSourceType\" is missing and does not have an android:defaultValue")
        }
    }
}
