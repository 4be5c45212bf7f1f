/*
 * Draws a centered problem or empty-state block from a ProblemComponentState: an icon, an optional
 * title, a description and an optional action button, stacked in a Column. It first picks four
 * color resource ids from the style flag. Every later element reads those ids through
 * colorResource. Null title or button ids leave that element out entirely. The horizontal padding
 * applies to the title and description only.
 */
package com.albevo.uicompose.widgets.problem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.rippleClickable as clickable2
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalCustomColors
import com.albevo.uicompose.theme.getLocalTypography
import kotlin.properties.Delegates
import resources.Colors
import resources.Dimens
import resources.Drawables
import resources.Strings

@Composable
fun ProblemComponent(
    problemState: ProblemComponentState,
    modifier: Modifier = Modifier,
    paddingHorizontal: Dp = 0.dp
) {
    // These hold color resource ids, not Color values. With Delegates.notNull, reading one before
    // it is set throws, but both branches of the when below assign all four.
    var iconColor: Int by Delegates.notNull()
    var titleColor: Int by Delegates.notNull()
    var subtitleColor: Int by Delegates.notNull()
    var buttonColor: Int by Delegates.notNull()
    when {
        // The black style ignores descriptionTextColor. The icon and the button share one accent
        // id here.
        problemState.isBlackStyle -> {
            iconColor = Colors.blackStyleAccent
            titleColor = Colors.blackStyleTitle
            subtitleColor = Colors.blackStyleSubtitle
            buttonColor = Colors.blackStyleAccent
        }

        else -> {
            iconColor = Colors.defaultIcon
            titleColor = Colors.defaultTitle
            // Only the default style takes the caller's description color.
            subtitleColor = problemState.descriptionTextColor
            buttonColor = Colors.defaultButton
        }
    }
    Column(
        modifier = modifier
    ) {
        // Multi-color icons keep their own colors instead of being tinted
        val iconTint = if (problemState.isMultiColorIcon) Color.Unspecified else colorResource(iconColor)
        Icon(
            painter = painterResource(problemState.iconResId),
            contentDescription = "Problem image dino",
            modifier = if (problemState.iconSize != IconSize.NORMAL) {
                Modifier.size(problemState.iconSize.size.dp)
            } else {
                Modifier
                    .wrapContentSize()
            }.align(Alignment.CenterHorizontally),
            tint = iconTint
        )
        // When titleResId is null, no title is drawn and the description sits 8dp below the icon.
        problemState.titleResId?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = paddingHorizontal, top = 12.dp, end = paddingHorizontal),
                style = getLocalTypography().headline.bold,
                textAlign = TextAlign.Center,
                color = colorResource(titleColor)
            )
        }
        // The description is always shown, so descriptionResId must be a valid string resource.
        Text(
            text = stringResource(problemState.descriptionResId),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = paddingHorizontal, top = 8.dp, end = paddingHorizontal),
            style = getLocalTypography().large.regular,
            textAlign = TextAlign.Center,
            color = colorResource(subtitleColor)
        )
        // When actionButtonTextResId is null, no button is drawn and onAction is never attached.
        problemState.actionButtonTextResId?.let { buttonTextRes ->
            val buttonShape = RoundedCornerShape(dimensionResource(Dimens.buttonCornerRadius))
            // Modifier order matters here. Padding comes before background, so the 8dp and 12dp
            // margins stay outside the colored shape. Clip comes before the click handler, so the
            // ripple stays inside the rounded corners. Height sets the button height, excluding
            // the outer padding.
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 8.dp, top = 12.dp, end = 8.dp)
                    .background(color = colorResource(buttonColor), shape = buttonShape)
                    .clip(buttonShape)
                    .height(dimensionResource(Dimens.buttonHeight))
                    .clickable2(
                        rippleColor = colorResource(getLocalCustomColors().rippleColor),
                        onClick = problemState.onAction
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The label uses the title color, not the button color. maxLines = 1 keeps the
                // fixed-height button from growing with long text.
                Text(
                    text = stringResource(buttonTextRes),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 40.dp),
                    style = getLocalTypography().large.bold,
                    color = colorResource(titleColor),
                    maxLines = 1
                )
            }
        }
    }
}


/**
 * The preview is wrapped in AppTheme so the component's typography and custom-color lookups have a
 * theme to read.
 */
@Preview
@Composable
private fun Preview_ProblemNormalComponent() {
    AppTheme {
        ProblemComponent(
            ProblemComponentState(
                iconResId = Drawables.problemIcon,
                titleResId = Strings.codes,
                descriptionResId = Strings.codes
            )
        )
    }
}

/**
 * This preview passes no iconSize, so it renders with the default NORMAL size.
 */
@Preview
@Composable
private fun Preview_ProblemBigComponent() {
    AppTheme {
        ProblemComponent(
            ProblemComponentState(
                iconResId = Drawables.problemIcon,
                titleResId = Strings.codes,
                descriptionResId = Strings.codes
            )
        )
    }
}
