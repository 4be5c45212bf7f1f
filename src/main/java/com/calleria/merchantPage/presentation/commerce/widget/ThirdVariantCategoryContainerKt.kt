/*
 * Renders one category section: either a title view or, when the title is hidden, an 8dp gap,
 * followed by a padded row of two equal-width boxes. One box shows the large main category image
 * and the other shows a two-column grid of secondary categories. The state's orientation decides
 * which side gets the main image. Every tap, on the main image or on any grid cell, goes to the
 * same onCategoryClicked callback with that item's id and category type.
 */
package com.calleria.merchantPage.presentation.commerce.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.VariantOrientation
import com.calleria.merchantPage.presentation.commerce.adapter.items.ThirdVariantSecondaryCategoryItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.VariantCategoryItem
import com.albevo.uicompose.widgets.RemoteImage
import catalog.category.MainCategory
import components.LoadingOrEmptyView
import resources.ColorIds
import resources.DrawableIds
import theme.AppTheme
import theme.typography

@Composable
fun GridComponent(
    data: List<ThirdVariantSecondaryCategoryItem>,
    onCategoryClicked: (Int, CategoryViewType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Fixed two columns with 16dp between rows. The modifier is not applied to the grid itself; it
    // is passed on to each cell.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Cells are keyed by id, so every secondary item needs a distinct id. Compose's lazy grid
        // throws when two items share a key.
        items(
            data,
            key = ThirdVariantSecondaryCategoryItem::id
        ) { item -> CategoryItem(item, onCategoryClicked, modifier) }
    }
}

@Composable
fun CategoryItem(
    item: ThirdVariantSecondaryCategoryItem,
    onCategoryClicked: (Int, CategoryViewType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole cell, both image and label, is one click target that reports the item's own id and
    // category type.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCategoryClicked(item.id, item.categoryType) }
    ) {
        // The image is a fixed 68×68dp square with 20dp rounded corners. The 1f aspect ratio
        // matches the fixed size, so it does not change the shape.
        RemoteImage(
            url = item.imageUrl,
            contentScale = ContentScale.FillBounds,
            placeholder = DrawableIds.imagePlaceholder,
            modifier = Modifier
                .width(68.dp)
                .height(68.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(20.dp))
        )
        Spacer(Modifier.height(8.dp))

        // Long labels wrap to at most two centred lines, and anything beyond that is cut off with
        // an ellipsis.
        Text(
            text = item.label,
            color = colorResource(ColorIds.categoryLabel),
            modifier = modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = typography.caption.medium
        )
    }
}

@Composable
fun MainItem(
    mainItem: VariantCategoryItem,
    onCategoryClicked: (Int, CategoryViewType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip comes before the size, so the 28dp corners are applied to the final 154×216dp
    // image. That size is about 5:7 (154/216 ≈ 0.713), which agrees with the aspect ratio. The
    // click area covers the whole image.
    RemoteImage(
        url = mainItem.imageUrl,
        contentScale = ContentScale.FillBounds,
        alignment = Alignment.TopCenter,
        placeholder = DrawableIds.imagePlaceholder,
        modifier = modifier
            .clip(RoundedCornerShape(28.dp))
            .width(154.dp)
            .height(216.dp)
            .aspectRatio(5f / 7f)
            .clickable { onCategoryClicked(mainItem.id, mainItem.categoryType) }
    )
}

/**
 * The Column stacks the title, or the spacer that replaces it, above the image row that
 * CategoryContainerContent emits.
 */
@Composable
fun ThirdVariantCategoryContainer(
    state: MainCategory.ThirdVariantMainCategory,
    onCategoryClicked: (Int, CategoryViewType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        CategoryContainerContent(
            state,
            onCategoryClicked,
            modifier
        )
    }
}

@Composable
fun CategoryContainerContent(
    state: MainCategory.ThirdVariantMainCategory,
    onCategoryClicked: (Int, CategoryViewType) -> Unit,
    modifier: Modifier
) {
    // When isHideTitle is true, an 8dp full-width spacer stands in for the title, so the row still
    // has a small gap above it.
    if (state.isHideTitle) {
        Spacer(modifier = modifier.fillMaxWidth().height(8.dp))
    }else{
        LoadingOrEmptyView(
            title = state.title,
            modifier = modifier,
        )
    }

    // This padding uses a new Modifier rather than the caller's one, so only the 16dp side insets
    // and the 8dp top inset apply to the row.
    Box(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp)
    ) {
        // The main image takes the side given by the orientation, the grid the other one.
        Row {
            // With weight(1f) on both boxes, each box takes half of the row's width. Each box
            // requests 232×240dp, and its content is aligned to the top centre.
            Box(
                modifier = modifier
                    .weight(1f)
                    .size(232.dp, 240.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // Only LEFT puts the main image in the first box. Every other orientation value
                // puts the grid first and the main image second.
                if (state.mainImageOrientation == VariantOrientation.LEFT) {
                    MainItem(
                        mainItem = state.mainItem,
                        onCategoryClicked = onCategoryClicked,
                        modifier = modifier
                    )
                } else {
                    GridComponent(
                        data = state.secondaryItems,
                        onCategoryClicked = onCategoryClicked,
                        modifier = modifier
                    )
                }
            }

            Box(
                modifier = modifier
                    .weight(1f)
                    .size(232.dp, 240.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // This check mirrors the first box, so each side always receives the opposite
                // content to its neighbour.
                if (state.mainImageOrientation == VariantOrientation.LEFT) {
                    GridComponent(
                        data = state.secondaryItems,
                        onCategoryClicked = onCategoryClicked,
                        modifier = modifier
                    )
                } else {
                    MainItem(
                        mainItem = state.mainItem,
                        onCategoryClicked = onCategoryClicked,
                        modifier = modifier
                    )
                }
            }
        }
    }
}
