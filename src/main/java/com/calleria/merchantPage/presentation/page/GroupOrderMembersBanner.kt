package com.calleria.merchantPage.presentation.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.onboarding_banner.widget.OnboardingBanner
import com.albevo.core.ui_kit.onboarding_banner.widget.StyledText
import com.albevo.core.ui_kit.onboarding_banner.widget.TitledDescription
import designsystem.ThemeDimens
import resources.AlertTokens
import theme.getTypography

/**
 * The group-order banner of the merchant header: title and members message on the design
 * system's onboarding banner, with the action text as its button. Tapping the banner or the
 * button runs the same action.
 */
@Composable
internal fun GroupOrderMembersBanner(
    title: String,
    message: String,
    actionText: String,
    onActionClick: () -> Unit,
) {
    OnboardingBanner(
        modifier = Modifier.fillMaxWidth(),
        onBannerClick = onActionClick,
        verticalAlignment = Alignment.CenterVertically,
        backgroundCorner = dimensionResource(ThemeDimens.cornerRadius).value.toInt(),
        backgroundColor = AlertTokens.bannerBackground,
        rightContent = {
            TitledDescription(
                modifier = Modifier.weight(1f),
                title = title,
                description = message,
                descriptionStyle = getTypography().body.regular,
                verticalSpace = 0.dp,
            )
        },
        leftContent = {
            TextButton(onClick = onActionClick) {
                StyledText(text = actionText, style = getTypography().button.medium)
            }
        },
    )
}
