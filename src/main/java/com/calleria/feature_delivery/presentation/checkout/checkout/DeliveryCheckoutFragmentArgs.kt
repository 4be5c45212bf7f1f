/*
 * Holds the one required navigation argument of the delivery checkout screen and rebuilds it from
 * a Bundle. fromBundle first points the bundle's class loader at this class's loader so the stored
 * CheckoutData can be unmarshalled. It then checks that the key is present, that the type can be
 * stored and that the value is non-null. equals, hashCode and toString all derive from
 * checkoutData alone.
 */
package com.calleria.feature_delivery.presentation.checkout.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.feature_delivery.presentation.checkout.checkout.entity.CheckoutData
import java.io.Serializable

public class DeliveryCheckoutFragmentArgs(
    public val checkoutData: CheckoutData
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is DeliveryCheckoutFragmentArgs) return false
        if (checkoutData != other.checkoutData) return false
        return true
    }

    public override fun hashCode(): Int {
        // No null handling is needed, since the constructor type makes checkoutData non-null.
        return checkoutData.hashCode()
    }

    public override fun toString(): String {
        return "DeliveryCheckoutFragmentArgs(checkoutData=$checkoutData)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DeliveryCheckoutFragmentArgs {
            bundle.classLoader = DeliveryCheckoutFragmentArgs::class.java.classLoader
            val checkoutData: CheckoutData?
            if (bundle.containsKey("checkoutData")) {
                if (Parcelable::class.java.isAssignableFrom(CheckoutData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckoutData::class.java)) {
                    // If the stored value has some other type, this cast throws ClassCastException
                    // instead of returning null.
                    checkoutData = bundle.get("checkoutData") as CheckoutData?
                } else {
                    throw UnsupportedOperationException(CheckoutData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (checkoutData == null) {
                    throw IllegalArgumentException("Argument \"checkoutData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkoutData\" is missing and does not have an android:defaultValue")
            }
            return DeliveryCheckoutFragmentArgs(checkoutData)
        }
    }
}
