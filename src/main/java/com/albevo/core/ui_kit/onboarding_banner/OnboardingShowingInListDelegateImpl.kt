/*
 * Places an icon onboarding banner over a RecyclerView, anchored to the view that
 * findFirstReplacementItem returns. show() asks isOnboardingBannerNotShown whether to display it;
 * if so, it fades the banner in, moves it to the anchor's coordinates and listens for scroll
 * changes so the banner follows the anchor. Closing the banner, or scrolling its anchor away, sets
 * showOnboarding to false and calls setOnboardingBannerShown, so the caller decides how that is
 * remembered.
 */
package com.albevo.core.ui_kit.onboarding_banner

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.pxToDp
import com.albevo.core.ui_kit.onboarding_banner.view.OnboardingBannerWithIconView

class OnboardingShowingInListDelegateImpl(
    state: IconOnboardingBannerState,
    private val onboardingBanner: OnboardingBannerWithIconView,
    private val contentList: RecyclerView,
    private val iconPaddingEnabled: Boolean = true,
    private val findFirstReplacementItem: () -> View?,
    private val isOnboardingBannerNotShown: () -> Boolean,
    private val setOnboardingBannerShown: () -> Unit
) : OnboardingShowingInListDelegate {

    init {
        // Wires the close button to the same hide path used when the anchor scrolls away.
        onboardingBanner.onCloseClick = ::hideOnboardingBanner
        onboardingBanner.uiState = state
    }

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { onScrollChanged() }

    override fun show() {
        if (isOnboardingBannerNotShown()) {
            onboardingBanner.uiState = onboardingBanner.uiState.copy(showOnboarding = true)
            onboardingBanner.isVisible = true
            positionBannerNear(onboardingBanner, findFirstReplacementItem())
            // Re-anchors on every scroll of the list's view tree; a single listener is kept
            // registered.
            contentList.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            contentList.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        } else {
            // The banner is already marked shown but is still visible, so fade it out and report
            // it shown again.
            if (onboardingBanner.isVisible) {
                hideOnboardingBanner()
            }
        }
    }

    private fun hideOnboardingBanner() {
        onboardingBanner.uiState = onboardingBanner.uiState.copy(showOnboarding = false)
        setOnboardingBannerShown()
    }

    /**
     * A null anchor leaves the banner where it is. With MAGIC at 100, an anchor at y = -50 keeps
     * the banner at margins (x, -50), while an anchor at y = -150 hides it.
     */
    private fun positionBannerNear(banner: OnboardingBannerWithIconView, anchor: View?) {
        anchor?.let { anchorView ->
            val (x, y) = anchorView.x.toInt() to anchorView.y.toInt()
            // Hide the banner once its anchor has scrolled too far above the list
            if (y > -MAGIC) {
                banner.setBannerMargins(x, y)
                // Without icon padding, the row padding follows the anchor's x, converted with
                // pxToDp.
                if (!iconPaddingEnabled) {
                    banner.uiState =
                        banner.uiState.copy(rowIconPadding = x.pxToDp())
                }
            } else {
                hideOnboardingBanner()
            }
        }
    }

    private fun onScrollChanged() {
        positionBannerNear(onboardingBanner, findFirstReplacementItem())
    }

    private companion object {
        const val MAGIC = 100
    }
}
