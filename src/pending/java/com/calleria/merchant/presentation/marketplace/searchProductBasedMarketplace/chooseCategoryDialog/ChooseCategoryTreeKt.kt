package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.getTypography
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.uicompose.extensions.advanceShadow
import com.albevo.uicompose.extensions.customClickable
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.drawTextButton
import res.R
import ui.radio.RadioComponent

@Composable
fun ChooseCategoryTree(
    uiState: State<CategoryTreeUIState>,
    onCategorySelect: (String) -> Unit,
    onExpandCategory: (String) -> Unit,
    preloadImages: (MarketplaceCategoryItem) -> Unit,
    onApplyClicked: () -> Unit
) {
    // Runs once per entry into composition, using whatever root is present at that moment. If the
    // root arrives later, its images are not preloaded here.
    LaunchedEffect(key1 = Unit) {
        uiState.value.categoryItem?.let { categoryItem: MarketplaceCategoryItem ->
            preloadImages.invoke(categoryItem)
        }
    }
    val listState = rememberLazyListState()
    // derivedStateOf makes this recompose only when canScrollBackward flips, not on every scroll
    // offset change.
    val footerVisible by remember {
        derivedStateOf {
            listState.canScrollBackward
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.bottom_sheet_corner_radius),
                    topEnd = dimensionResource(R.dimen.bottom_sheet_corner_radius)
                )
            )
            .background(colorResource(R.color.background))
            .nestedScroll(rememberNestedScrollInteropConnection())

    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
        ) {
            val rootItem = uiState.value.categoryItem
            if (rootItem != null) {
                val categoryItems = uiState.value.expandedItemIds
                // Keyed on the expanded set, so the scroll runs each time a node is expanded or
                // collapsed. A position of -1 means there is nothing to scroll to.
                LaunchedEffect(key1 = categoryItems, block = {
                    val scrollingIndex = uiState.value.expandedCategoryPosInFlatList
                    if (scrollingIndex != -1) {
                        listState.animateScrollToItem(scrollingIndex)
                    }
                })
                LazyColumn(
                    modifier = Modifier.padding(
                        top = dimensionResource(
                            R.dimen.category_list_top_padding
                        )
                    ),
                    state = listState
                ) {
                    // The root is always drawn with the default isPrime of false, so it has no
                    // level strip and no indent. Tapping it selects and expands it just as a child
                    // row does.
                    item(key = rootItem.id) {
                        CategoryItemRow(
                            id = rootItem.id,
                            title = rootItem.name,
                            imageUrl = rootItem.imageUrl,
                            isChecked = rootItem.id == uiState.value.selectedCategoryId,
                            onCategoryItemClicked = { _: String ->
                                onCategorySelect(rootItem.id)
                                onExpandCategory(rootItem.id)
                            }
                        )
                    }

                    // Children of the root start at primeCount 1, so every one of them gets the
                    // strip and one indent step.
                    addCategoryTree(
                        this,
                        rootItem.children,
                        uiState.value.selectedCategoryId,
                        { categoryId: String ->
                            onCategorySelect.invoke(categoryId)
                            onExpandCategory(categoryId)
                        },
                        onCategorySelect,
                        uiState.value.expandedItemIds
                    )
                }

                // The footer shadow is shown only once the list has been scrolled away from the
                // top, so the shadow marks content passing under the drag handle.
                val footerModifier = if (footerVisible) {
                    Modifier.advanceShadow(
                        color = colorResource(R.color.header_shadow),
                        cornerRadius = dimensionResource(R.dimen.header_shadow_corner_radius),
                        blur = dimensionResource(R.dimen.header_shadow_blur_radius),
                        offsetY = dimensionResource(R.dimen.header_shadow_offset_y)
                    )
                } else {
                    Modifier
                }

                // size(24.dp) after fillMaxWidth makes the width 24dp as well, because size
                // overrides the width constraint. The box is drawn after the LazyColumn inside the
                // same Box, so it overlays the top of the list.
                Box(
                    modifier = footerModifier
                        .background(colorResource(R.color.background))
                        .fillMaxWidth()
                        .size(24.dp)
                ) {
                    Spacer(
                        Modifier
                            .padding(8.dp)
                            .clip(CircleShape)
                            .height(4.dp)
                            .width(48.dp)
                            .align(Alignment.TopCenter)
                            .background(colorResource(R.color.drag_handle))
                    )
                }
            }
        }
        // The Apply button sits outside the weighted box, so it stays pinned below the list
        // whatever the list's length.
        Box(
            modifier = Modifier
                .advanceShadow(
                    color = colorResource(R.color.footer_shadow),
                    cornerRadius = dimensionResource(R.dimen.footer_shadow_corner_radius),
                    blur = dimensionResource(R.dimen.footer_shadow_blur_radius),
                    offsetY = dimensionResource(R.dimen.footer_shadow_offset_y)
                )
                .background(
                    color = colorResource(R.color.background)
                )
        ) {

            drawTextButton(
                text = stringResource(R.string.apply),
                config = DefaultButtonStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        dimensionResource(R.dimen.padding_medium)
                    ), onClick = onApplyClicked
            )

        }
    }

}

private fun addCategoryTree(
    listScope: LazyListScope,
    categoryItemList: List<MarketplaceCategoryItem>,
    selectedCategoryId: String,
    onCategoryItemClicked: (String) -> Unit,
    onSelectCategory: (String) -> Unit,
    expandedItemIds: Set<String>,
    primeCount: Int = 1
) {
    // Emits one lazy-list item per category, then recurses into its children when its id is in
    // expandedItemIds, so the flat list is a depth-first walk of the expanded part of the tree.
    // Item keys are category ids, so an id that appears twice in the tree would give duplicate
    // keys in the LazyColumn.
    categoryItemList.forEachIndexed { index: Int, item: MarketplaceCategoryItem ->

        val isItemAbovePreviousOfExpanded =
            index != 0 && expandedItemIds.contains(categoryItemList[index - 1].id)

        listScope.item(key = item.id) {
            // top padding for the first item or an item right after an expanded one
            val topPadding =
                if (index == 0 || isItemAbovePreviousOfExpanded) {
                    dimensionResource(R.dimen.padding_small)
                } else {
                    0.dp
                }

            // bottom padding for the last item or an expanded item
            val bottomPadding =
                if (index == categoryItemList.lastIndex || expandedItemIds.contains(item.id)) {
                    dimensionResource(R.dimen.padding_small)
                } else {
                    0.dp
                }
            CategoryItemRow(
                id = item.id,
                title = item.name,
                imageUrl = item.imageUrl,
                isChecked = selectedCategoryId == item.id,
                onCategoryItemClicked = {
                    onSelectCategory(it)
                    onCategoryItemClicked(it)
                },
                modifier = Modifier.padding(
                    start = dimensionResource(
                        R.dimen.category_level_indent
                    ) * primeCount
                ),
                isPrime = primeCount >= 1,
                topPadding = topPadding,
                bottomPadding = bottomPadding
            )
        }
        // Children are emitted right after their parent, so collapsing a node removes its whole
        // subtree from the list. Each level adds one indent step through primeCount; for example,
        // a grandchild of the root's children is drawn with primeCount 2, so its start padding is
        // twice category_level_indent.
        if (expandedItemIds.contains(item.id)) {
            addCategoryTree(
                listScope,
                item.children,
                selectedCategoryId,
                onCategoryItemClicked,
                onSelectCategory,
                expandedItemIds,
                primeCount + 1
            )
        }
    }
}

@Composable
private fun CategoryItemRow(
    id: String,
    title: String,
    imageUrl: String,
    isChecked: Boolean,
    onCategoryItemClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    isPrime: Boolean = false,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp
) {
    // The colour strip is rounded only at an end that has padding, that is, the first or last row
    // of a group. Rows in between have square ends, so consecutive strips join into one continuous
    // bar.
    val topRoundedCorner = CornerSize(if (topPadding == 0.dp) 0 else 50)
    val bottomRoundedCorner = CornerSize(if (bottomPadding == 0.dp) 0 else 50)
    val colorStripCornerShape =
        RoundedCornerShape(topRoundedCorner, topRoundedCorner, bottomRoundedCorner, bottomRoundedCorner)
    Row(
        modifier = Modifier
            .customClickable { onCategoryItemClicked.invoke(id) }
            .padding(horizontal = dimensionResource(R.dimen.padding_medium))
            .height(64.dp)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isPrime) {
            Spacer(
                modifier = Modifier
                    .padding(
                        top = topPadding,
                        end = dimensionResource(R.dimen.padding_medium),
                        bottom = bottomPadding
                    )
                    .clip(colorStripCornerShape)
                    .width(4.dp)
                    .fillMaxHeight()
                    .background(colorResource(R.color.category_level_strip))
            )
        }
        RemoteImage(
            imageUrl, modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.padding_small))
                .size(dimensionResource(R.dimen.category_image_size))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.category_image_corner_radius)))
                .background(colorResource(R.color.image_placeholder_background)), contentScale = ContentScale.Crop,
            placeholder = null
        )
        Text(
            text = title, modifier = Modifier
                .padding(start = dimensionResource(R.dimen.padding_small))
                .weight(1f),
            color = colorResource(R.color.text_primary),
            style = getTypography().body.medium,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The radio button triggers the same click as the row, so tapping it also expands the
        // category.
        RadioComponent(
            CheckableState(isChecked = isChecked),
            { onCategoryItemClicked.invoke(id) }
        )
    }
}
