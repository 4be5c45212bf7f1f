/*
 * Builds the pieces of a clickable onboarding banner with Compose. OnboardingContent draws the
 * rounded, colored, padded row that handles taps and places two caller-supplied slots side by
 * side. OnboardingText stacks OnboardingTitle and OnboardingDescription in a centered column. Both
 * text pieces take their color from the same color resource.
 */
package com.albevo.core.ui_kit.onboarding_banner.widget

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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.albevo.core.ui_kit.R
import com.albevo.uicompose.theme.getLocalTypography

@Composable
internal fun OnboardingContent(
    modifier: Modifier = Modifier,
    onBannerClick: () -> Unit,
    verticalAlignment: Alignment.Vertical,
    cornerRadius: Int,
    backgroundColor: Int,
    rightContent: @Composable (RowScope.() -> Unit),
    leftContent: @Composable (RowScope.() -> Unit)
) {

    // cornerRadius is read as dp, so a value of 12 gives corners of 12.dp.
    val borderShape: Shape = RoundedCornerShape(cornerRadius.dp)

    // Clipping comes before clickable, so the ripple stays inside the rounded corners. Padding
    // comes after background, so the color and the touch area both cover the padded region.
    Row(
        modifier = modifier
            .clip(borderShape)
            .clickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onBannerClick() },
            )
            .background(
                color = colorResource(id = backgroundColor)
            )
            .padding(
                top = dimensionResource(id = R.dimen.padding_large),
                bottom = dimensionResource(id = R.dimen.padding_large),
                start = dimensionResource(id = R.dimen.padding_extra_extra_large),
                end = dimensionResource(id = R.dimen.padding_large)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment,
    ) {
        // rightContent is drawn first, at the start edge, then the spacer, then leftContent.
        rightContent()
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_large)))
        leftContent.invoke(this)
    }
}

@Composable
internal fun OnboardingText(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    descriptionStyle: TextStyle,
    descriptionHeight: Dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OnboardingTitle(
            text = title
        )
        // descriptionHeight sets the gap between the title and the description, not the height of
        // the description.
        Spacer(modifier = Modifier.height(descriptionHeight))
        OnboardingDescription(
            text = description,
            style = descriptionStyle,
        )
    }
}

@Composable
internal fun OnboardingTitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The text style is fixed to the theme's bold title style, so callers can change only the
    // modifier and the text.
    Text(
        modifier = modifier,
        text = text,
        color = colorResource(id = R.color.onboardingTitle),
        style = getLocalTypography().title.bold,
    )
}

@Composable
internal fun OnboardingDescription(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
) {
    // The caller supplies the style, but the color is fixed to the same resource the title uses.
    Text(
        modifier = modifier,
        text = text,
        color = colorResource(id = R.color.onboardingTitle),
        style = style,
    )
}
