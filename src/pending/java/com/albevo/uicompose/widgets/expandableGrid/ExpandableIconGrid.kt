/*
 * Renders a fixed-column lazy grid of icon-and-title cells from a LoadState, collapsing to columns
 * * rows slots with a trailing More/Less cell when there are more items than that.
 * ExpandableIconGrid derives the slot count from the shared expanded MutableState and the load
 * state, caps the grid height from that count, and for each index picks the toggle cell, a data
 * cell or a shimmer placeholder. The expanded flag may be hoisted by the caller or comes from
 * rememberExpandableState, which survives configuration changes. Tapping the toggle flips the
 * flag, which re-keys the remembered count. Two previews show the success and loading cases.
 */
package com.albevo.uicompose.widgets.expandableGrid

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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

import com.albevo.uicompose.extensions.shimmer
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.CommonImage

import resources.R
import uistate.LoadState

/**
 * An expandable icon grid component.
 *
 * Shows a grid of icon items with title text and an optional "More" button.
 * Clicking "More" expands to show all items and changes the button to "Less".
 * Includes a loading state matching the same grid layout.
 *
 * @param items The grid items, or loading state
 * @param onItemClick Callback when an item is tapped
 * @param modifier Optional modifier
 * @param expanded Expand state; defaults to [rememberExpandableState].
 * @param columns Number of columns in the grid (default: 4)
 * @param rows Visible row count before "More" button (default: 2)
 * @param loadingCount Number of shimmer items in loading state (default: 8)
 */
@Composable
fun ExpandableIconGrid(
    items: LoadState<List<FieldBinder>>,
    onItemClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
    expanded: MutableState<Boolean> = rememberExpandableState(),
    columns: Int = 4,
    rows: Int = 2,
    loadingCount: Int = 8,
) {
    // The toggle appears only when the loaded list is strictly larger than the collapsed capacity.
    // With the defaults 4 x 2, eight items give false and show no button, while nine give true.
    // Any non-Success state is never expandable.
    val hasEnoughToExpand = items is LoadState.Success && items.data.size > columns * rows

    // Recomputed only when the expanded flag or the items instance changes. Tapping the toggle
    // writes expanded.value, which is one of these keys, so the slot count is rebuilt on the next
    // composition.
    val visibleCount by remember(
        expanded.value,
        items,
    ) {
        // The count includes the toggle slot. When collapsed and expandable, the button takes the
        // last of the columns * rows slots, so only columns * rows - 1 items show. For 10 items at
        // 4 x 2, that is 7 items plus More. When expanded, 10 items plus Less give 11 slots.
        mutableIntStateOf(
            when {
                // Loading state
                items !is LoadState.Success -> loadingCount
                // The else branch covers both short lists and the collapsed expandable case. An
                // empty list gives 0 slots, and 5 items at 4 x 2 give 5 slots with no button.
                expanded.value && hasEnoughToExpand -> items.data.size + 1 // +1 for "Less" button
                else -> minOf(columns * rows, items.data.size)
            }
        )
    }
    // Rounds partial rows up. For 11 slots in 4 columns, 11 / 4 = 2.75, which gives 3 rows.
    val totalRows = Math.ceil(visibleCount.toDouble() / columns).toInt()
    // Upper bound: 104dp per visible row plus one extra row
    val gridHeight = totalRows * 104 + 104
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 0.dp, max = gridHeight.dp),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.grid_spacing)),
    ) {
        // Indices run from 0 to visibleCount - 1. The three branches below are checked in order,
        // so the toggle test must come before the data lookup.
        items(
            count = visibleCount,
        ) { index ->
            when {
                // Since hasEnoughToExpand already implies Success, only the final slot becomes the
                // button. Every earlier index is below the data size.
                hasEnoughToExpand && index == visibleCount - 1 -> {
                    MoreLessButton(
                        text = when {
                            // The label and icon show the action the next tap performs: More while
                            // collapsed, Less while expanded.
                            !expanded.value -> stringResource(R.string.more)
                            else -> stringResource(R.string.less)
                        },
                        icon = when {
                            !expanded.value -> painterResource(R.drawable.ic_more)
                            else -> painterResource(R.drawable.ic_less)
                        },
                        onClick = { expanded.value = !expanded.value },
                    )
                }

                items is LoadState.Success -> {
                    // Stays in bounds because visibleCount never exceeds data.size when there is
                    // no toggle, and is data.size + 1 with the last index taken by the toggle when
                    // expanded.
                    val item = items.data[index]
                    // The click passes only the item's id to the caller's onItemClick, not its
                    // index or title.
                    IconGridItem(
                        iconUrl = item.iconUrl,
                        title = item.title,
                        onClick = { onItemClick(item.id) },
                    )
                }

                else -> {
                    // Reached for any non-Success state, which yields exactly loadingCount shimmer
                    // cells.
                    IconGridItemLoading()
                }
            }
        }
    }
}

/**
 * Remembers the grid's expanded flag, surviving configuration changes.
 */
@Composable
fun rememberExpandableState(): MutableState<Boolean> {
    // The Boolean is held through rememberSaveable, so the collapsed or expanded choice outlives
    // recreation of the activity, unlike a plain remember.
    return rememberSaveable {
        mutableStateOf(false)
    }
}

/**
 * Single icon grid item: icon image + title text below.
 *
 * ```
 * ┌──────────────┐
 * │  ┌───┐       │
 * │  │ ☕ │       │
 * │  └───┘       │
 * │  Coffee      │
 * └──────────────┘
 * ```
 *
 * @param iconUrl URL of the icon to display
 * @param title Text label below the icon
 * @param onClick Click callback
 * @param modifier Optional modifier
 */
@Composable
private fun IconGridItem(
    iconUrl: String,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed 80dp width keeps data cells, placeholders and the toggle aligned in one column
    // width. The whole column, icon and title together, is the tap target.
    Column(
        modifier = modifier
            .width(80.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon with rounded corners
        CommonImage(
            url = iconUrl,
            modifier = Modifier
                .size(dimensionResource(R.dimen.grid_icon_size))
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.grid_icon_corner_radius)
                    )
                )
                .background(colorResource(R.color.grid_icon_background)),
            contentScale = ContentScale.FillWidth,
            contentDescription = null,
        )
        // Title text
        Text(
            text = title,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.grid_title_top_padding)),
            color = colorResource(R.color.grid_title_text),
            textAlign = TextAlign.Center,
            style = getLocalTypography().caption.regular,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Single loading item with shimmer skeleton effect.
 */
@Composable
private fun IconGridItemLoading(
    modifier: Modifier = Modifier,
) {
    // The height is fixed at 104dp here, unlike the data cells, so the loading grid has a
    // predictable row height matching the 104 used for the grid height cap.
    Column(
        modifier = modifier
            .width(80.dp)
            .height(104.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shimmer icon placeholder
        Spacer(
            modifier = Modifier
                .size(dimensionResource(R.dimen.grid_icon_size))
                .background(
                    brush = shimmer(),
                    shape = RoundedCornerShape(
                        dimensionResource(R.dimen.grid_icon_corner_radius)
                    ),
                ),
        )
        // Shimmer text bar
        Spacer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.grid_title_top_padding))
                .fillMaxWidth()
                .padding(horizontal = 6.dp)
                .height(16.dp)
                .background(
                    brush = shimmer(),
                    shape = RoundedCornerShape(
                        dimensionResource(R.dimen.placeholder_text_corner_radius)
                    ),
                ),
        )
    }
}

/**
 * "More" or "Less" button that matches the grid item layout.
 *
 * Displays the More/Less icon with the label text below.
 */
@Composable
private fun MoreLessButton(
    text: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Mirrors IconGridItem's column so the toggle sits in the grid like any other cell.
    Column(
        modifier = modifier
            .width(80.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Unlike the data icon, this image uses the More/Less text as its contentDescription, so
        // accessibility services announce the action.
        Image(
            painter = icon,
            contentDescription = text,
            modifier = Modifier
                .size(dimensionResource(R.dimen.grid_icon_size))
                .clip(
                    RoundedCornerShape(
                        dimensionResource(R.dimen.grid_icon_corner_radius)
                    )
                ),
        )
        // Same typography, colour, two-line limit and ellipsis as data titles, keeping the toggle
        // visually consistent with the items.
        Text(
            text = text,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.grid_title_top_padding)),
            color = colorResource(R.color.grid_title_text),
            textAlign = TextAlign.Center,
            style = getLocalTypography().caption.regular,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

// ============================================================================
// PREVIEWS
// ============================================================================

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun ExpandableIconGridPreview() {
    AppTheme {
        // Exactly eight entries equal the default 4 x 2 capacity, so this preview renders two full
        // rows with no More button.
        val sampleCategories: List<FieldBinder> = listOf(
            FieldBinder(
                id = "cat-1", title = "Coffee",
                iconUrl = "https://cdn.example/icons/coffee.svg",
            ), FieldBinder(
                id = "cat-2", title = "Food",
                iconUrl = "https://cdn.example/icons/food.svg",
            ), FieldBinder(
                id = "cat-3", title = "Cakes",
                iconUrl = "https://cdn.example/icons/cakes.svg",
            ), FieldBinder(
                id = "cat-4", title = "Other",
                iconUrl = "https://cdn.example/icons/other.svg",
            ), FieldBinder(
                id = "cat-5", title = "Juices",
                iconUrl = "https://cdn.example/icons/juices.svg",
            ), FieldBinder(
                id = "cat-6", title = "Snacks",
                iconUrl = "https://cdn.example/icons/snacks.svg",
            ), FieldBinder(
                id = "cat-7", title = "Pizza",
                iconUrl = "https://cdn.example/icons/pizza.svg",
            ), FieldBinder(
                id = "cat-8", title = "Burgers",
                iconUrl = "https://cdn.example/icons/burgers.svg",
            )
        )
        // Uses default expanded state, columns, rows and loadingCount. Only items, onItemClick and
        // modifier are passed.
        ExpandableIconGrid(items = LoadState.Success(sampleCategories),
            onItemClick = {},
            modifier = Modifier
                .fillMaxWidth())
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun ExpandableIconGridLoadingPreview() {
    AppTheme {
        // Loading is not Success, so this renders the default eight shimmer cells in two rows of
        // four.
        ExpandableIconGrid(items = LoadState.Loading, onItemClick = {}, modifier = Modifier
            .fillMaxWidth())
    }
}
