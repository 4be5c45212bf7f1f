/*
 * Renders a category section as tappable square remote images, each reporting its item's id and
 * category type through the shared onCategoryClicked callback. CategoryContainer wraps
 * StateContent in a Column; StateContent shows an optional title, then picks a layout by item
 * count. One item becomes a half-width card, two share a row equally, and any other count,
 * including zero, goes to a horizontally scrolling list.
 */
package com.calleria.merchantPage.presentation.commerce.widget

import components.LoadingOrEmptyView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.merchantPage.presentation.commerce.adapter.items.VariantCategoryItem
import com.albevo.uicompose.widgets.RemoteImage
import catalog.category.MainCategory
import design.Drawables

/**
 * Entry point. The caller's modifier is passed to both the Column and StateContent.
 */
@Composable
fun CategoryContainer(
    state: MainCategory.FirstVariantMainCategory,
    onCategoryClicked: (Int, CategoryViewType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        StateContent(state, onCategoryClicked, modifier)
    }
}

/**
 * Emits the title and the item layout in order, so the surrounding Column stacks them vertically.
 */
@Composable
fun StateContent(
    state: MainCategory.FirstVariantMainCategory,
    onCategoryClicked: (Int, CategoryViewType) -> Unit,
    modifier: Modifier,
) {
    // The title is drawn only when isHideTitle is false.
    if (!state.isHideTitle) {
        LoadingOrEmptyView(
            title = state.title,
            modifier = modifier,
        )
    }

    Box(
        modifier = Modifier.padding(vertical = 12.dp),
    ) {
        // Only the item count picks the layout. An empty list falls through to the scrolling row,
        // which then shows no items.
        when (state.items.size) {
            1 -> {
                CategoryItemCard(
                    item = state.items[0],
                    onCategoryClicked = onCategoryClicked,
                )
            }

            2 -> {
                PairItemsRow(
                    firstItem = state.items[0],
                    secondItem = state.items[1],
                    onCategoryClicked = onCategoryClicked,
                    modifier = modifier,
                )
            }

            else -> {
                // This branch handles three or more items, and also zero.
                HorizontalItemsComponent(
                    contentItems = state.items,
                    onCategoryClicked = onCategoryClicked,
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * Each image is a fixed 144dp square with 8dp gaps between images and 16dp padding at both ends of
 * the row.
 */
@Composable
fun HorizontalItemsComponent(
    contentItems: List<VariantCategoryItem>,
    onCategoryClicked: (Int, CategoryViewType) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
    ) {
        // Items are keyed by id, so ids must be unique within the list: Compose's lazy layouts
        // reject duplicate keys.
        items(
            count = contentItems.size,
            key = { contentItems[it].id },
        ) {
            val item = contentItems[it]
            RemoteImage(
                url = item.imageUrl,
                placeholder = Drawables.PLACEHOLDER,
                modifier = modifier
                    .clip(RoundedCornerShape(24.dp))
                    .width(144.dp)
                    .height(144.dp)
                    .aspectRatio(1f)
                    .clickable {
                        onCategoryClicked(item.id, item.categoryType)
                    },
            )
        }
    }
}

/**
 * Padding is applied before fillMaxWidth(0.5f), so the fraction is taken of the width left after
 * 32dp of padding. For example, a 360dp parent leaves 328dp, giving a 164dp square image.
 */
@Composable
fun CategoryItemCard(
    item: VariantCategoryItem,
    onCategoryClicked: (Int, CategoryViewType) -> Unit,
) {
    RemoteImage(
        url = item.imageUrl,
        placeholder = Drawables.PLACEHOLDER,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(24.dp))
            .fillMaxWidth(0.5f)
            .aspectRatio(1f)
            .clickable { onCategoryClicked(item.id, item.categoryType) },
    )
}

/**
 * weight is available only because these images sit directly inside a Row. The two images split
 * the width left after padding and the spacer equally. For example, 360dp minus 32dp padding minus
 * 8dp spacer leaves 320dp, so each image is 160dp square.
 */
@Composable
fun PairItemsRow(
    firstItem: VariantCategoryItem,
    secondItem: VariantCategoryItem,
    onCategoryClicked: (Int, CategoryViewType) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
    ) {
        RemoteImage(
            url = firstItem.imageUrl,
            placeholder = Drawables.PLACEHOLDER,
            modifier = modifier
                .clip(RoundedCornerShape(24.dp))
                .weight(1f)
                .aspectRatio(1f)
                .clickable { onCategoryClicked(firstItem.id, firstItem.categoryType) },
        )
        // This spacer is the only gap between the two images.
        Spacer(modifier = Modifier.width(8.dp).wrapContentHeight())
        RemoteImage(
            url = secondItem.imageUrl,
            placeholder = Drawables.PLACEHOLDER,
            modifier = modifier
                .clip(RoundedCornerShape(24.dp))
                .weight(1f)
                .aspectRatio(1f)
                .clickable { onCategoryClicked(secondItem.id, secondItem.categoryType) },
        )
    }
}
