/*
 * Lists the navigation outcomes for guest onboarding as a sealed set, so a `when` over them can be
 * exhaustive. Objects stand for targets with no data, and data classes carry their launcher, login
 * params or message.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding

import com.calleria.login.domain.model.LoginNavigationParams
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher

sealed interface GuestOnboardingNavigation {
    data object NavigateBack : GuestOnboardingNavigation
    data object NavigateToConfirmationDialog : GuestOnboardingNavigation
    data class NavigateToLogin(private val loginNavigationParams: LoginNavigationParams) :
        GuestOnboardingNavigation
    data class NavigateToErrorModal(val launcher: GroupOrderStatesLauncher) :
        GuestOnboardingNavigation
    data object NavigateToMerchantPage : GuestOnboardingNavigation
    /**
     * The message is nullable, so a toast may have no text.
     */
    data class ShowErrorToast(val message: String?) : GuestOnboardingNavigation
}
