package com.calleria.feature_delivery.presentation.detail

/**
 * Handler for navigation to the privacy policy screen.
 * Navigates to the privacy policy screen when the link is clicked.
 */
internal class PrivacyPolicyAction(private val navigator: DeliveryDetailNavigator) : Function0<Unit> {
        /**
         * Navigates to the privacy policy screen.
         */
        override fun invoke() {
            // Each click triggers navigation; repeated clicks call the navigator again.
            navigator.navigateToTerms()
        }
    }
