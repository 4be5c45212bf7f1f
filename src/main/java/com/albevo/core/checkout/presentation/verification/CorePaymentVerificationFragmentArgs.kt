/*
 * Rebuilds the fragment's navigation arguments from a Bundle. threeDSType is required and must be
 * a non-null Parcelable or Serializable value. orderId falls back to -1 when it is absent, and
 * invalid input throws instead of returning partial arguments.
 */
package com.albevo.core.checkout.presentation.verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import java.io.Serializable

data class CorePaymentVerificationFragmentArgs(
    val threeDSType: ThreeDSType,
    val orderId: Int = -1,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CorePaymentVerificationFragmentArgs {
            // Sets the class loader so the stored ThreeDSType can be unmarshalled with the app's
            // classes.
            bundle.classLoader = CorePaymentVerificationFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("threeDSType")) {
                throw IllegalArgumentException("Required argument \"threeDSType\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared type rather than the value, so it fails the same way for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(ThreeDSType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ThreeDSType::class.java)) {
                throw UnsupportedOperationException(ThreeDSType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast is nullable so an explicit null reaches the check below instead of failing
            // in the cast.
            val threeDSType = bundle.get("threeDSType") as ThreeDSType?
            if (threeDSType == null) {
                throw IllegalArgumentException("Argument \"threeDSType\" is marked as non-null but was passed a null value.")
            }
            val orderId : Int
            // The key is checked first because getInt would return 0, not -1, for a missing key.
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getInt("orderId")
            } else {
                orderId = -1
            }
            return CorePaymentVerificationFragmentArgs(threeDSType, orderId)
        }
    }
}
