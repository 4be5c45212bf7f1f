/*
 * Builds the navigation directions used from the order information screen. The companion functions
 * either wrap an order id in a private NavDirections class or pass transaction status straight to
 * another directions factory. Each wrapper gives a fixed action id and a Bundle holding the id
 * under the key orderId, and it compares equal by order id alone.
 */
package com.albevo.orderinfo.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import navigation.Analytics
import com.calleria.forefront.ToTransactionStatusDirections as TransactionStatusDirections

/**
 * The private constructor leaves the companion functions as the only way to get directions.
 */
class OrderInformationDirections private constructor() {

    companion object {
        fun actionToRefundResult(orderId: Int): NavDirections {
            return ToRefundResultAction(orderId)
        }

        fun actionToSupport(orderId: Int): NavDirections {
            return ToSupportAction(orderId)
        }

        /**
         * Hands off to the transaction status directions factory instead of a local wrapper class.
         */
        fun actionToTransactionStatus(behavior: TransactionStatusBehavior): NavDirections =
            TransactionStatusDirections.create(behavior)
    }

    private class ToRefundResultAction(private val orderId: Int) : NavDirections {
        override val actionId get() = Analytics.actionToRefundResult

        /**
         * A new Bundle is built on each read, so a change to one returned Bundle does not show up
         * in the next.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putInt("orderId", orderId)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderInformationDirections.ToRefundResultAction) return false

            if (orderId != other.orderId) return false

            return true
        }

        /**
         * The hash is the order id itself, which matches equals comparing only the order id. For
         * example, order 42 hashes to 42.
         */
        override fun hashCode(): Int = orderId

        override fun toString(): String = "ActionOrderInformationFragmentToRefundResultFragment(" +
                "orderId=$orderId)"

    }

    private class ToSupportAction(private val orderId: Int) : NavDirections {
        override val actionId get() = Analytics.toSupport

        override val arguments: Bundle get() {
            return Bundle().apply {
                putInt("orderId", orderId)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderInformationDirections.ToSupportAction) return false

            if (orderId != other.orderId) return false

            return true
        }

        override fun hashCode(): Int = orderId

        override fun toString(): String = "ToSupport(" +
                "orderId=$orderId)"
    }
}
