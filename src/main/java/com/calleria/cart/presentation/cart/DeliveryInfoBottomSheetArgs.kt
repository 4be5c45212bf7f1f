/*
 * Rebuilds a destination's arguments from a Bundle that must hold a CourierType under
 * "courierType" and a String under "merchantName". fromBundle reads courierType first, then
 * merchantName. It throws IllegalArgumentException when either key is missing or holds null, so
 * any returned instance has both values set.
 */
package com.calleria.cart.presentation.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.core.merchant.entity.CourierType
import java.io.Serializable

data class DeliveryInfoBottomSheetArgs(
    val courierType: CourierType,
    val merchantName: String
) : NavArgs {
    companion object {
        /**
         * Silences warnings for the deprecated untyped Bundle.get and the unchecked cast used
         * below.
         */
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryInfoBottomSheetArgs {
            bundle.classLoader = DeliveryInfoBottomSheetArgs::class.java.classLoader
            val __courierType : CourierType
            if (bundle.containsKey("courierType")) {
                if (Parcelable::class.java.isAssignableFrom(CourierType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CourierType::class.java)) {
                    // The Elvis operator turns a stored null into an exception. A value of another
                    // type instead makes the cast throw ClassCastException.
                    __courierType = bundle.get("courierType") as CourierType? ?:
                            throw IllegalArgumentException("Argument \"courierType\" is marked as non-null but was passed a null value.")
                } else {
                    // Reached only when CourierType is neither Parcelable nor Serializable; the
                    // check runs before the bundle is read.
                    throw UnsupportedOperationException(CourierType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courierType\" is missing and does not have an android:defaultValue")
            }
            val __merchantName : String?
            if (bundle.containsKey("merchantName")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, and the check below rejects either case.
                __merchantName = bundle.getString("merchantName")
                if (__merchantName == null) {
                    throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
            }
            return DeliveryInfoBottomSheetArgs(__courierType, __merchantName)
        }
    }
}
