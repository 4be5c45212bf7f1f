/*
 * Holds two reusable composable slot lambdas: one draws LogoMark and ignores its index, the other
 * shows four loading placeholders.
 */
package com.obnerel.albevo.favorites.product_list.presentation.content

import androidx.compose.runtime.Composable
import com.calleria.core.merchant.ui.compose.promotionPlaceholder as LogoMark

object ComposingUtils {

    val logoMarkSlot: @Composable (index: Int) -> Unit = {
        LogoMark()
    }

    val loadingPlaceholderSlot: @Composable () -> Unit = {
        LoadingPlaceholders(
            count = 4,
        )
    }
}
