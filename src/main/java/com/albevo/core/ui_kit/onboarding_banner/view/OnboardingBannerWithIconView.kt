/*
 * Shows the icon onboarding banner as a Compose view that fades in and out with
 * uiState.showOnboarding. The list delegate drives it: it sets uiState, wires onCloseClick and
 * moves the whole view with setBannerMargins so the overlay sits at the anchor item.
 */
package com.albevo.core.ui_kit.onboarding_banner.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import com.calleria.utils.show
import com.albevo.core.ui_kit.onboarding_banner.IconOnboardingBannerState
import com.albevo.core.ui_kit.onboarding_banner.widget.renderOverlay
import theme.AppTheme

class OnboardingBannerWithIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state; toggling showOnboarding runs the fade animation instead of removing the view.
     */
    var uiState by mutableStateOf(IconOnboardingBannerState())

    var onCloseClick: () -> Unit = { }

    @Composable
    override fun Content() {
        AppTheme {
            // Both fades last 500 ms and run from or to full transparency.
            AnimatedVisibility(
                visible = uiState.showOnboarding,
                enter = fadeIn(animationSpec = tween(500), initialAlpha = 0f),
                exit = fadeOut(animationSpec = tween(500), targetAlpha = 0f),
            ) {
                // Fixed 280 dp width, offset 16 dp from the left and 48 dp down from the view's
                // own origin; taps on the body do nothing.
                renderOverlay(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 48.dp)
                        .width(280.dp),
                    state = uiState, onBannerClick = { }, onCloseClick = onCloseClick
                )
            }
        }
    }

    /**
     * Acts only when the parent supplied margin layout params; otherwise the view is neither moved
     * nor shown. Reassigning layoutParams lets the parent see the new margins.
     */
    fun setBannerMargins(leftMargin: Int, topMargin: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = leftMargin
            params.topMargin = topMargin
            layoutParams = params
            show()
            requestLayout()
        }
    }

    companion object
}
