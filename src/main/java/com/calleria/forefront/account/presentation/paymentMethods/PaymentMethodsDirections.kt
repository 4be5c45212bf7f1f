/*
 * Builds NavDirections objects for the navigation actions that leave the payment-methods screen.
 * Each companion factory wraps its arguments in a private data class that reports a fixed action
 * id from NavIds and packs the values into a new Bundle each time arguments is read. An object
 * argument goes in as Parcelable when its class implements Parcelable, and otherwise as
 * Serializable. Any other type throws UnsupportedOperationException when the Bundle is built, not
 * when the direction is created. Because these are data classes, two directions with equal
 * arguments compare equal.
 */
package com.calleria.forefront.account.presentation.paymentMethods

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.core.credit_card.presentation.CreditCardSpec
import java.io.Serializable

class PaymentMethodsDirections private constructor() {
    companion object {
        fun toTransactionStatus(behavior: TransactionStatusBehavior): NavDirections = ToTransactionStatus(behavior)

        fun actionToPayment(launcher: PaymentWebViewLauncher): NavDirections = ActionToPayment(launcher)

        /**
         * isFromCheckout defaults to false and spec may be null, so a caller can open the add-card
         * flow without any preset card data.
         */
        fun actionToAddCardNav(
            spec: CreditCardSpec?,
            isFromCheckout: Boolean = false
        ): NavDirections = ActionToAddCardNav(spec, isFromCheckout)

        /**
         * When the caller passes no orderId, -1 is what ends up under "orderId" in the Bundle.
         */
        fun actionToPaymentVerificationNav(threeDSType: ThreeDSType, orderId: Int = -1): NavDirections
                = ActionToPaymentVerificationNav(threeDSType, orderId)
    }

    private data class ToTransactionStatus(private val behavior: TransactionStatusBehavior) : NavDirections {
        override val actionId: Int get() = NavIds.toTransactionStatus

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the declared class, not on the runtime object, so the branch
            // taken is fixed for each type. Parcelable wins when a class implements both
            // interfaces.
            if (Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
                result.putParcelable("behavior", this.behavior as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)) {
                result.putSerializable("behavior", this.behavior as Serializable)
            } else {
                throw UnsupportedOperationException(TransactionStatusBehavior::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * This follows the same packing rule as ToTransactionStatus, under the key "launcher". A
     * PaymentWebViewLauncher that is neither Parcelable nor Serializable would throw every time
     * arguments is read.
     */
    private data class ActionToPayment(private val launcher: PaymentWebViewLauncher) : NavDirections {
        override val actionId: Int get() = NavIds.actionToPayment

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentWebViewLauncher::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionToAddCardNav(
        private val spec: CreditCardSpec?,
        private val isFromCheckout: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = NavIds.actionToAddCardNav

        override val arguments: Bundle get() {
            val result = Bundle()
            // A null spec is still written under "spec" in either branch, so the receiver finds
            // the key present with a null value.
            if (Parcelable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable?)
            } else {
                throw UnsupportedOperationException(CreditCardSpec::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is written in every case, so "isFromCheckout" is always present in the
            // Bundle and is false unless the caller set it.
            result.putBoolean("isFromCheckout", this.isFromCheckout)
            return result
        }
    }

    private data class ActionToPaymentVerificationNav(
        private val threeDSType: ThreeDSType,
        private val orderId: Int = -1
    ) : NavDirections {
        override val actionId: Int get() = NavIds.actionToPaymentVerificationNav

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ThreeDSType::class.java)) {
                result.putParcelable("threeDSType", this.threeDSType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThreeDSType::class.java)) {
                result.putSerializable("threeDSType", this.threeDSType as Serializable)
            } else {
                throw UnsupportedOperationException(ThreeDSType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // For example, actionToPaymentVerificationNav(type) yields a Bundle holding
            // "threeDSType" plus "orderId" = -1.
            result.putInt("orderId", this.orderId)
            return result
        }
    }
}
