/*
 * Shows the cart promotion banner detail as a Compose dialog using the launcher from its
 * navigation arguments; the close action dismisses it and a tapped link starts an ACTION_VIEW
 * intent for the parsed URL.
 */
package com.calleria.cart.presentation.cartPromoDetail

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.albevo.uicompose.base.ComposeDialogFragment

internal class CartPromoBannerDetailBottomSheet: ComposeDialogFragment() {
    private val navArgs by navArgs<CartPromoBannerDetailBottomSheetArgs>()

    @Composable
    override fun renderContent() {
        CartPromotionBannerDetail(
            cartPromoDetailLauncher = navArgs.launcher,
            onClickClose = { dismiss() },
            onLinkClicked = { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        )
    }
}
