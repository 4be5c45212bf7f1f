/*
 * Builds two onboarding banner variants in Compose: one with a trailing action button, and one
 * with a close icon laid over a decorative row image. Both variants pass their text and trailing
 * control into OnboardingContent, a rounded, clickable, colored Row. OnboardingContent composes a
 * text column, a fixed-width spacer, then the trailing slot. Colors, icons and sizes are resource
 * ids from AlertTokens, AlertColors and DimenResIds, resolved during composition. Typography comes
 * from getLocalTypography, and the preview wraps both banners in AppTheme.
 */
package com.albevo.core.ui_kit.onboarding_banner

import resources.AlertColors
import resources.AlertTokens
import resources.DimenResIds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

/**
 * Button variant: the caller's modifier goes to the card Row, not the outer Box. It uses a 20dp
 * corner, centers children vertically, sets the description in body regular and puts no gap under
 * the title.
 */
@Composable
fun OnboardingBannerWithButton(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    buttonText: String,
    onBannerClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    Box(contentAlignment = Alignment.Center) {
        // The button is passed as leftContent, which OnboardingContent composes last, so it sits
        // at the row's end after the text.
        OnboardingContent(
            modifier = modifier,
            onBannerClick = onBannerClick,
            verticalAlignment = Alignment.CenterVertically,
            cornerRadius = 20,
            backgroundColor = AlertTokens.bannerBackground,
            leftContent = {
                OnboardingButton(text = buttonText, onClick = onButtonClick)
            },
            rightContent = {
                OnboardingText(
                    modifier = Modifier.weight(1f),
                    title = title,
                    description = description,
                    descriptionStyle = getLocalTypography().body.regular,
                    spacing = 0.dp,
                )
            },
        )
    }

}

/**
 * Icon variant: the caller's modifier sizes the outer Box. iconStartPadding is read as dp, so the
 * default of 30 becomes 30.dp.
 */
@Composable
fun OnboardingBannerWithIcon(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    onBannerClick: () -> Unit,
    onCloseClick: () -> Unit,
    iconStartPadding: Int = 30
) {
    // Box draws children in declaration order, so the row image is drawn first and the card is
    // painted over any part of it they share.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The padding is part of the centered child, so the image itself shifts by half of it.
        // With the default 30, the image's center lands 15dp right of the Box center.
        OnboardingRowIcon(
            modifier = Modifier.padding(start = iconStartPadding.dp),
        )
        // The 9.9dp top padding pushes the card down inside the Box, leaving a strip above it
        // where nothing covers the row image.
        OnboardingContent(
            modifier = Modifier.padding(top = 9.9f.dp),
            onBannerClick = onBannerClick,
            verticalAlignment = Alignment.Top,
            cornerRadius = 16,
            backgroundColor = AlertTokens.bannerIconBackground,
            leftContent = {
                OnboardingIcon(onClick = onCloseClick)
            },
            rightContent = {
                OnboardingText(
                    modifier = Modifier.weight(1f),
                    title = title,
                    description = description,
                    descriptionStyle = getLocalTypography().caption.regular,
                    spacing = dimensionResource(DimenResIds.textSpacing),
                )
            },
        )
    }
}

/**
 * backgroundColor is a color resource id and cornerRadius is a count of dp. Modifier order matters
 * here. Clip comes before clickable and background, so both the ripple and the fill follow the
 * rounded corners. Padding comes last, so the content inset stays inside the tappable, colored
 * area.
 */
@Composable
fun OnboardingContent(
    modifier: Modifier = Modifier,
    onBannerClick: () -> Unit,
    verticalAlignment: Alignment.Vertical,
    cornerRadius: Int,
    backgroundColor: Int,
    rightContent: @Composable RowScope.() -> Unit,
    leftContent: @Composable RowScope.() -> Unit,
) {
    // Both callers give the text weight(1f), which takes all leftover width, so SpaceBetween has
    // no free space left to distribute.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onBannerClick() },
            )
            .background(color = colorResource(backgroundColor))
            .padding(
                start = dimensionResource(DimenResIds.startPadding),
                top = dimensionResource(DimenResIds.contentPadding),
                end = dimensionResource(DimenResIds.contentPadding),
                bottom = dimensionResource(DimenResIds.contentPadding),
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = verticalAlignment,
    ) {
        // A tap on the trailing control goes to that control's own click handler. A tap anywhere
        // else in the row goes to onBannerClick.
        rightContent()
        Spacer(modifier = Modifier.width(dimensionResource(DimenResIds.spacerWidth)))
        leftContent()
    }
}

/**
 * Stacks the title above the description, with a gap equal to spacing. A spacing of 0.dp puts the
 * two lines directly together.
 */
@Composable
fun OnboardingText(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    descriptionStyle: TextStyle,
    spacing: Dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OnboardingTitle(text = title)
        Spacer(modifier = Modifier.height(spacing))
        OnboardingDescription(
            text = description,
            style = descriptionStyle
        )
    }

}

/**
 * The title style is fixed at caption bold in textColor, so both banner variants share the same
 * title look.
 */
@Composable
fun OnboardingTitle(
    modifier: Modifier = Modifier,
    text: String,

    ) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(AlertTokens.textColor),
        style = getLocalTypography().caption.bold
    )
}

/**
 * The color is fixed to textColor, and only the style varies by variant: body regular beside the
 * button, caption regular beside the icon.
 */
@Composable
fun OnboardingDescription(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(AlertTokens.textColor),
        style = style
    )
}

/**
 * A corner radius of 20dp on a 40dp-high button is half its height, which gives a pill shape.
 */
@Composable
fun OnboardingButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Only backgroundColor is overridden, and the label's color is set directly on its Text.
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(AlertTokens.buttonBackground),
        ),
    ) {
        Text(
            text = text,
            color = colorResource(AlertTokens.buttonText),
            style = getLocalTypography().button.bold
        )
    }
}

/**
 * The close icon has a null contentDescription, so accessibility services do not announce it.
 */
@Composable
fun OnboardingIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The icon is tinted with the banner's textColor, so it matches the text. Clipping before
    // clickable keeps its ripple inside the 20dp rounded shape.
    Image(
        painter = painterResource(AlertColors.closeIcon),
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick() },
            ),
        colorFilter = ColorFilter.tint(colorResource(AlertTokens.textColor))
    )
}

/**
 * The row image is purely decorative: it has no click handler and no content description.
 */
@Composable
fun OnboardingRowIcon(
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(AlertColors.rowIcon),
        contentDescription = null,
        modifier = modifier,
    )
}

/**
 * Shows both variants 16dp apart on a white background, using placeholder text and callbacks that
 * do nothing.
 */
@Composable
fun OnboardingBannerPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .padding(dimensionResource(DimenResIds.contentPadding)),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            OnboardingBannerWithButton(
                title = "Lorem ipsum dolor sit",
                description = "Consectetur adipiscing elit sed do eiusmod tempor",
                buttonText = "Text",
                onButtonClick = {},
                onBannerClick = {}
            )
            // iconStartPadding is left at its default of 30.
            OnboardingBannerWithIcon(
                title = "Lorem ipsum dolor sit",
                description = "Consectetur adipiscing elit sed do eiusmod tempor",
                onCloseClick = {},
                onBannerClick = {}
            )
        }
    }
}
