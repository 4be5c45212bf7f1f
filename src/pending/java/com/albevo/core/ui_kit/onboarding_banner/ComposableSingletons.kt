/*
 * Holds a composable lambda that lays out both onboarding banner variants in a column on a preview
 * background colour. The first variant has a close action and the second has a button. Every
 * callback shows a long toast naming itself, so each handler's wiring can be checked by hand.
 */
package com.albevo.core.ui_kit.onboarding_banner

import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import resources.AlertTokens

// Demo content showing both banner variants, reporting clicks with toasts
internal val bannerContent: @Composable () -> Unit = {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(color = colorResource(AlertTokens.bannerPreviewBackground)),
    ) {
        // The context is read once during composition because the click lambdas run later, outside
        // composition, where LocalContext cannot be read. requiredWidth forces 280dp regardless of
        // the column's constraints.
        OnboardingBannerWithIcon(
            modifier = Modifier
                .padding(10.dp)
                .requiredWidth(280.dp),
            icon = "Title",
            text = "Description",
            onBannerClick = {
                Toast.makeText(context, "onBannerClick", Toast.LENGTH_LONG)
                    .show()
            },
            onCloseClick = {
                Toast.makeText(context, "onCloseClick", Toast.LENGTH_LONG)
                    .show()
            },
        )
        // This variant gets only padding, so its width follows its own content and the column's
        // constraints.
        OnboardingBannerWithButton(
            modifier = Modifier.padding(10.dp),
            title = "Title",
            summary = "Description",
            buttonText = "Text",
            onBannerClick = {
                Toast.makeText(context, "onBannerClick", Toast.LENGTH_LONG)
                    .show()
            },
            onButtonClick = {
                Toast.makeText(context, "onButtonClick", Toast.LENGTH_LONG)
                    .show()
            },
        )
    }
}
