/*
 * Fills the screen with a two-column grid of count identical cells, each drawn by
 * ComposingUtils.logoMarkSlot, using the same background, side and bottom padding and cell gaps as
 * ProductListGrid.
 */
package com.obnerel.albevo.favorites.product_list.presentation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.widgets.CommonGrid as GridWidgets
import app.ui.constants.AppColors as ThemeColors
import app.ui.constants.Dimens as ThemeDimens

/**
 * The list holds only the indices 0 until count and carries no data, so count 0 gives an empty
 * grid and a negative count makes List throw IllegalArgumentException; spacing sets only the top
 * padding.
 */
@Composable
fun LoadingPlaceholders(
    count: Int,
    spacing: Dp = 0.dp
) {
    // Background comes before padding in the chain, so the screen colour also fills the padded
    // border.
    GridWidgets(
        // One placeholder cell per index
        items = List(count) { it },
        columns = 2,
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = ThemeColors.screenBackground))
            .padding(
                start = dimensionResource(id = ThemeDimens.contentSpacing),
                top = spacing,
                end = dimensionResource(id = ThemeDimens.contentSpacing),
                bottom = dimensionResource(id = ThemeDimens.contentSpacing)
            ),
        verticalSpacing = dimensionResource(id = ThemeDimens.contentSpacing),
        horizontalSpacing = dimensionResource(id = ThemeDimens.contentSpacing),
        item = ComposingUtils.logoMarkSlot,
    )
}
