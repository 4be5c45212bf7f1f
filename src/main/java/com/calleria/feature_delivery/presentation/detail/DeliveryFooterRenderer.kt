package com.calleria.feature_delivery.presentation.detail

import com.calleria.feature_delivery.presentation.views.deliveryFooter.DeliveryFooterComponent
import com.calleria.feature_delivery.presentation.views.deliveryFooter.DeliveryFooterState

/**
 * Renderer for delivery footer updates.
 * Passes the current footer state to the footer component.
 */
internal class DeliveryFooterRenderer(private val receiver: DeliveryFooterComponent) : Function1<DeliveryFooterState, Unit> {
        /**
         * Renders the footer state on the footer component.
         * @param state Current footer state
         */
        override fun invoke(state: DeliveryFooterState) {
            // The footer component receives every state unchanged; this class keeps only a
            // reference to the component.
            receiver.render(state)
        }
    }
