/*
 * Describes the arguments of the cancellation-reason screen and rebuilds them from a Bundle.
 * orderId is required, and defaultType is optional and becomes null when absent.
 */
package com.calleria.feature_order.orderTracking.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.feature_order.orderTracking.domain.entity.ReasonType
import java.io.Serializable

data class BottomReasonCancellationFragmentArgs(val orderId: Int, val defaultType: ReasonType? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomReasonCancellationFragmentArgs {
            // Sets the bundle's class loader to this class's loader so that a Parcelable or
            // Serializable ReasonType stored in it can be read back.
            bundle.setClassLoader(BottomReasonCancellationFragmentArgs::class.java.classLoader)
            val orderId: Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getInt("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val defaultType: ReasonType?
            if (bundle.containsKey("defaultType")) {
                // This tests the ReasonType class, not the stored value, so it gives the same
                // result on every call. Enums are Serializable, so an enum ReasonType passes.
                if (Parcelable::class.java.isAssignableFrom(ReasonType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReasonType::class.java)
                ) {
                    // A stored null gives null. A value of another type fails the cast with
                    // ClassCastException.
                    defaultType = bundle.get("defaultType") as ReasonType?
                } else {
                    throw UnsupportedOperationException(ReasonType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                defaultType = null
            }

            return BottomReasonCancellationFragmentArgs(orderId, defaultType)
        }
    }
}
