/*
 * Holds shared composable lambdas: a grid cell that draws LogoMark whatever its index, and a
 * four-cell skeleton preview.
 */
package com.obnerel.albevo.favorites.main.presentation.content

import androidx.compose.runtime.Composable
import com.calleria.core.merchant.ui.compose.promotionPlaceholder as LogoMark

object FavoritesScreenComposables {

    val gridItemContent: @Composable (index: Int) -> Unit = {
        LogoMark()
    }

    val skeletonPreviewContent: @Composable () -> Unit = {
        FavoritesSkeleton.SkeletonGrid(4)
    }

}
