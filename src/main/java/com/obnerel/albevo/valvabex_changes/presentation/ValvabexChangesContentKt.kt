/*
 * Builds a bottom-sheet style screen that lists changes grouped into blocks, with a confirm button
 * pinned below the list. The list's scroll state drives its styling: two derived flags report
 * whether the list can scroll backward or forward. Those flags tint the top handle area and
 * decorate each stuck block header and the button surface. In light theme the decoration is a
 * shadow, and in dark theme it is a secondary background colour. Each block adds a sticky header,
 * rows chosen by the block's type, and either a divider or a closing spacer produced by isNotLast.
 */
package com.obnerel.albevo.valvabex_changes.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calleria.ui.ResourceHolder
import com.obnerel.albevo.valvabex_changes.presentation.model.ChangesUiBlock
import com.obnerel.albevo.valvabex_changes.presentation.model.EtaChangesUiBlock
import com.obnerel.albevo.valvabex_changes.presentation.model.ProductUiItem
import com.obnerel.albevo.valvabex_changes.presentation.model.ProductsAvailabilityChangesUiBlock
import com.obnerel.albevo.valvabex_changes.presentation.model.ProductsChangesUiBlock
import com.obnerel.albevo.valvabex_changes.presentation.model.UnavailableProductUiItem
import com.obnerel.albevo.valvabex_changes.presentation.ui.EtaChangesItemComponent
import com.obnerel.albevo.valvabex_changes.presentation.ui.ValvabexChangesItemComponent
import com.obnerel.albevo.valvabex_changes.presentation.ui.unavailableItem
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.drawTextButton as CommonButton
import product.card.InfoBox
import ui.infobox.BoxType
import ui.infobox.InfoBoxState
import ui.infobox.InfoLevel
import uikit.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The opt-in covers the experimental foundation APIs used below, namely the overscroll
 * configuration local and stickyHeader.
 */
@OptIn(
    ExperimentalFoundationApi::class,
)
/**
 * Renders every block in order inside one lazy list and calls onConfirm only from the confirm
 * button. When changesBlocks is empty, the list has no rows and only the handle and the button
 * remain.
 */
@Composable
fun ValvabexChangesContent(
    changesBlocks: ImmutableList<ChangesUiBlock>,
    onConfirm: () -> Unit,
) {
    // This state is shared by the derived flags below and by the LazyColumn, so the flags always
    // describe the list that is on screen.
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // pixel. The remember call has no keys, which relies on listState being the same remembered
    // instance across recompositions.
    val canScrollBackward by remember { derivedStateOf { listState.canScrollBackward } }
    val canScrollForward by remember { derivedStateOf { listState.canScrollForward } }
    // Horizontal padding used for every row's start and end edges, resolved once per composition.
    val listItemSpacing = dimensionResource(R.dimen.spacing_medium)

    // The nested-scroll interop connection passes the list's nested scrolling to an enclosing
    // View-based scrolling parent. Clipping comes before background so the primary colour respects
    // the rounded top corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(
                connection = rememberNestedScrollInteropConnection(),
            )
            .clip(
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.corner_radius_large),
                    topEnd = dimensionResource(R.dimen.corner_radius_large),
                ),
            )
            .background(
                color = colorResource(R.color.background_primary),
            ),
    ) {
        // Area around the gesture indicator, tinted once the list is scrolled in dark theme
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .let {
                    // A dark-theme tint is used instead of a shadow once content has scrolled
                    // under the handle, matching the stuck-header and button treatment.
                    if (canScrollBackward && isSystemInDarkTheme()) {
                        it.background(
                            color = colorResource(R.color.background_secondary),
                        )
                    } else {
                        it.background(
                            color = colorResource(R.color.background_primary),
                        )
                    }
                },
            contentAlignment = Alignment.TopCenter,
        ) {
            // Horizontal gesture indicator
            Spacer(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.spacing_small),
                        bottom = dimensionResource(R.dimen.spacing_medium),
                    )
                    .clip(CircleShape)
                    .height(4.dp)
                    .width(48.dp)
                    .background(
                        color = colorResource(R.color.bottom_sheet_handle),
                    ),
            )
        }
        // Providing null here turns off the overscroll effect for the list inside this provider
        // only.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // weight(1f, fill = false) lets the list take at most the height left by the handle
            // and the button, and shrink to its content when shorter. This keeps the button
            // visible below the list.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false),
                state = listState,
            ) {
                // This loop runs in the LazyListScope builder and only registers rows. Each block
                // registers one sticky header, its type-specific rows, then exactly one divider or
                // spacer row.
                changesBlocks.forEachIndexed { index, block ->
                    stickyHeader {
                        // Holds the header's y offset inside the list, updated on every layout
                        // pass by onGloballyPositioned.
                        var headerPositionY by remember { mutableIntStateOf(0) }
                        // The header is stuck when it sits at the top of the scrolled list
                        val isStickyAndCanScrollBackward by remember {
                            // Reading both states inside derivedStateOf keeps the modifiers below
                            // recomposing only when the combined result changes. At rest, the
                            // first header also sits at y 0, but canScrollBackward is false, so it
                            // stays undecorated.
                            derivedStateOf {
                                // Example: after scrolling, a pinned header reports y 0 and gets
                                // decorated. A header still lower in the list reports a positive
                                // y, such as 240, and stays plain.
                                canScrollBackward && headerPositionY == 0
                            }
                        }
                        // Measuring happens on the Surface itself, so the recorded y is the
                        // header's position in the list. That position is what decides whether it
                        // is stuck.
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .onGloballyPositioned {
                                    // The float position is truncated to an int, so only a header
                                    // at exactly 0 after truncation counts as stuck.
                                    headerPositionY = it.positionInParent().y.toInt()
                                }
                                .let { stickyHeaderModifier ->
                                    if (isStickyAndCanScrollBackward && !isSystemInDarkTheme()) {
                                        // Light theme shows a stuck header with a coloured shadow.
                                        // The dark-theme case is handled by the inner Box
                                        // background instead.
                                        stickyHeaderModifier.coloredShadow(
                                            color = colorResource(R.color.shadow),
                                            cornerRadius = dimensionResource(R.dimen.shadow_corner_radius),
                                            offsetY = dimensionResource(R.dimen.shadow_top_offset),
                                            offsetX = dimensionResource(R.dimen.shadow_end_offset),
                                        )
                                    } else {
                                        stickyHeaderModifier
                                    }
                                },
                        ) {
                            // The inner Box always paints an opaque background, so rows scrolling
                            // under a pinned header stay hidden behind it.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .let { backgroundModifier ->
                                        if (isStickyAndCanScrollBackward && isSystemInDarkTheme()) {
                                            backgroundModifier.background(
                                                color = colorResource(R.color.background_secondary),
                                            )
                                        } else {
                                            backgroundModifier.background(
                                                color = colorResource(R.color.background_primary),
                                            )
                                        }
                                    }
                                    .padding(
                                        start = dimensionResource(R.dimen.spacing_medium),
                                        end = dimensionResource(R.dimen.spacing_medium),
                                        bottom = dimensionResource(R.dimen.spacing_small),
                                    ),
                            ) {
                                // The block's header text becomes an attention-level info box with
                                // an info icon. Every block type shows its header the same way.
                                InfoBox(
                                    InfoBoxState(
                                        InfoLevel.Attention,
                                        BoxType.Primary,
                                        ResourceHolder.Str(block.header),
                                        startIcon = R.drawable.ic_info,
                                    ),
                                )
                            }
                        }
                    }

                    // False for the final block and for a single-block list. It chooses the
                    // divider versus spacer row and the ETA row's bottom padding.
                    val isNotLastBlock = isNotLast(
                        index = index,
                        size = changesBlocks.size,
                    )
                    // A block matching none of these branches adds no rows beyond its header and
                    // its closing divider or spacer.
                    when (block) {
                        is EtaChangesUiBlock -> {
                            // Content types let the lazy list reuse row compositions only among
                            // rows of the same kind.
                            item(
                                contentType = ItemContentType.ETA_CHANGES_ITEM,
                            ) {
                                EtaChangesItemComponent(
                                    block.newFormattedEta,
                                    block.oldFormattedEta,
                                    Modifier
                                        .padding(
                                            start = listItemSpacing,
                                            top = dimensionResource(R.dimen.eta_item_top_padding),
                                            end = listItemSpacing,
                                            bottom = if (block.affectedProducts.isEmpty() && isNotLastBlock) {
                                                // No bottom gap when the ETA row is followed
                                                // directly by the divider. That happens when the
                                                // block has no products and is not the last block.
                                                0.dp
                                            } else {
                                                dimensionResource(R.dimen.spacing_medium)
                                            },
                                        ),
                                )
                            }

                            // Product rows in an ETA block get no top padding on the first item,
                            // because the ETA row's bottom padding already separates them.
                            block.affectedProducts.forEachIndexed { itemIndex, product ->
                                val isNotLastItem = isNotLast(
                                    index = itemIndex,
                                    size = block.affectedProducts.size,
                                )
                                // Rows are added without keys, so the list identifies them by
                                // position.
                                item(
                                    contentType = ItemContentType.CHANGES_ITEM,
                                ) {
                                    // The old values are passed next to the new ones, such as
                                    // priceOld and stockOld, for the item component to show what
                                    // changed.
                                    ValvabexChangesItemComponent(
                                        Modifier
                                            .padding(
                                                start = listItemSpacing,
                                                end = listItemSpacing,
                                                bottom = if (isNotLastItem) {
                                                    dimensionResource(R.dimen.spacing_medium)
                                                } else {
                                                    0.dp
                                                },
                                            ),
                                        product.productImageUrl,
                                        product.title,
                                        product.description,
                                        product.price,
                                        product.priceOld,
                                        product.stock,
                                        product.stockOld,
                                        product.specialRequest,
                                    )
                                }
                            }
                        }

                        is ProductsChangesUiBlock -> {
                            // Example with three products: rows 0 and 1 get a medium bottom gap
                            // and row 2 gets none. Only row 0 gets the small top gap below the
                            // header.
                            block.affectedProducts.forEachIndexed { itemIndex, product ->
                                val isNotLastItem = isNotLast(
                                    index = itemIndex,
                                    size = block.affectedProducts.size,
                                )
                                item(
                                    contentType = ItemContentType.CHANGES_ITEM,
                                ) {
                                    ValvabexChangesItemComponent(
                                        Modifier
                                            .padding(
                                                start = listItemSpacing,
                                                top = if (itemIndex == 0) {
                                                    // Only the first product row of the block gets a
                                                    // small gap below the sticky header.
                                                    dimensionResource(R.dimen.spacing_small)
                                                } else {
                                                    0.dp
                                                },
                                                end = listItemSpacing,
                                                bottom = if (isNotLastItem) {
                                                    dimensionResource(R.dimen.spacing_medium)
                                                } else {
                                                    0.dp
                                                },
                                            ),
                                        product.productImageUrl,
                                        product.title,
                                        product.description,
                                        product.price,
                                        product.priceOld,
                                        product.stock,
                                        product.stockOld,
                                        product.specialRequest,
                                    )
                                }
                            }
                        }

                        is ProductsAvailabilityChangesUiBlock -> {
                            // Same spacing rules as the product-changes block, but each row shows
                            // the unavailable variant with its reason text.
                            block.affectedProducts.forEachIndexed { itemIndex, product ->
                                val isNotLastItem = isNotLast(
                                    index = itemIndex,
                                    size = block.affectedProducts.size,
                                )
                                item(
                                    contentType = ItemContentType.CHANGES_UNAVAILABLE_ITEM,
                                ) {
                                    // The unavailable row takes no old price or stock values, only
                                    // the current product fields and the reason.
                                    unavailableItem(
                                        Modifier
                                            .padding(
                                                start = listItemSpacing,
                                                top = if (itemIndex == 0) {
                                                    dimensionResource(R.dimen.spacing_small)
                                                } else {
                                                    0.dp
                                                },
                                                end = listItemSpacing,
                                                bottom = if (isNotLastItem) {
                                                    dimensionResource(R.dimen.spacing_medium)
                                                } else {
                                                    0.dp
                                                },
                                            ),
                                        product.productImageUrl,
                                        product.unavailableReasonText,
                                        product.title,
                                        product.description,
                                        product.price,
                                        product.specialRequest,
                                    )
                                }
                            }
                        }
                    }

                    // A full-width divider separates consecutive blocks, and only the final block
                    // ends with a plain spacer instead.
                    if (isNotLastBlock) {
                        item(
                            contentType = ItemContentType.BLOCKS_DIVIDER,
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(
                                        height = dimensionResource(R.dimen.divider_height),
                                    )
                                    .background(
                                        color = colorResource(R.color.divider),
                                    ),
                            )
                        }
                    } else {
                        // The final spacer adds a medium gap so the last row does not touch the
                        // button surface.
                        item(
                            contentType = ItemContentType.SPACE,
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .height(
                                        height = dimensionResource(R.dimen.spacing_medium),
                                    ),
                            )
                        }
                    }
                }
            }
        }

        // Surface under confirm button
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .let { surfaceModifier ->
                    if (canScrollForward && !isSystemInDarkTheme()) {
                        // In light theme the shadow appears while more content lies below, showing
                        // that the list continues under the button.
                        surfaceModifier.coloredShadow(
                            color = colorResource(R.color.shadow),
                            cornerRadius = dimensionResource(R.dimen.shadow_corner_radius),
                            offsetY = dimensionResource(R.dimen.shadow_top_offset),
                            offsetX = dimensionResource(R.dimen.shadow_end_offset),
                        )
                    } else {
                        surfaceModifier
                    }
                },
            color = if (canScrollForward && isSystemInDarkTheme()) {
                // The dark-theme equivalent of that shadow is a secondary background colour for
                // the button surface.
                colorResource(R.color.background_secondary)
            } else {
                colorResource(R.color.background_primary)
            },
        ) {
            // Confirm button
            CommonButton(
                stringResource(R.string.confirm),
                DefaultButtonStyle,
                Modifier
                    .padding(
                        dimensionResource(R.dimen.spacing_medium),
                    ),
                onClick = onConfirm,
            )
        }
    }
}

/**
 * Reports whether a zero-based index is before the last position of a collection of the given
 * size.
 */
private fun isNotLast(
    index: Int,
    size: Int,
): Boolean {
    // Examples: size 3 with index 1 gives true, and index 2 gives false. Size 1 or size 0 always
    // gives false.
    return size > 1 && index < size - 1
}

/**
 * Preview with one ETA block and one availability block, each holding two products, so dividers,
 * spacers and sticky headers all appear.
 */
@Preview
@Composable
private fun ValvabexChangesContent_Preview() {
    // The sample items mix short and long texts and rows with and without old values, which
    // exercises text wrapping and change display.
    val changesBlocks = listOf(
        EtaChangesUiBlock(
            header = "The time of some deliveries has been updated",
            newFormattedEta = "Today, within 45 min",
            oldFormattedEta = "Tomorrow, 10:00 pm",
            affectedProducts = listOf(
                ProductUiItem(
                    productImageUrl = null,
                    title = "Tangle Teezer The Wet Detangler Hairbrush",
                    price = 100.0,
                ),
                ProductUiItem(
                    productImageUrl = null,
                    title = "Women Ladies Cute PU Leather Bow Keyring Key Chain Charm Bag Pendant Long Text",
                    description = "Blue color, Animal horse, Small Size, Material textile, lue color, Blue color, Animal horse, Long Text",
                    price = 99.0,
                    priceOld = 100.0,
                    stock = 2,
                    stockOld = 1,
                    specialRequest = "Please, remove the price, I want to send this item as a gift",
                ),
            ),
        ),
        ProductsAvailabilityChangesUiBlock(
            header = "Some items are no longer available",
            affectedProducts = listOf(
                UnavailableProductUiItem(
                    productImageUrl = null,
                    unavailableReasonText = "Out of Stock",
                    title = "Kids Fruit Of The Loom T Shirt",
                    price = 100.0,
                ),
                UnavailableProductUiItem(
                    productImageUrl = null,
                    unavailableReasonText = "Out of Stock",
                    title = "Women Ladies Cute PU Leather Bow Keyring Key Chain Charm Bag Pendant Long Text",
                    description = "Blue color, Animal horse, Small Size, Material textile, lue color, Blue color, Animal horse, Long Text",
                    price = 100.0,
                    specialRequest = "Please, remove the price, I want to send this item as a gift",
                ),
            ),
        ),
    )
    // AppTheme supplies the theme the composable expects. toImmutableList converts the sample list
    // into the ImmutableList parameter type.
    AppTheme {
        ValvabexChangesContent(
            changesBlocks = changesBlocks.toImmutableList(),
            onConfirm = {},
        )
    }
}
