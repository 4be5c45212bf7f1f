/*
 * Builds the parts of a clickable onboarding banner in Compose. Text colour comes from the shared
 * banner token, and padding and spacing come from theme dimension resources. OnboardingBanner
 * draws a rounded, tinted, clickable row holding two caller-supplied slots. TitledDescription
 * supplies a title-over-description column that callers can place in one of those slots.
 */
package com.albevo.core.ui_kit.onboarding_banner.widget

import designsystem.ChipColorTokens
import designsystem.ThemeDimens
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.getTypography

/**
 * Text in the banner text colour, with the typography left to the caller.
 */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle
) {
    Text(
        modifier = modifier,
        text = text,
        color = colorResource(ChipColorTokens.bannerText),
        style = style
    )
}

/**
 * Same colour as StyledText, but the style is fixed to the theme's primary title typography.
 */
@Composable
fun TitleText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        modifier = modifier,
        text = text,
        color = colorResource(ChipColorTokens.bannerText),
        style = getTypography().title().primary()
    )
}

@Composable
fun TitledDescription(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    descriptionStyle: TextStyle,
    verticalSpace: Dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(text = title)
        // The gap between title and description is set by the caller and is zero if verticalSpace
        // is 0.dp.
        Spacer(modifier = Modifier.height(verticalSpace))
        StyledText(text = description, style = descriptionStyle)
    }
}

/**
 * backgroundCorner is a radius in dp given as a plain Int, for example 12 becomes 12.dp.
 * backgroundColor must be a colour resource id, because it goes through colorResource.
 */
@Composable
fun OnboardingBanner(
    modifier: Modifier = Modifier,
    onBannerClick: () -> Unit,
    verticalAlignment: Alignment.Vertical,
    backgroundCorner: Int,
    backgroundColor: Int,
    rightContent: @Composable RowScope.() -> Unit,
    leftContent: @Composable RowScope.() -> Unit
) {
    val rippleIndication = ripple()
    // The source is remembered, so the same instance persists across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here. clip comes first, so the ripple and the background stay inside
    // the rounded shape. padding comes last, so the whole padded area is tinted and clickable.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(backgroundCorner.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = { onBannerClick() }
            )
            .background(colorResource(backgroundColor))
            .padding(
                start = dimensionResource(ThemeDimens.bannerPaddingStart),
                end = dimensionResource(ThemeDimens.bannerPadding),
                top = dimensionResource(ThemeDimens.bannerPadding),
                bottom = dimensionResource(ThemeDimens.bannerPadding)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment
    ) {
        // rightContent is laid out first, at the start edge. leftContent follows after the fixed
        // spacer.
        rightContent()
        Spacer(modifier = Modifier.width(dimensionResource(ThemeDimens.bannerItemsSpacing)))
        leftContent()
    }
}
