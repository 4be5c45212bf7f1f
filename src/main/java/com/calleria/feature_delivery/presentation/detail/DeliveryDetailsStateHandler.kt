package com.calleria.feature_delivery.presentation.detail

import app.state3.DeliveryDetailsState

/**
 * Handler for delivery details state changes.
 * Renders the delivery fragment UI based on current state.
 */
internal class DeliveryDetailsStateHandler(private val receiver: DeliveryDetailFragment) : Function1<DeliveryDetailsState, Unit> {
        /**
         * Renders the delivery fragment UI based on current state.
         * @param state Current state of the delivery details UI
         */
        override fun invoke(state: DeliveryDetailsState) {
            // Each emitted state is passed straight to the fragment, so rendering must tolerate
            // repeated or unchanged states.
            receiver.renderDeliveryDetails(state)
        }
    }
