/*
 * Holds the banner text, a visibility flag and the icon row padding value.
 */
package com.albevo.core.ui_kit.onboarding_banner

data class IconOnboardingBannerState(
    val title: String = "",
    val description: String = "",
    val showOnboarding: Boolean = true,
    val rowIconPadding: Int = 30
)
