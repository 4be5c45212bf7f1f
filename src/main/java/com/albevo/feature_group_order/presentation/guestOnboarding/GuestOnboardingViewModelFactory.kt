package com.albevo.feature_group_order.presentation.guestOnboarding

import com.calleria.utils.ViewModelCreator

/**
 * Factory interface for creating view models associated with the Guest Onboarding
 * process in the context of Group Order flows.
 */
interface GuestOnboardingViewModelFactory : ViewModelCreator<GuestGroupOrderViewModel>
