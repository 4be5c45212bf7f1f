package com.albevo.feature_group_order.presentation.guestOnboarding

/**
 * Immutable model representing the UI state of the Guest Onboarding screen,
 * to be used for group ordering scenarios.
 *
 * @property merchantName The name of the merchant associated with the group order.
 * @property groupOrderOwnerName The display name of the group order owner.
 * @property address The delivery address for the group order.
 * @property isLoading Indicates whether a loading process is currently active.
 * @property errorMessage An optional error message to display, if any.
 * @property isOnlyRefuseAvailable Determines if only the refuse option is available for the user.
 */
data class GuestGroupOrderState(
    val merchantName: String,
    val groupOrderOwnerName: String,
    val address: String,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isOnlyRefuseAvailable: Boolean = false,
)
