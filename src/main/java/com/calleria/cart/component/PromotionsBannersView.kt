/*
 * Shows a horizontally paged carousel of cart promotion banners inside an Android view that hosts
 * Compose content. The view starts hidden, and showBanners makes it visible only for a successful
 * result that holds at least one banner. Each pager page draws one banner and hands that banner
 * back to the caller's click callback.
 */
package com.calleria.cart.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.albevo.uicompose.widgets.cartPromoBanners.CartPromotionBannerView
import app.ui.binding9.ComposeHostBinding
import androidx.compose.ui.res.dimensionResource
import app.cart3.CartPromotionBanner
import resources.DimenRes
import app.result2.Result2
import theme.AppTheme

class PromotionsBannersView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = ComposeHostBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Hidden from construction, so nothing appears until showBanners receives a successful
        // non-empty list.
        isGone = true
    }

    @OptIn(ExperimentalFoundationApi::class)
    fun showBanners(resource: Result2<List<CartPromotionBanner>>, onBannerClick: (CartPromotionBanner) -> Unit) {
        if (resource is Result2.Success) {
            if (resource.data.isEmpty()) {
                isGone = true
            } else {
                isVisible = true
                // Calling setContent again replaces the previous composition, so each successful
                // call rebuilds the pager from the new list.
                binding.composeView.setContent {
                    AppTheme {
                        HorizontalPager(
                            state = rememberPagerState {
                                // The page count comes from the list size: three banners give
                                // pages 0, 1 and 2, and each page indexes resource.data directly.
                                resource.data.size
                            },
                            contentPadding = PaddingValues(horizontal = dimensionResource(DimenRes.pagerHorizontalPadding)),
                            pageSpacing = dimensionResource(DimenRes.pagerPageSpacing),
                            pageContent = { page ->
                                resource.data[page].run {
                                    // Inside run the banner is the receiver, so the this passed to
                                    // onBannerClick is the banner shown on that page.
                                    CartPromotionBannerView(
                                        imageUrl = this.iconUrl,
                                        title = this.title,
                                        subtitle = this.subtitle,
                                        onClick = {
                                            onBannerClick(this)
                                        }
                                    )
                                }
                            }
                        )
                    }
                }
            }
        } else {
            // Any result other than Success hides the view, the same as an empty list.
            isGone = true
        }
    }

}
