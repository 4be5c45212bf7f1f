/*
 * Builds the NavDirections that the checkout screen passes to the Navigation component. Each
 * companion factory wraps its parameters in a private data class whose actionId picks the action
 * from ActionIds and whose arguments getter packs those parameters into a fresh Bundle under fixed
 * string keys, which the destination must read back by the same names. Object arguments are stored
 * by checking at run time whether their declared class is Parcelable or Serializable. All but the
 * delivery-location direction throw UnsupportedOperationException when neither holds. Two
 * factories return directions built elsewhere instead of by a class here.
 */
package com.calleria.cart.presentation.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.ActionIds
import app.navigation.NavActions
import com.calleria.cart.presentation.cart.changes.CartChangesLauncher
import com.calleria.store.Address
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers only use the companion
 * factories.
 */
class CheckoutFragmentDirections private constructor() {
    companion object {
        /**
         * useStyledMap defaults to false and is stored in the data class as keyUseStyledMap, so
         * callers that only have an address get the plain map.
         */
        fun checkAddressBottomSheet(
            keyDeliveryAddress: Address,
            useStyledMap: Boolean = false
        ): NavDirections = ActionCheckoutFragmentToCheckAddressBottomSheet(keyDeliveryAddress, useStyledMap)

        /**
         * Both amounts pass through unchanged; nothing here checks that currentValue stays within
         * maxAmount.
         */
        fun customTipBottomSheet(maxAmount: Int, currentValue: Int): NavDirections = ActionCheckoutFragmentToCustomTipBottomSheet(maxAmount, currentValue)
        /**
         * The address defaults to null, and a null address still produces a Bundle (see the
         * arguments getter below).
         */
        fun deliveryLocationCheckoutV1(address: Address? = null): NavDirections = ActionCheckoutFragmentToDeliveryLocationCheckoutV1Fragment(address)

        fun paymentVerificationNav(threeDSType: ThreeDSType, orderId: Int): NavDirections =
            ActionCheckoutFragmentToPaymentVerificationNav(threeDSType, orderId)

        fun paymentWebPageNav(launcher: PaymentWebViewLauncher): NavDirections = ActionCheckoutFragmentToPaymentWebPageNav(launcher)

        /**
         * isFromMainFlow defaults to true. allowedPaymentTypes and deliveryType may be null and
         * are written to the Bundle as null values.
         */
        fun selectPaymentTypeNavV1(
            currentPaymentType: PaymentType,
            allowedPaymentTypes: AllowedPaymentTypes?,
            merchantId: Int,
            deliveryType: DeliveryType?,
            isFromMainFlow: Boolean = true
        ): NavDirections =
            ActionCheckoutFragmentToSelectPaymentTypeNavV1(
                currentPaymentType,
                allowedPaymentTypes,
                merchantId,
                deliveryType,
                isFromMainFlow
            )

        fun cartChanges(launcher: CartChangesLauncher): NavDirections = ActionCheckoutToCartChanges(launcher)
        fun trackingOrder(orderId: Int, sourceType: String, finishActivity: Boolean): NavDirections =
            ActionToTrackingOrder(orderId, sourceType, finishActivity)

        /**
         * Carries only ActionIds.emptyAction with no arguments of its own.
         */
        fun emptyAction(): NavDirections = ActionOnlyNavDirections(ActionIds.emptyAction)
        /**
         * Delegates to NavActions, so the action id and Bundle keys for this route are defined
         * there, not in this class.
         */
        fun transactionStatus(behavior: TransactionStatusBehavior): NavDirections = NavActions.transactionStatusNav(behavior)
    }

    private data class ActionCheckoutFragmentToCheckAddressBottomSheet(
        val keyDeliveryAddress: Address,
        val keyUseStyledMap: Boolean = false,
    ) : NavDirections {
        /**
         * A getter rather than a stored value, so ActionIds.checkAddressBottomSheet is read on
         * every access.
         */
        override val actionId: Int get() = ActionIds.checkAddressBottomSheet
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class Address, not on the instance, so every
                // instance takes the same branch and the cast that follows cannot fail. Parcelable
                // is tried first, so a type implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putParcelable("key_delivery_address", this.keyDeliveryAddress as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putSerializable("key_delivery_address", this.keyDeliveryAddress as Serializable)
                } else {
                    // The exception is thrown only when arguments is read, typically during
                    // navigation, not when the direction is created.
                    throw UnsupportedOperationException(Address::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The Bundle key differs from the property name: keyUseStyledMap is written as
                // "key_use_styled_map".
                result.putBoolean("key_use_styled_map", this.keyUseStyledMap)
                return result
            }
    }

    private data class ActionCheckoutFragmentToCustomTipBottomSheet(val maxAmount: Int, val currentValue: Int) : NavDirections {
        override val actionId: Int get() = ActionIds.customTipBottomSheet

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("maxAmount", maxAmount)
                putInt("currentValue", currentValue)
            }
    }

    private data class ActionCheckoutFragmentToDeliveryLocationCheckoutV1Fragment(val address: Address? = null) : NavDirections {
        override val actionId: Int get() = ActionIds.deliveryLocationCheckoutV1
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Casting to a nullable type lets a null address through, so the "address" key is
                // present with a null value.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putParcelable("address", address as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putSerializable("address", address as Serializable?)
                }
                return result
            }
    }

    private data class ActionCheckoutFragmentToPaymentVerificationNav(
        val threeDSType: ThreeDSType,
        val orderId: Int,
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.paymentVerificationNav
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ThreeDSType::class.java)) {
                    // Any Java enum implements Serializable, so an enum ThreeDSType that is not
                    // Parcelable would take the putSerializable branch, not the throw.
                    result.putParcelable("threeDSType", threeDSType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ThreeDSType::class.java)) {
                    result.putSerializable("threeDSType", threeDSType as Serializable)
                } else {
                    throw UnsupportedOperationException(ThreeDSType::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // orderId is stored as a plain int beside the 3-D Secure type under the key
                // "orderId".
                result.putInt("orderId", orderId)
                return result
            }
    }

    private data class ActionCheckoutFragmentToPaymentWebPageNav(val launcher: PaymentWebViewLauncher) : NavDirections {
        override val actionId: Int get() = ActionIds.paymentWebPageNav
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
                    // "launcher" is also the key used by ActionCheckoutToCartChanges. Keys only
                    // need to be unique within one destination's Bundle.
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentWebViewLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionCheckoutFragmentToSelectPaymentTypeNavV1(
        val currentPaymentType: PaymentType,
        val allowedPaymentTypes: AllowedPaymentTypes?,
        val merchantId: Int,
        val deliveryType: DeliveryType?,
        val isFromMainFlow: Boolean = true,
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.selectPaymentTypeNavV1
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    // currentPaymentType is non-null, so this cast cannot meet a null.
                    result.putParcelable("currentPaymentType", this.currentPaymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("currentPaymentType", this.currentPaymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(AllowedPaymentTypes::class.java)) {
                    // Unlike currentPaymentType, this cast is nullable. A missing
                    // allowedPaymentTypes is written as a null value under "allowedPaymentTypes",
                    // so the key is still present.
                    result.putParcelable("allowedPaymentTypes", this.allowedPaymentTypes as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AllowedPaymentTypes::class.java)) {
                    result.putSerializable("allowedPaymentTypes", this.allowedPaymentTypes as Serializable?)
                } else {
                    throw UnsupportedOperationException(AllowedPaymentTypes::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // merchantId is written between the object arguments. Key order in a Bundle has no
                // meaning, so the order of these puts does not matter to the reader.
                result.putInt("merchantId", this.merchantId)
                if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java)) {
                    // deliveryType follows the same nullable pattern: null is stored under
                    // "deliveryType" rather than omitted.
                    result.putParcelable("deliveryType", this.deliveryType as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryType::class.java)) {
                    result.putSerializable("deliveryType", this.deliveryType as Serializable?)
                } else {
                    throw UnsupportedOperationException(DeliveryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The Boolean is always written, so the destination receives true when the factory
                // default was used.
                result.putBoolean("isFromMainFlow", this.isFromMainFlow)
                return result
            }
    }

    private data class ActionCheckoutToCartChanges(val launcher: CartChangesLauncher) : NavDirections {
        override val actionId: Int get() = ActionIds.cartChanges
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CartChangesLauncher::class.java)) {
                    // The same declared-class check as the other launcher. A CartChangesLauncher
                    // implementing neither interface throws when arguments is read.
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CartChangesLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(CartChangesLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionToTrackingOrder(
        val orderId: Int,
        val sourceType: String,
        val finishActivity: Boolean,
    ) : NavDirections {
        /**
         * ActionIds.trackingOrder is not prefixed with the checkout fragment's name, unlike most
         * actions here.
         */
        override val actionId: Int get() = ActionIds.trackingOrder

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("orderId", orderId)
                // sourceType is a non-null String, so putString always stores a real value.
                // finishActivity is written next as a plain Boolean.
                putString("sourceType", sourceType)
                putBoolean("finishActivity", finishActivity)
            }
    }
}
