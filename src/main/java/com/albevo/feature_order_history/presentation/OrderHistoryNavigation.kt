package com.albevo.feature_order_history.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import navigation.OrderNavIds

/**
 * Factory holder for order history destinations; the private constructor and private direction
 * classes mean callers only get NavDirections through the companion functions.
 */
class OrderHistoryNavigation private constructor() {

    companion object {

        fun orderInformationV2(orderId: Int): NavDirections = ToOrderInformationV2(orderId)

        /** Navigation to Snoosend order information page */
        fun snoosendOrderInformationNavV2(orderId: Int): NavDirections =
            ToSnoosendOrderInformationNavV2(orderId)

        /** Navigation to normal order pages, starting with the part given as [sourceType] */
        fun orderPagesNavigation(
            orderId: Int,
            finishActivity: Boolean,
            sourceType: String
        ): NavDirections =
            ToOrderPagesNavigation(orderId, finishActivity, sourceType)

        /** Navigation to Snoosend Order Tracking */
        fun snoosendOrderTrackingNav(
            trackingHash: String,
            finishActivity: Boolean
        ): NavDirections =
            ToSnoosendOrderTrackingNav(trackingHash, finishActivity)

        /** Navigation to Support page */
        fun support(orderId: Int): NavDirections = ToSupport(orderId)

    }

    /**
     * @param orderId Order id
     */
    private data class ToOrderInformationV2(val orderId: Int) : NavDirections {
        /**
         * Each direction class takes its action id from OrderNavIds, so the id and the bundle keys
         * must stay in step with that destination's arguments.
         */
        override val actionId = OrderNavIds.toOrderInformationV2
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes made to a returned
                // bundle never reach the next navigation.
                val bundle = Bundle()
                // The "orderId" key must match the argument name the destination reads; a renamed
                // key leaves that argument unset.
                bundle.putInt("orderId", orderId)
                return bundle
            }
    }

    /**
     * Navigation to Normal order pages
     * @param orderId Order id
     * @param finishActivity Passed on as the "finishActivity" argument
     * @param sourceType Indicates which part should this navigation begin with
     */
    private data class ToOrderPagesNavigation(
        val orderId: Int,
        val finishActivity: Boolean,
        val sourceType: String
    ) : NavDirections {
        override val actionId = OrderNavIds.toOrderPagesNavigation
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("orderId", orderId)
                bundle.putBoolean("finishActivity", finishActivity)
                // The sourceType string is passed through unchecked, so an empty or unknown value
                // reaches the destination as is.
                bundle.putString("sourceType", sourceType)
                return bundle
            }
    }

    /**
     * @param orderId Order id
     */
    private data class ToSnoosendOrderInformationNavV2(val orderId: Int) :NavDirections {
        override val actionId = OrderNavIds.toSnoosendOrderInformationNavV2
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("orderId", orderId)
                return bundle
            }
    }

    /**
     * @param trackingHash Order tracking hash
     * @param finishActivity Passed on as the "finishActivity" argument
     */
    private data class ToSnoosendOrderTrackingNav(
        val trackingHash: String,
        val finishActivity: Boolean
    ) : NavDirections {
        override val actionId = OrderNavIds.toSnoosendOrderTrackingNav
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // This destination is keyed by the tracking hash rather than an order id.
                bundle.putString("trackingHash", trackingHash)
                bundle.putBoolean("finishActivity", finishActivity)
                return bundle
            }
    }

    /**
     * Navigation to Support page
     * @param orderId OrderID
     */
    private data class ToSupport(val orderId: Int) : NavDirections {
        override val actionId = OrderNavIds.toSupport
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("orderId", orderId)
                return bundle
            }
    }
}
