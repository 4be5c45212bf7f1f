/*
 * Signals that the onboarding view model emits to whoever collects its navigation events.
 */
package com.calleria.forefront.account.presentation.loyalty.onboarding

sealed interface LoyaltyOnboardingEvent {
    object Close : LoyaltyOnboardingEvent

    object LoginRequired : LoyaltyOnboardingEvent

    object Finished : LoyaltyOnboardingEvent

    object Skip : LoyaltyOnboardingEvent
}
