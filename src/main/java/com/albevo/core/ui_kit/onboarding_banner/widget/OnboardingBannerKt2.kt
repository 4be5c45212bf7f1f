/*
 * Draws a banner with the state's title and description, plus a pill-shaped action button.
 * renderBanner hands the strings to OnboardingBanner and sends banner taps and button taps to
 * separate callbacks. renderActionButton draws that button.
 */
package com.albevo.core.ui_kit.onboarding_banner.widget

import com.albevo.uicompose.theme.getTypography
import androidx.compose.ui.res.colorResource
import designsystem.ChipColorTokens
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.onboarding_banner.view.ButtonOnboardingBannerState

/**
 * The caller's modifier goes to OnboardingBanner, not to the wrapping Box, so size or padding set
 * by the caller applies to the banner itself.
 */
@Composable
fun renderBanner(
    state: ButtonOnboardingBannerState,
    modifier: Modifier = Modifier,
    onBannerClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Content here is vertically centred and uses body style with no gap under the title,
        // unlike the overlay variant.
        OnboardingBanner(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            backgroundCorner = 20,
            rightContent = {
                TitledDescription(
                    modifier = Modifier.weight(1f),
                    title = state.title,
                    description = state.description,
                    descriptionStyle = getTypography().body.regular,
                    verticalSpace = 0.dp
                )
            },
            leftContent = {
                renderActionButton(
                    text = state.buttonText,
                    onClick = onButtonClick
                )
            },
            backgroundColor = ChipColorTokens.buttonBannerVectorColor,
            onBannerClick = onBannerClick
        )
    }
}

/**
 * Only the background colour is overridden, so other Button colours keep ButtonDefaults values.
 * The label colour is set on the Text.
 */
@Composable
fun renderActionButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // A 20.dp corner radius on a 40.dp height makes both ends fully round.
    Button(
        modifier = modifier.height(40.dp),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(ChipColorTokens.actionButtonBackground)),
        onClick = onClick
    ) {
        Text(
            text,
            color = colorResource(ChipColorTokens.actionButtonText),
            style = getTypography().button.medium
        )
    }
}
