/*
 * Builds Navigation directions for the order-rate flow: callers use only the companion factory
 * methods, each wrapping its arguments in a private data class that implements NavDirections. Each
 * class pairs a fixed destination id from navigation.R with an arguments getter that builds a
 * fresh Bundle on every read. For object arguments the getter checks whether the declared type is
 * Parcelable, then Serializable, and stores the value under a key equal to the field name,
 * otherwise throwing UnsupportedOperationException. Receiving destinations must read the same
 * keys, and being data classes, two directions with equal arguments compare equal.
 */
package com.albevo.order_rate.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import java.io.Serializable
import navigation.R

/**
 * The private constructor stops any instance of the outer class, so it acts only as a namespace
 * and every direction comes from the companion.
 */
class OrderRateNavDirections private constructor() {
    companion object NavDirectionsFactory {
        /**
         * A null allowedPaymentTypes or deliveryType is carried through to the bundle as a null
         * entry; isFromMainFlow defaults to true, so a caller outside the main flow must pass
         * false explicitly.
         */
        fun selectPaymentType(
            currentPaymentType: PaymentType,
            allowedPaymentTypes: AllowedPaymentTypes?,
            merchantId: Int,
            deliveryType: DeliveryType?,
            isFromMainFlow: Boolean = true
        ): NavDirections =
            ActionToSelectPaymentTypeNavV1(
                currentPaymentType,
                allowedPaymentTypes,
                merchantId,
                deliveryType,
                isFromMainFlow
            )

        fun paymentVerification(threeDSType: ThreeDSType): NavDirections =
            ToPaymentVerificationNav(threeDSType)

        fun paymentWebPage(
            launcher: PaymentWebViewLauncher
        ): NavDirections = ToPaymentWebPageNav(launcher)

        fun transactionStatus(behavior: TransactionStatusBehavior): NavDirections =
            ToTransactionStatus(behavior)

        /**
         * No relation between maxAmount and currentValue is enforced here; both go into the bundle
         * as given.
         */
        fun customTipBottomSheet(maxAmount: Int, currentValue: Int): NavDirections =
            ActionToCustomTipBottomSheet(maxAmount, currentValue)
    }

    /**
     * Data-class equality compares all five fields, so two selections differing only in
     * isFromMainFlow are different directions.
     */
    private data class ActionToSelectPaymentTypeNavV1(
        private val currentPaymentType: PaymentType,
        private val allowedPaymentTypes: AllowedPaymentTypes?,
        private val merchantId: Int,
        private val deliveryType: DeliveryType?,
        private val isFromMainFlow: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.select_payment_type

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check inspects the declared class, not the runtime value, so every call
                // takes the same branch; Parcelable is tried first, so a type implementing both is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    bundle.putParcelable("currentPaymentType", currentPaymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    bundle.putSerializable("currentPaymentType", currentPaymentType as Serializable)
                } else {
                    // Reached only if PaymentType is neither Parcelable nor Serializable; the
                    // exception surfaces when arguments is read by navigation, not when the
                    // direction is created.
                    throw UnsupportedOperationException(
                        PaymentType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(AllowedPaymentTypes::class.java)) {
                    // The nullable cast lets a null allowedPaymentTypes be stored without
                    // throwing, so the receiving screen must handle a null value under this key.
                    bundle.putParcelable("allowedPaymentTypes", allowedPaymentTypes as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AllowedPaymentTypes::class.java)) {
                    bundle.putSerializable("allowedPaymentTypes", allowedPaymentTypes as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        AllowedPaymentTypes::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                bundle.putInt("merchantId", merchantId)
                if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java)) {
                    bundle.putParcelable("deliveryType", deliveryType as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryType::class.java)) {
                    // This call compiles without a cast only because DeliveryType is statically a
                    // Serializable type; a null deliveryType is stored as null.
                    bundle.putSerializable("deliveryType", deliveryType)
                } else {
                    throw UnsupportedOperationException(
                        DeliveryType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putBoolean("isFromMainFlow", isFromMainFlow)
                return bundle
            }

    }

    /**
     * Carries a single non-null ThreeDSType to the payment_verification destination under the key
     * threeDSType.
     */
    private data class ToPaymentVerificationNav(
        private val threeDSType: ThreeDSType
    ) : NavDirections {
        override val actionId: Int = R.id.payment_verification

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ThreeDSType::class.java)) {
                    bundle.putParcelable("threeDSType", threeDSType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ThreeDSType::class.java)) {
                    bundle.putSerializable("threeDSType", threeDSType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ThreeDSType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }

    }

    /**
     * Carries the non-null launcher to the payment_web_page destination; the getter throws if
     * PaymentWebViewLauncher is neither Parcelable nor Serializable.
     */
    private data class ToPaymentWebPageNav(
        private val launcher: PaymentWebViewLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.payment_web_page

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
                    bundle.putParcelable("launcher", launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
                    bundle.putSerializable("launcher", launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentWebViewLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }

    }

    /**
     * Carries the non-null behavior to the transaction_status destination under the key behavior.
     */
    private data class ToTransactionStatus(
        private val behavior: TransactionStatusBehavior
    ) : NavDirections {
        override val actionId: Int = R.id.transaction_status

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
                    bundle.putParcelable("behavior", behavior as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
                    bundle.putSerializable("behavior", behavior as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TransactionStatusBehavior::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }

    }

    /**
     * Only primitive ints are passed, so unlike the other directions no type checks are needed and
     * the getter cannot throw.
     */
    private data class ActionToCustomTipBottomSheet(
        private val maxAmount: Int,
        private val currentValue: Int
    ) : NavDirections {


        override val actionId: Int = R.id.customTipBottomSheet

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("maxAmount", maxAmount)
                bundle.putInt("currentValue", currentValue)
                return bundle
            }

    }
}
