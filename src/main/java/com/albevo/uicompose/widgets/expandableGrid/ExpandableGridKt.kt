/*
 * Shows a fixed-column grid of image cards that starts collapsed to at most columns × rows cells
 * and can expand to show every item. ExpandableGrid turns the result into a cell count, then maps
 * each cell index to a data card, a shimmer placeholder or a trailing toggle cell. Any result that
 * is not Success shows placeholders. Tapping the toggle flips a shared saveable Boolean, which
 * re-keys the count and recomposes the grid. The three cell composables share an 80dp-wide centred
 * column so cells line up, and two previews cover the overflowing and loading cases.
 */
package com.albevo.uicompose.widgets.expandableGrid

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.widgets.RemoteImage
import ids.FieldBinder
import kotlin.math.ceil
import resources.Dimens
import resources.AppColors
import app.res.colors.AppDimens
import app.res.colors.AppIcons
import app.res.colors.StringIds
import com.calleria.utils.model.Resource as Result
import theme.getTypography

/**
 * Callers may pass their own expandedState to read or drive the flag from outside; otherwise it
 * comes from rememberExpandedState. Grid indices and list indices match because the toggle, when
 * present, is always the last cell, so onItemClick gets the item's id and its list position.
 */
@Composable
fun ExpandableGrid(
    items: Result<List<GridItemData>>,
    onItemClick: (String, Int) -> Unit,
    modifier: Modifier = Modifier,
    expandedState: MutableState<Boolean> = rememberExpandedState(),
    columns: Int = 4,
    rows: Int = 2,
    placeholderCount: Int = 8
) {
    // Calculate how many items to show
    val itemsToShow by remember(expandedState.value, items) {
        // The count is recomputed only when the expanded flag or the items object changes;
        // columns, rows and placeholderCount are not remember keys. On a 4×2 grid, 9 items give 8
        // cells collapsed (7 items plus toggle) and 10 expanded (9 items plus toggle), while 5
        // items give 5 cells either way, with no toggle.
        mutableIntStateOf(
            when (items) {
                is Result.Success -> {
                    if (!expandedState.value) {
                        // When collapsed, fill at most columns*rows slots; the last one may become the "more" button
                        minOf(columns * rows, items.data.size)
                    } else {
                        // When expanded, show every item plus the "more" button if the data overflows
                        items.data.size + if (items.data.size > columns * rows) 1 else 0
                    }
                }
                else -> placeholderCount
            }
        )
    }

    // True only for loaded data larger than the collapsed capacity. It decides whether the last
    // cell is the toggle, so loading states and short lists never show one.
    val hasMoreItems = items is Result.Success && (items.data.size > columns * rows)

    // 104dp per row of items, plus one extra row
    val gridHeight = (ceil(itemsToShow / columns.toDouble()).toInt() * 104 + 104).dp

    // Scrolling is off, so the max height has to hold every row. For example, 8 cells in 4 columns
    // give 2*104+104 = 312dp, 10 cells give ceil(2.5) = 3 rows and 416dp, and an empty success
    // list gives 104dp.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 0.dp, max = gridHeight),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(AppDimens.gridSpacing)),
        userScrollEnabled = false
    ) {
        // Each index is exactly one cell; itemsToShow already counts the toggle cell when there is
        // one.
        items(itemsToShow) { index ->
            // If we're at the end of visible items and have more items, show the more button
            val isMoreButton = hasMoreItems && index == itemsToShow - 1

            // The toggle's text and icon follow the current state: "show more" with the expand
            // icon while collapsed, "show less" with the collapse icon while expanded.
            if (isMoreButton) {
                // Show a special "More" item
                val moreText = if (!expandedState.value) {
                    stringResource(StringIds.showMore)
                } else {
                    stringResource(StringIds.showLess)
                }

                val moreAsset = if (!expandedState.value) {
                    painterResource(AppIcons.expand)
                } else {
                    painterResource(AppIcons.collapse)
                }

                // Flipping the shared state changes a remember key above, so itemsToShow is
                // recomputed and the grid grows or shrinks on the next composition.
                MoreItemCard(
                    title = moreText,
                    painter = moreAsset,
                    onClick = { expandedState.value = !expandedState.value }
                )
            } else {
                // Show regular data items
                when (items) {
                    is Result.Success -> {
                        // index stays within the list. The collapsed count never exceeds the list
                        // size, and when expanded the only extra index is the last one, which is
                        // the toggle and is handled above.
                        val item = items.data[index]
                        ItemCard(
                            imageUrl = item.imageUrl,
                            title = item.title,
                            onClick = { onItemClick(item.id, index) }
                        )
                    }
                    else -> {
                        // Any non-Success result reaches here for every cell, which gives
                        // placeholderCount shimmer cells.
                        ItemPlaceholder()
                    }
                }
            }
        }
    }
}

/**
 * The flag starts collapsed. rememberSaveable keeps it across configuration changes and
 * saved-state restoration, because a Boolean can be stored in the saved state.
 */
@Composable
fun rememberExpandedState(): MutableState<Boolean> {
    return rememberSaveable {
        mutableStateOf(false)
    }
}


/**
 * A data cell: an image over a title capped at two lines with an ellipsis. The whole 80dp column
 * is the click target.
 */
@Composable
private fun ItemCard(
    imageUrl: String,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(80.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background colour is drawn inside the rounded clip and shows wherever the image does
        // not cover the square.
        RemoteImage(
            url = imageUrl,
            modifier = Modifier
                .size(dimensionResource(AppDimens.itemImageSize))
                .clip(RoundedCornerShape(dimensionResource(AppDimens.itemImageCorner)))
                .background(colorResource(AppColors.imageBackground)),
            contentScale = ContentScale.FillWidth
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = dimensionResource(AppDimens.itemTitleTopPadding)),
            color = colorResource(AppColors.itemTitle),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = getTypography().caption.regular
        )
    }
}

/**
 * Its fixed 104dp height matches the per-row height used for gridHeight, so a grid of placeholders
 * fits within the computed cap.
 */
@Composable
private fun ItemPlaceholder(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(80.dp)
            .height(104.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An image-sized shimmer block with the same corner radius that data cards use.
        Spacer(
            modifier = Modifier
                .size(dimensionResource(AppDimens.itemImageSize))
                .background(
                    shimmerBrush(),
                    RoundedCornerShape(dimensionResource(AppDimens.itemImageCorner))
                )
        )

        // Modifier order sets the shape. The top padding sits outside, fillMaxWidth takes the 80dp
        // column width, and the 6dp horizontal inset comes before background, so the shimmer bar
        // is 68dp wide and 16dp tall.
        Spacer(
            modifier = Modifier
                .padding(top = dimensionResource(AppDimens.itemTitleTopPadding))
                .fillMaxWidth()
                .padding(horizontal = 6.dp)
                .height(16.dp)
                .background(
                    shimmerBrush(),
                    RoundedCornerShape(dimensionResource(AppDimens.placeholderTitleCorner))
                )
        )
    }
}

/**
 * Uses the same layout as ItemCard but with a local painter instead of a URL, so the toggle lines
 * up with data cells. The title also serves as the image's contentDescription.
 */
@Composable
private fun MoreItemCard(
    title: String,
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(80.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painter,
            contentDescription = title,
            modifier = Modifier
                .size(dimensionResource(AppDimens.itemImageSize))
                .clip(RoundedCornerShape(dimensionResource(AppDimens.itemImageCorner)))
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = dimensionResource(AppDimens.itemTitleTopPadding)),
            color = colorResource(AppColors.itemTitle),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = getTypography().caption.regular
        )
    }
}

@Preview
@Composable
private fun ExpandableIconGridPreview() {
    Box(modifier = Modifier.background(Color.Gray).padding(20.dp)) {
        // Nine items exceed the default 4×2 capacity, so this preview starts collapsed with seven
        // items and the toggle cell.
        val items = listOf(
            GridItemData("1", "https://via.placeholder.com/150", "Clothes & Accessories"),
            GridItemData("2", "https://via.placeholder.com/150", "Electronics"),
            GridItemData("3", "https://via.placeholder.com/150", "Electronics"),
            GridItemData("4", "https://via.placeholder.com/150", "Electronics"),
            GridItemData("5", "https://via.placeholder.com/150", "Sports"),
            GridItemData("6", "https://via.placeholder.com/150", "Electronics"),
            GridItemData("7", "https://via.placeholder.com/150", "Electronics"),
            GridItemData("8", "https://via.placeholder.com/150", "Electronics"),
            GridItemData("9", "https://via.placeholder.com/150", "Electronics"),
        )
        // Only the bottom corners are rounded.
        val cornerRadius = dimensionResource(Dimens.cornerRadius)
        ExpandableGrid(
            items = Result.Success(items),
            onItemClick = { id, _ -> ExpandableIconGridPreviewItemClick(id) },
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = cornerRadius, bottomStart = cornerRadius))
                .background(colorResource(FieldBinder.previewBackground))
                .padding(
                    horizontal = dimensionResource(Dimens.contentPadding),
                    vertical = dimensionResource(Dimens.contentPadding)
                )
        )
    }
}

@Preview
@Composable
private fun ExpandableIconGridEmptyPreview() {
    Box(modifier = Modifier.background(Color.Gray).padding(20.dp)) {
        // Loading is not Success, so this shows the default eight placeholders in two rows and no
        // toggle.
        ExpandableGrid(
            items = Result.Loading,
            onItemClick = { id, _ -> ExpandableIconGridEmptyPreviewItemClick(id) }
        )
    }
}
