/*
 * Single entry point a screen calls to show its banner or check it again.
 */
package com.albevo.core.ui_kit.onboarding_banner

interface OnboardingShowingInListDelegate {
    fun show()
}
