/*
 * Navigation requests the FAQ view model sends to its fragment; Back is the only one.
 */
package com.calleria.forefront.account.presentation.loyalty.faq

sealed interface LoyaltyFaqNavigation {
    data object Back : LoyaltyFaqNavigation
}
