package com.albevo.core.ui_kit.onboarding_banner.widget

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.onboarding_banner.view.OnboardingBannerState
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import tokens.CoreKitTokens

/**
 * [OnboardingBannerWithButton] is a Composable function that displays an onboarding banner with a button.
 * This banner is interactive, allowing users to interact with it by clicking on it.
 *
 * @param state Texts shown in the banner and on the button
 * @param modifier Modifier for the composable
 * @param onBannerClick Callback to execute when the banner is clicked
 * @param onButtonClick Callback to execute when the button is clicked
 */
@Composable
fun OnboardingBannerWithButton(
    state: OnboardingBannerState,
    modifier: Modifier = Modifier,
    onBannerClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // The outer Box takes a fresh Modifier, not the caller's one; the caller's modifier goes to
    // OnboardingContent so padding and size apply to the banner itself.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // The title slot shows state.title and the button shows state.text.
        OnboardingContent(
            modifier = modifier,
            cornerRadius = CoreKitTokens.Cornerradius,
            verticalAlignment = Alignment.CenterVertically,
            spacing = 20.toInt(),
            onClick = onBannerClick,
            textContent = {
                OnboardingText(
                    title = state.title,
                    description = state.description,
                    titleStyle = getLocalTypography().body.large,
                    titleSpacing = 0.dp,
                    modifier = Modifier.weight(1f),
                )
            },
            buttonContent = {
                OnboardingButton(text = state.text, onClick = onButtonClick)
            },
        )
    }
}

/**
 * Preview only; the toasts let each callback be checked separately when run on a device, showing
 * which of the two clicks fired.
 */
@Preview(showBackground = true)
@Composable
fun OnboardingBannerWithButton_Preview() {
    val state =
        OnboardingBannerState(
            title = "Title",
            description = "Description",
            text = "Text",
        )
    AppTheme {
        val context = LocalContext.current
        // The Column paints the token background so the banner is seen against the app surface
        // colour rather than the preview default.
        Column(
            modifier = Modifier.background(color = colorResource(CoreKitTokens.ColourBG)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OnboardingBannerWithButton(
                state = state,
                modifier = Modifier.padding(10.dp),
                onBannerClick = { Toast.makeText(context, "onBannerClick", Toast.LENGTH_LONG).show() },
                onButtonClick = { Toast.makeText(context, "onButtonClick", Toast.LENGTH_LONG).show() },
            )
        }
    }
}

@Composable
internal fun OnboardingButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Height 40.dp with a 20.dp corner radius gives fully rounded pill ends, since the radius is
    // half the height.
    Button(
        modifier = modifier.height(40.dp),
        onClick = onClick,
        shape = RoundedCornerShape(20.dp),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = colorResource(CoreKitTokens.ColourBrandPrimary),
            ),
    ) {
        // Text colour is set here explicitly because buttonColors only overrides the background,
        // leaving content colour at its default.
        Text(
            text = text,
            style = getLocalTypography().label.large,
            color = colorResource(CoreKitTokens.ColorTextOnPrimary),
        )
    }
}
