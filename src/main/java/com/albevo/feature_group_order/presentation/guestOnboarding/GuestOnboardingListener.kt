/*
 * Callbacks for the continue and dismiss actions of guest onboarding.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding

interface GuestOnboardingListener {
    fun onClickContinue()
    fun onDismiss()
}
