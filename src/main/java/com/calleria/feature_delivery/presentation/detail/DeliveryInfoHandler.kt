package com.calleria.feature_delivery.presentation.detail

import app.delivery.order.DeliveryInformation

/**
 * Handler for delivery information updates.
 * Forwards loaded delivery information to the fragment.
 */
internal class DeliveryInfoHandler(private val receiver: DeliveryDetailFragment) : Function1<DeliveryInformation, Unit> {
        /**
         * Passes the delivery information to the fragment.
         * @param deliveryInfo The loaded delivery information
         */
        override fun invoke(deliveryInfo: DeliveryInformation) {
            // Every loaded delivery information value replaces the item tags through the fragment;
            // nothing is filtered or cached here.
            receiver.updateItemTags(deliveryInfo)
        }
    }
