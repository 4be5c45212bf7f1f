/*
 * Hosts the button onboarding banner as a Compose view inside a classic View hierarchy, drawing
 * renderBanner inside AppTheme with themed horizontal and vertical padding.
 */
package com.albevo.core.ui_kit.onboarding_banner.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.dimensionResource
import com.albevo.core.ui_kit.onboarding_banner.widget.renderBanner
import dimens.ThemeDimens
import theme.AppTheme

class OnboardingBannerWithButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state, so assigning a new copy recomposes the banner.
     */
    var uiState by mutableStateOf(ButtonOnboardingBannerState())

    /**
     * Plain fields, not state: a new lambda is picked up only when Content next recomposes.
     */
    var onBannerClick: () -> Unit = { }
    var onButtonClick: () -> Unit = { }

    @Composable
    override fun Content() {
        AppTheme {
            // This call mixes named and positional arguments, so modifier must stay renderBanner's
            // second parameter.
            renderBanner(
                uiState,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(ThemeDimens.bannerPaddingHorizontal),
                    vertical = dimensionResource(ThemeDimens.bannerPaddingVertical)
                ),
                onBannerClick,
                onButtonClick
            )
        }
    }
}
