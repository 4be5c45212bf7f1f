/*
 * Holds the arguments for the payment type selection screen and rebuilds them from a navigation
 * Bundle. fromBundle reads each key by name and throws IllegalArgumentException when a required
 * key is absent. It fills the two optional flags with defaults, then passes every value to the
 * constructor.
 */
package com.albevo.core.checkout.presentation.payment_type

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import java.io.Serializable

/**
 * currentPaymentType, merchantId and isFromMainFlow must always be set. allowedPaymentTypes and
 * deliveryType accept null, and the two trailing flags have defaults so callers may omit them.
 */
data class SelectPaymentTypeFragmentArgs(
    val currentPaymentType: PaymentType,
    val allowedPaymentTypes: AllowedPaymentTypes?,
    val merchantId: Int,
    val deliveryType: DeliveryType?,
    val isFromMainFlow: Boolean,
    @Suppress("unused")
    val isCashAvailable: Boolean = true,
    @Suppress("unused")
    val isAlbevoWalletNeeded: Boolean = false,
) : NavArgs {

    companion object {
        /**
         * Static for Java callers. The Bundle must contain the keys currentPaymentType,
         * allowedPaymentTypes, merchantId, deliveryType and isFromMainFlow; a missing key throws
         * rather than yielding a partial object.
         */
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): SelectPaymentTypeFragmentArgs {
            // Set before any value is read so Parcelable or Serializable entries are unmarshalled
            // with this class's loader, which can resolve the entity classes.
            bundle.classLoader = SelectPaymentTypeFragmentArgs::class.java.classLoader

            // A present key holding null passes the lookup but then reaches the elvis after this
            // block and throws, so this argument is never null.
            val currentPaymentType = run {
                if (bundle.containsKey("currentPaymentType")) {
                    // Checked on the class itself, not on the stored value, so the else branch
                    // runs only if the type implements neither interface.
                    if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                            bundle["currentPaymentType"] as PaymentType?
                    } else {
                        throw UnsupportedOperationException(PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"currentPaymentType\" is missing and does not have an android:defaultValue")
                }
            } ?: throw IllegalArgumentException("Argument \"currentPaymentType\" is marked as non-null but was passed a null value.")

            // Unlike currentPaymentType, a present key with a null value is kept as null; only an
            // absent key throws.
            val allowedPaymentTypes = run {
                if (bundle.containsKey("allowedPaymentTypes")) {
                    if (Parcelable::class.java.isAssignableFrom(AllowedPaymentTypes::class.java) || Serializable::class.java.isAssignableFrom(AllowedPaymentTypes::class.java)) {
                        bundle["allowedPaymentTypes"] as AllowedPaymentTypes?
                    } else {
                        throw UnsupportedOperationException(AllowedPaymentTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"allowedPaymentTypes\" is missing and does not have an android:defaultValue")
                }
            }

            // Optional: a Bundle without this key yields true.
            val isCashAvailable = if (bundle.containsKey("isCashAvailable")) bundle.getBoolean("isCashAvailable") else true

            // containsKey is checked first because getInt alone returns 0 for a missing key and
            // would hide the omission.
            val merchantId = if (bundle.containsKey("merchantId")) {
                bundle.getInt("merchantId")
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            val deliveryType = run {
                if (bundle.containsKey("deliveryType")) {
                    if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java) || Serializable::class.java.isAssignableFrom(DeliveryType::class.java)) {
                        bundle["deliveryType"] as DeliveryType?
                    } else {
                        throw UnsupportedOperationException(DeliveryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"deliveryType\" is missing and does not have an android:defaultValue")
                }
            }

            // Optional: an absent key yields false.
            val isAlbevoWalletNeeded = if (bundle.containsKey("isAlbevoWalletNeeded")) bundle.getBoolean("isAlbevoWalletNeeded") else false

            val isFromMainFlow = if (bundle.containsKey("isFromMainFlow")) {
                bundle.getBoolean("isFromMainFlow")
            } else {
                throw IllegalArgumentException("Required argument \"isFromMainFlow\" is missing and does not have an android:defaultValue")
            }
            // Positional order must match the constructor: merchantId third, the two defaulted
            // flags last.
            return SelectPaymentTypeFragmentArgs(currentPaymentType, allowedPaymentTypes, merchantId, deliveryType, isFromMainFlow, isCashAvailable, isAlbevoWalletNeeded)
        }
    }
}
