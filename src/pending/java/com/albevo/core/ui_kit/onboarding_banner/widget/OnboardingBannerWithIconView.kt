/*
 * Draws an onboarding banner as a Box that layers a decorative icon under a content area, which
 * holds the title and description text and a tappable close icon. OnboardingBannerState supplies
 * the text and the icon's start inset. Banner taps go to onBannerClick and close taps go to
 * onCloseClick, so the caller owns both reactions. The preview builds a sample state inside the
 * theme and shows a toast for each callback.
 */
package com.albevo.core.ui_kit.onboarding_banner.widget

import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.core.ui_kit.onboarding_banner.OnboardingBannerState
import com.albevo.uicompose.theme.ThemeProvider
import com.albevo.uicompose.theme.getLocalTypography

import resources.AlertColors
import resources.DimenResIds
import resources.DrawableResIds

@Composable
fun OnboardingBannerWithIcon(
    modifier: Modifier = Modifier,
    state: OnboardingBannerState,
    onBannerClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Box stacks its children, so the content added second draws over the row icon, and both start
    // from the top-start corner.
    Box(modifier = modifier) {
        // iconPadding is a plain Int turned into dp, so a value of 30 insets the icon 30.dp from
        // the start edge.
        OnboardingRowIcon(
            modifier = Modifier.padding(
                start = state.iconPadding.dp,
            )
        )
        // The 9.9.dp top padding places the content below the Box's top edge instead of level with
        // the icon.
        OnboardingContent(
            modifier = Modifier.padding(top = 9.9.dp),
            onClick = onBannerClick,
            verticalAlignment = Alignment.Top,
            titleMaxLines = 16,
            titleColor = AlertColors.onboarding_title,
            infoContent = {
                OnboardingText(
                    Modifier.weight(1f),
                    state.bannerTitle,
                    state.bannerDescription,
                    getLocalTypography().title.bold,
                    dimensionResource(DimenResIds.banner_text_spacing)
                )
            },
            rightContent = {
                OnboardingIcon(
                    onClick = onCloseClick
                )
            },
        )
    }
}

/**
 * contentDescription is null, so accessibility services skip this icon.
 */
@Composable
fun OnboardingRowIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(DrawableResIds.ic_onboarding),
        contentDescription = null,
        modifier = modifier,
    )
}

/**
 * The clip comes before clickable, so the ripple stays inside the 20.dp rounded shape instead of
 * spreading as a rectangle.
 */
@Composable
fun OnboardingIcon(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Image(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onClick() }
            ),
        painter = painterResource(DrawableResIds.ic_close),
        contentDescription = null,
        colorFilter = ColorFilter
            .tint(colorResource(AlertColors.close_icon_tint)),
    )
}

@Preview
@Composable
fun OnboardingBannerWithIcon_Preview() {
    val state = OnboardingBannerState(
        bannerTitle = "Title",
        bannerDescription = "Description",
        iconPadding = 30,
    )
    ThemeProvider {
        // The context is read here during composition because the toast lambdas run later, outside
        // composition, where LocalContext cannot be read.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .background(colorResource(AlertColors.preview_background))
        ) {
            // The fixed 280.dp width gives the banner a bounded size to lay out against in the
            // preview.
            OnboardingBannerWithIcon(
                modifier = Modifier
                    .padding(10.dp)
                    .width(280.dp),
                state = state,
                onBannerClick = {
                    Toast.makeText(
                        context, "onBannerClick",
                        Toast.LENGTH_LONG
                    ).show()
                },
                onCloseClick = {
                    Toast.makeText(
                        context, "onCloseClick",
                        Toast.LENGTH_LONG
                    ).show()
                },
            )
        }
    }
}
