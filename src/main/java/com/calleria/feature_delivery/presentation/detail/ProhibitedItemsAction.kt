package com.calleria.feature_delivery.presentation.detail

/**
 * Handler for navigation to prohibited items.
 * Navigates to the prohibited items screen when the link is clicked.
 */
internal class ProhibitedItemsAction(private val navigator: DeliveryDetailNavigator) : Function0<Unit> {
        /**
         * Navigates to the prohibited items screen.
         */
        override fun invoke() {
            // Each click triggers navigation; repeated clicks call the navigator again.
            navigator.navigateToProhibited()
        }
    }
