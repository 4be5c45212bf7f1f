package com.calleria.forefront.account.presentation.loyalty.onboarding

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calleria.forefront.R

/**
 * The steps of the loyalty onboarding: the quests flow (FIRST..THIRD) and the points flow
 * (POINTS_FIRST..POINTS_THIRD). Overlays let the user tap back/forward; the last step of each flow
 * shows the terms and the button that finishes the onboarding.
 */
enum class LoyaltyOnboarding(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val buttonText: Int,
    val termsAndConditionsVisible: Boolean,
    val backOverlayVisible: Boolean,
    val forwardOverlayVisible: Boolean,
    @ColorRes val backgroundColor: Int = R.color.loyalty_background,
) {
    FIRST(R.drawable.ic_onboarding, R.string.loyalty_onboarding_first_title, R.string.loyalty_onboarding_first_description, R.string.loyalty_onboarding_next, false, false, true),
    SECOND(R.drawable.quest_closed, R.string.loyalty_onboarding_second_title, R.string.loyalty_onboarding_second_description, R.string.loyalty_onboarding_next, false, true, true),
    THIRD(R.drawable.badge_icon, R.string.loyalty_onboarding_third_title, R.string.loyalty_onboarding_third_description, R.string.loyalty_onboarding_join, true, true, false),
    POINTS_FIRST(R.drawable.loyalty, R.string.loyalty_onboarding_points_first_title, R.string.loyalty_onboarding_points_first_description, R.string.loyalty_onboarding_next, false, false, true),
    POINTS_SECOND(R.drawable.cashback_badge_icon, R.string.loyalty_onboarding_points_second_title, R.string.loyalty_onboarding_points_second_description, R.string.loyalty_onboarding_next, false, true, true),
    POINTS_THIRD(R.drawable.badge_icon, R.string.loyalty_onboarding_points_third_title, R.string.loyalty_onboarding_points_third_description, R.string.loyalty_onboarding_join, true, true, false),
}
