package com.albevo.core.ui_kit.onboarding_banner.view

/**
 * Empty-string defaults render a banner with no text until state is set.
 */
data class ButtonOnboardingBannerState(
    val title: String = "",
    val description: String = "",
    val buttonText: String = ""
)
