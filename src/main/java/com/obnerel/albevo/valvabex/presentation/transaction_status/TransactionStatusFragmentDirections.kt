/*
 * Builds the navigation directions from the transaction status screen to order tracking. The
 * companion factory wraps the three values in a private data class, and the navigation component
 * reads that class's action id and argument bundle.
 */
package com.obnerel.albevo.valvabex.presentation.transaction_status

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.ViewIds

class TransactionStatusFragmentDirections private constructor() {
    private data class ActionTransactionStatusFragmentToTrackingOrder(
        private val orderId: Int,
        private val finishActivity: Boolean,
        private val sourceType: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_transactionStatusFragment_to_tracking_order

        /**
         * Each read builds a new Bundle under the keys "orderId", "finishActivity" and
         * "sourceType", and the destination must read those same keys.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putInt("orderId", orderId)
                    putBoolean("finishActivity", finishActivity)
                    putString("sourceType", sourceType)
                }
            }
    }

    companion object {
        fun actionToTrackingOrder(
            orderId: Int,
            finishActivity: Boolean,
            sourceType: String
        ): NavDirections =
            ActionTransactionStatusFragmentToTrackingOrder(orderId, finishActivity, sourceType)
    }
}
