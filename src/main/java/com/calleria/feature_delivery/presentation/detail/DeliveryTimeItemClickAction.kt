package com.calleria.feature_delivery.presentation.detail

/**
 * Click handler for the delivery time item.
 * Forwards clicks on the delivery time item to the fragment.
 */
internal class DeliveryTimeItemClickAction(private val receiver: DeliveryDetailFragment) : Function0<Unit> {
        /**
         * Handles clicks on the delivery time item.
         */
        override fun invoke() {
            // Runs on every click; the fragment decides whether the dialog opens, this class holds
            // no state of its own.
            receiver.openDeliveryTimeDialog()
        }
    }
