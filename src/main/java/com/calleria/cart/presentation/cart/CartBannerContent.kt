/*
 * Draws the cart banner in Compose as an EmptyState inside a padded Box. Content() has to run in a
 * composition. The fragment is used only to look up the title and description strings. The message
 * and onClick come from the caller unchanged.
 */
package com.calleria.cart.presentation.cart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.widgets.EmptyState
import resources.NavDimens
import app.navigation.StringRes
import vectorres.DimenResolver

internal class CartBannerContent(private val fragment: CartFragment, private val message: String, private val onClick: () -> Unit) {

    /**
     * This is passed as the fourth EmptyState argument, so that slot gets a callback that does
     * nothing.
     */
    private fun noOp(): Unit = Unit

    @Composable
    fun Content() {
        // Despite its name, startPadding is used only as the top padding. endPadding sets both the
        // bottom and the horizontal padding.
        val startPadding = DimenResolver.dimension(NavDimens.contentTopPadding)
        val endPadding = DimenResolver.dimension(NavDimens.contentPadding)
        // The two padding calls add up. If endPadding is 16dp, the first gives top/bottom insets
        // and the second adds 16dp on the left and right.
        Box(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = startPadding,
                    end = 0.dp,
                    bottom = endPadding
                )
                .padding(
                    horizontal = endPadding,
                    vertical = 0.dp
                )
        ) {
            val title = fragment.getString(StringRes.bannerTitle)
            val description = fragment.getString(StringRes.bannerDescription)
            EmptyState(
                title,
                message,
                description,
                { noOp() },
                onClick,
            )
        }
    }
}
