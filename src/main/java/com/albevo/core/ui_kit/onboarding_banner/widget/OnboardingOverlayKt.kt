/*
 * Draws a banner with an illustration layered behind its top edge and a close icon instead of a
 * button. renderOverlay stacks renderIllustration and OnboardingBanner in one Box. It fills the
 * text block from the state and wires separate callbacks for a banner tap and a close tap.
 * renderCloseButton draws the close control as a tinted, clickable image.
 */
package com.albevo.core.ui_kit.onboarding_banner.widget

import com.albevo.uicompose.theme.getTypography
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import designsystem.ChipColorTokens
import tokens.ChipTypeTokens
import designsystem.ThemeDimens
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.onboarding_banner.IconOnboardingBannerState

@Composable
fun renderOverlay(
    modifier: Modifier = Modifier,
    state: IconOnboardingBannerState,
    onBannerClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Both children are placed at the top start. The banner is drawn after the illustration, so it
    // covers the illustration wherever padding does not move it aside.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {

        // The illustration is shifted right by state.rowIconPadding converted to dp. For example,
        // 24 places it 24.dp in from the start edge.
        renderIllustration(
            modifier = Modifier.padding(start = state.rowIconPadding.dp),
        )

        // The 9.9.dp top padding leaves that strip of the illustration uncovered above the banner.
        // Changing it changes how much of the illustration shows.
        OnboardingBanner(
            modifier = Modifier.padding(top = 9.9.dp),
            verticalAlignment = Alignment.Top,
            backgroundCorner = 16,
            rightContent = {
                TitledDescription(
                    modifier = Modifier.weight(1f),
                    title = state.title,
                    description = state.description,
                    descriptionStyle = getTypography().caption.regular,
                    verticalSpace = dimensionResource(ThemeDimens.cornerRadius)
                )
            },
            leftContent = {
                renderCloseButton(onClick = onCloseClick)
            },
            backgroundColor = ChipColorTokens.iconBannerVectorColor,
            onBannerClick = onBannerClick
        )
    }
}

@Composable
fun renderCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clipping before clickable keeps the ripple inside the rounded shape. The remembered
    // interaction source survives recomposition.
    Image(
        painter = painterResource(ChipTypeTokens.closeIcon),
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick() }
            ),
        colorFilter = ColorFilter.tint(colorResource(ChipColorTokens.closeIconTint))
    )
}

@Composable
fun renderIllustration(modifier: Modifier = Modifier) {
    // With no size modifier, the image takes the painter's intrinsic size.
    Image(
        painter = painterResource(ChipTypeTokens.illustration),
        contentDescription = null,
        modifier = modifier
    )
}
