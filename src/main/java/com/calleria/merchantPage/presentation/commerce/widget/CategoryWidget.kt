/*
 * Renders a merchant-page category section as an optional title above a horizontally scrolling row
 * of rounded category images. Clicking an image reports that item's id and CategoryViewType
 * through a callback. CategoryPanel wraps CategoryContent in a Column. CategoryContent decides
 * whether the title shows and pads the row, and CategoryRow sets up the LazyRow and hands tile
 * creation to buildRowItems. The caller's modifier is passed down unchanged and applied to the
 * Column, the title and every image tile.
 */
package com.calleria.merchantPage.presentation.commerce.widget

import components.LoadingOrEmptyView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import catalog.category.MainCategory.SecondVariantMainCategory
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.merchantPage.presentation.commerce.adapter.items.VariantCategoryItem
import com.albevo.uicompose.widgets.RemoteImage
import resources.R

@Composable
fun CategoryPanel(
    state: SecondVariantMainCategory,
    onCategoryClicked: (id: Int, type: CategoryViewType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        CategoryContent(
            state = state,
            onCategoryClicked = onCategoryClicked,
            modifier = modifier
        )
    }
}

@Composable
fun CategoryContent(
    state: SecondVariantMainCategory,
    onCategoryClicked: (id: Int, type: CategoryViewType) -> Unit,
    modifier: Modifier
) {
    // When isHideTitle is true, only the title is dropped; the row below still renders.
    if (!state.isHideTitle)
        LoadingOrEmptyView(
            title = state.title,
            modifier = modifier,
            color = R.color.neutral_90,
        )

    // The Box starts from a fresh Modifier, so its 12 dp vertical padding is applied without the
    // caller's modifier.
    Box(
        modifier = Modifier.padding(vertical = 12.dp)
    ) {
        CategoryRow(
            contentItems = state.items,
            onCategoryClicked = onCategoryClicked,
            modifier = modifier
        )

    }
}

@Composable
fun CategoryRow(
    contentItems: List<VariantCategoryItem>,
    onCategoryClicked: (id: Int, type: CategoryViewType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 16 dp start and end padding pads the scrollable content rather than the row's bounds.
    // Neighbouring tiles sit 8 dp apart.
    LazyRow(
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        buildRowItems(
            contentItems = contentItems,
            modifier = modifier,
            onCategoryClicked = onCategoryClicked
        )
    }
}

private fun LazyListScope.buildRowItems(
    contentItems: List<VariantCategoryItem>,
    modifier: Modifier,
    onCategoryClicked: (id: Int, type: CategoryViewType) -> Unit
) {
    // Items are identified only by position (count with no key), so each tile reads its data back
    // from contentItems by index.
    items(
        count = contentItems.size,
    ) { index ->
        RemoteImage(
            url = contentItems[index].imageUrl,
            modifier = modifier
                .clip(RoundedCornerShape(24.dp))
                .width(124.dp)
                .height(186.dp)
                .aspectRatio(24f / 36f)
                .clickable(
                    onClick = {
                        onCategoryClicked(
                            contentItems[index].id,
                            contentItems[index].categoryType
                        )
                    }
                ),
            contentScale = ContentScale.FillBounds,
            placeholder = R.drawable.placeholder,
        )
    }
}
