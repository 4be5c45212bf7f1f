/*
 * Draws a product search screen: a back button and search field, then a prompt to start typing, an
 * error block, or a column with category choice, fast filter buttons and a paged result list.
 * ProductBasedSearchContent reads everything from one ProductBasedSearchUIState, collects its
 * paging flow and derives isNothingFound from it. That flag chooses between the nothing-found
 * block and ProductList, and it also decides, together with the query, whether the floating search
 * everywhere button is overlaid. ProductList shows shimmer placeholders until items arrive, then
 * an optional restricted zone banner and one ProductListItem per loaded block. User actions are
 * not handled here; each one is passed up through a callback parameter.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import categoryblock.SelectedCategoryBlock
import com.calleria.core.merchant.ui.filter.widgets.FastFilterItem
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.categoryPanel.CategoryPanel
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.AllFiltersDialogMarketplaceFastButtonUiItem
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.widgets.IconTextButton
import com.albevo.uicompose.widgets.OutlinedButtonStyleBase
import com.albevo.uicompose.widgets.SearchComponent
import com.albevo.uicompose.widgets.problem.IconSize
import marketplace.state.GaldaDorState
import app.fee.ProductMerchantData
import app.catalog2.MerchantProduct
import com.albevo.uicompose.widgets.problem.ProblemComponentState
import app.ui.problem.ProblemState
import app.catalog.model.HeaderSection
import app.catalog.model.ItemSection
import app.catalog.model.ItemsOnlySection
import app.catalog.model.ProductItem
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.viewBlocks.FoundInAnotherCategory
import com.calleria.merchant.presentation.ui.fastButton.PriceRangeFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SortingMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.TagsGroupMarketplaceFastButtonUiItem
import com.calleria.store.cart.MenuData
import app.result2.Result2
import vectorres.AppResources
import vectorres.DimenResources
import vectorres.DrawableRes
import vectorres.StringIds
import fenterix.model.ZoneBanner

/**
 * Number of placeholder rows shown while the list has no items; each row holds spanCount
 * placeholders, so a span of 2 gives 10 cards.
 */
private const val ROW_PLACEHOLDER_COUNT = 5

/**
 * Top-level screen composable. It takes its state as a State, so every read of uiState.value below
 * subscribes this scope to changes. Each user action is handed to its callback without local
 * handling.
 */
@Composable
fun ProductBasedSearchContent(
    uiState: State<ProductBasedSearchUIState>,
    productItemContract: ProductItemContract,
    title: String,
    spanCount: Int,
    onRefreshClicked: () -> Unit,
    onSearchChanged: (String) -> Unit,
    onBackButtonPressed: () -> Unit,
    onRestrictedZoneBannerClick: () -> Unit,
    onFastButtonClicked: (AbstractMarketplaceFastButtonUiItem) -> Unit,
    onClearFilter: (MarketplaceFastButton) -> Unit,
    onSearchEverywhereClicked: () -> Unit,
    onCategorySelected: (String, Boolean) -> Unit,
    onChangeCategoryByFoundInAnotherCategoryBlock: (String, String) -> Unit,
    openChangeCategoryDialog: () -> Unit,
    onNothingHasFoundBlockShown: () -> Unit,

    modifier: Modifier = Modifier
) {
    // A Box, rather than a plain Column, so that the search everywhere button can be drawn over
    // the content at the bottom centre.
    Box(modifier = modifier) {
        // Collects the paging flow held in the state; the itemCount and loadState read below come
        // from this collection.
        val products = uiState.value.resultFlow.collectAsLazyPagingItems()
        // True only when loading has ended with zero items. While the first page is still loading,
        // this stays false, so ProductList shows placeholders instead of the nothing-found block.
        val isNothingFound =
            products.itemCount == 0 && products.loadState.append.endOfPaginationReached

        // The caller's modifier is applied only to the outer Box; this Column fills the Box.
        Column(modifier = Modifier.fillMaxSize()) {
            // Header row with the back button and the search field; the field shows the current
            // query, and each edit goes to onSearchChanged.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = dimensionResource(DimenResources.screenPadding)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBackButtonPressed) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                SearchComponent(
                    uiState.value.query,
                    stringResource(StringIds.searchInTitle, title),
                    stringResource(StringIds.searchCancel),
                    true,
                    onValueChange = onSearchChanged,
                )
            }

            // A query of only spaces counts as blank. The prompt replaces all results until there
            // is either a query or at least one selected category.
            if (uiState.value.query.isBlank() && uiState.value.selectedCategoryItems.isEmpty()) {
                StartTypingToFind()
            } else {
                // Any button state other than GaldaDorLoaded, or a paging refresh that ended in
                // LoadState.Error, leads to the ErrorState block with its refresh action.
                val loadedFilters = uiState.value.buttonState as? GaldaDorState.GaldaDorLoaded
                if (loadedFilters != null && products.loadState.refresh !is LoadState.Error) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // Category choice is shown only when the feature flag is on; the second
                        // flag then picks the selected-category block, which opens the change
                        // dialog, over the CategoryPanel chip list.
                        if (uiState.value.isCategoriesInProductBasedSearchFeatureEnabled) {
                            if (uiState.value.isTreeCategoryChooseViewEnabled) {
                                // Only the top gap uses blockSpacing; the sides use the screen
                                // padding.
                                val topPadding = dimensionResource(DimenResources.blockSpacing)
                                SelectedCategoryBlock(
                                    uiState.value.selectedCategoryName,
                                    openChangeCategoryDialog,
                                    Modifier.padding(
                                        start = dimensionResource(DimenResources.screenPadding),
                                        top = topPadding,
                                        end = dimensionResource(DimenResources.screenPadding)
                                    )
                                )
                            } else {
                                CategoryPanel(
                                    uiState.value.categoryItems,
                                    uiState.value.selectedCategoryItems,
                                    onCategorySelected,
                                    Modifier.padding(top = dimensionResource(DimenResources.screenPadding))
                                )
                            }
                        }

                        // Fast buttons are hidden when there are none, or when nothing was found and no filters are applied
                        val hideGaldaDor = isNothingFound &&
                            loadedFilters.uiState.selectedItemIds().isEmpty() &&
                            loadedFilters.uiState.sortingOptions().isEmpty() ||
                            loadedFilters.uiState.currentGaldaDor.isEmpty()

                        // When the buttons are hidden but there are results, a gridSpacing spacer
                        // still separates the list from the content above it. With nothing found,
                        // no spacer is added.
                        if (!hideGaldaDor) {
                            GaldaDor(
                                loadedFilters.uiState.currentGaldaDor,
                                onFastButtonClicked,
                                onClearFilter,
                                Modifier.padding(dimensionResource(DimenResources.screenPadding))
                            )
                        } else if (!isNothingFound) {
                            Spacer(modifier = Modifier.height(dimensionResource(DimenResources.gridSpacing)))
                        }

                        // The nothing-found block gets !hideGaldaDor, so its description switches
                        // to the in-category text whenever the fast buttons remain visible.
                        if (isNothingFound) {
                            NothingFoundBlock(!hideGaldaDor, Modifier.fillMaxSize())
                        } else {
                            // The list state is remembered here and passed to ProductList, so
                            // scrolling drives the shadow computed from it.
                            val listState: LazyListState = rememberLazyListState()
                            // derivedStateOf makes this scope recompose only when the scrolling
                            // flag flips, not on every scroll frame.
                            val isScrolling = remember {
                                derivedStateOf { listState.isScrollInProgress }
                            }
                            // The shadow fades in to 5% black while the list is scrolling and
                            // fades out to none when it stops.
                            val shadowAlpha by animateFloatAsState(
                                targetValue = if (isScrolling.value) 0.05f else 0f,
                                label = "animateAlphaAsState"
                            )
                            // The banner flow is collected with collectAsStateWithLifecycle, so
                            // collection pauses while the lifecycle is below STARTED.
                            val restrictedZoneBanner =
                                uiState.value.restrictedZoneFlow.collectAsStateWithLifecycle()

                            // Reached only when isNothingFound is false, so an empty list here
                            // means results are still loading.
                            ProductList(
                                products,
                                restrictedZoneBanner,
                                productItemContract,
                                spanCount,
                                onRestrictedZoneBannerClick,
                                onChangeCategoryByFoundInAnotherCategoryBlock,
                                onNothingHasFoundBlockShown,
                                listState,
                                uiState.value.showSearchEverywhereButton,
                                Modifier.coloredShadow(Color.Black.copy(alpha = shadowAlpha), shadowRadius = 20.dp)
                            )
                        }
                    }
                } else {
                    // ErrorState needs a ColumnScope for its weighted spacers, which the enclosing
                    // Column provides.
                    ErrorState(onRefreshClicked)
                }
            }
        }

        // The button shows only when the flag is on, the query is not empty, and the list is
        // either loaded or finished empty; it does not show during the first load. For example,
        // with the query "milk", it appears once items arrive or once loading ends empty.
        if (uiState.value.showSearchEverywhereButton &&
            (isNothingFound || products.itemCount > 0) &&
            uiState.value.query.isNotEmpty()
        ) {
            // Aligned within the outer Box, so it floats above the list; ProductList reserves an
            // 80dp spacer at the end to keep the last block visible.
            SearchEverywhereButton(
                onSearchEverywhereClicked,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimensionResource(DimenResources.screenPadding))
                    .wrapContentSize()
            )
        }
    }
}

/**
 * Horizontal row of fast filter chips. The "all filters" item gets its own chip with an optional
 * badge; every other item becomes a sub-filter cell with a clear action.
 */
@Composable
internal fun GaldaDor(
    galdaDor: List<AbstractMarketplaceFastButtonUiItem>,
    onFastButtonClicked: (AbstractMarketplaceFastButtonUiItem) -> Unit,
    onClearFilter: (MarketplaceFastButton) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenResources.fastButtonSpacing)),
    ) {
        // The key joins the id with the data class name, so two buttons sharing an id but holding
        // different data types still get distinct keys. LazyRow rejects duplicate keys.
        items(
            galdaDor,
            key = { item -> "${item.id}_${item.data.javaClass.name}" },
        ) { item ->
            if (item is AllFiltersDialogMarketplaceFastButtonUiItem) {
                AllFiltersFastButtonItem(item, onFastButtonClicked)
            } else {
                MarketplaceFastButtonSubFilterCell(item, onFastButtonClicked, onClearFilter)
            }
        }
    }
}

/**
 * A fast button other than "all filters" as one chip: its name, or what it applies now (the chosen
 * sorting, the first chosen tag and how many more, the price range). It shows selected while it
 * applies a filter; then its clear icon drops that filter through onClearFilter.
 */
@Composable
private fun MarketplaceFastButtonSubFilterCell(
    item: AbstractMarketplaceFastButtonUiItem,
    onFastButtonClicked: (AbstractMarketplaceFastButtonUiItem) -> Unit,
    onClearFilter: (MarketplaceFastButton) -> Unit,
) {
    // Text for what the button currently applies, or null. A sorting button shows the name of the
    // rule matching selectedId. A tags group with selected tags "Red", "Blue" and "Green" shows
    // "Red, +2". A price range of (null, 500) with priceRangeMin 100 shows "100 - 500". Any other
    // type gives null.
    val applied = when (item) {
        is SortingMarketplaceFastButtonUiItem ->
            item.data.sortingDirectionRules.firstOrNull { it.sortingDirectionRule == item.selectedId }?.name
        is TagsGroupMarketplaceFastButtonUiItem -> item.selectedTags.firstOrNull()?.let { tag ->
            if (item.selectedTagsIds.size > 1) "${tag.name}, +${item.selectedTagsIds.size - 1}" else tag.name
        }
        is PriceRangeFastButtonUiItem -> item.selectedRange?.let { (min, max) ->
            "${min ?: item.data.priceRangeMin} - ${max ?: item.data.priceRangeMax}"
        }
        else -> null
    }
    // Selected either when it applies something or when a selectable button is flagged selected;
    // only the first case also gets the clear icon.
    val isSelected = applied != null || (item as? SelectableMarketplaceFastButtonUiItem)?.isSelected == true
    // A tap on the chip body goes to onFastButtonClicked with the whole UI item, while a selection
    // change from the clear icon passes only item.data to onClearFilter. Without an applied text,
    // the title falls back to the data name, or empty when that name is null.
    FastFilterItem(
        FilterItem.Base(
            id = item.id,
            title = applied ?: item.data.name.orEmpty(),
            icon = null,
            isSelected = isSelected,
            clearIcon = if (applied != null) DrawableRes.clearFilterIcon else null,
        ),
        style = ChipStyle.LargeChipStyle,
        onSelectionChange = { onClearFilter(item.data) },
        onClick = { onFastButtonClicked(item) },
    )
}

/**
 * One result block: a product feed row of spanCount cards, a "found in another category" block (its
 * button opens that category, its chip the parent one), or the "nothing found" block, reported as
 * shown once it is composed. Other block kinds do not come in search results and draw nothing.
 */
@Composable
private fun ProductListItem(
    item: ProductItem,
    productItemContract: ProductItemContract,
    spanCount: Int,
    horizontalAlignment: Arrangement.Horizontal,
    onNothingHasFoundBlockShown: () -> Unit,
    onChangeCategoryByFoundInAnotherCategoryBlock: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the feed rows get horizontal screen padding here; the other-category block receives the
    // modifier as given.
    when (item) {
        is ItemsOnlySection -> ProductFeedBlock(
            item,
            productItemContract,
            spanCount,
            modifier.padding(horizontal = dimensionResource(DimenResources.screenPadding)),
            horizontalAlignment,
        )

        is ItemSection -> FoundInAnotherCategory(
            item,
            productItemContract,
            onSeeResultsClick = {
                onChangeCategoryByFoundInAnotherCategoryBlock(item.header.marketplaceCategoryId, item.header.title)
            },
            onParentCategoryClick = {
                onChangeCategoryByFoundInAnotherCategoryBlock(item.header.parentMarketplaceCategoryId, item.header.subTitle)
            },
            modifier = modifier,
        )

        is HeaderSection -> {
            // Keyed on the item, so the callback fires when this header enters composition and
            // again if a different header replaces it, or after it leaves composition and returns.
            LaunchedEffect(item) { onNothingHasFoundBlockShown() }
            // Title and subtitle stacked inside the screen padding.
            Column(modifier.padding(dimensionResource(DimenResources.screenPadding))) {
                Text(item.header.title)
                Text(item.header.subtitle)
            }
        }

        else -> Unit
    }
}

/**
 * Lazy list of the result blocks. The first and last blocks get card corners through
 * createItemModifier.
 */
@Composable
private fun ProductList(
    lazyPagingItems: LazyPagingItems<ProductItem>,
    restrictedZoneBannerFlow: State<Result2<ZoneBanner>?>,
    productItemContract: ProductItemContract,
    spanCount: Int,
    obBannerClicked: () -> Unit,
    onChangeCategoryByFoundInAnotherCategoryBlock: (String, String) -> Unit,
    onNothingHasFoundBlockShown: () -> Unit,
    lazyListState: LazyListState,
    isSearchEverywhereAvailable: Boolean,
    modifier: Modifier = Modifier,
) {
    // The gap between cards in a row is gridSpacing for a span of 2 and itemSpacing for any other
    // span.
    val horizontalAlignment =
        if (spanCount == 2) {
            Arrangement.spacedBy(dimensionResource(DimenResources.gridSpacing))
        } else {
            Arrangement.spacedBy(dimensionResource(DimenResources.itemSpacing))
        }

    // Scrolling is turned off while only placeholders are shown, that is, while itemCount is 0.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(
            bottom = dimensionResource(DimenResources.itemSpacing)
        ),
        userScrollEnabled = lazyPagingItems.itemCount != 0
    ) {
        // With no items yet, the list shows only shimmer rows: no banner and no trailing spacer.
        if (lazyPagingItems.itemCount == 0) {
            loadingPlaceholders(spanCount)
        } else {
            // The banner goes above the results and only once results exist; a null state adds
            // nothing.
            restrictedZoneBannerFlow.value?.let { banner ->
                restrictedZoneBannerItem(banner, obBannerClicked)
            }

            // Items are looked up by index, which lets paging load more pages as later indices are
            // read. A null entry, such as an unloaded placeholder, draws nothing for that index.
            items(lazyPagingItems.itemCount) { index ->
                lazyPagingItems[index]?.let { productItem ->
                    ProductListItem(
                        productItem,
                        productItemContract,
                        spanCount,
                        horizontalAlignment,
                        onNothingHasFoundBlockShown,
                        onChangeCategoryByFoundInAnotherCategoryBlock,
                        createItemModifier(index == 0, index == lazyPagingItems.itemCount - 1)
                    )
                }
            }

            // The spacer is added whenever the button may show, even if the query later hides the
            // button itself.
            if (isSearchEverywhereAvailable) {
                item {
                    // leaves room for the search everywhere button above the list end
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }
    }
}

/**
 * Adds ROW_PLACEHOLDER_COUNT rows, each holding spanCount equally weighted placeholder cards.
 */
private fun LazyListScope.loadingPlaceholders(spanCount: Int) {
    items(ROW_PLACEHOLDER_COUNT) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(DimenResources.screenPadding),
                    end = dimensionResource(DimenResources.screenPadding),
                    bottom = dimensionResource(DimenResources.blockSpacing)
                ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenResources.gridSpacing))
        ) {
            // Each placeholder takes weight 1f, so the cards share the row width equally after the
            // gridSpacing gaps.
            repeat(spanCount) {
                LoadingPlaceholder(
                    spanCount = spanCount,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Adds at most one list item, which wraps the Android banner view.
 */
private fun LazyListScope.restrictedZoneBannerItem(
    banner: Result2<ZoneBanner>,
    obBannerClicked: () -> Unit,
) {
    // Only a Success result with data adds the banner; any other result adds no item at all.
    if (banner is Result2.Success && banner.data != null) {
        item {
            // The data and click listener are set in the factory, so they are applied when the
            // view is created for this item.
            AndroidView(
                factory = {
                    RestrictedZoneBannerView(it).apply {
                        setDataAndShow(banner.data)
                        setOnSafeClickListener {
                            // The click goes through setOnSafeClickListener before reaching the
                            // callback passed in from ProductList.
                            obBannerClicked()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Two equal weighted spacers centre the problem block vertically in the space below the buttons.
 */
@Composable
private fun NothingFoundBlock(
    isChangeCategoryAvailable: Boolean,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.weight(1f))

        // Horizontal padding is 48dp, matching the other problem states in this screen.
        ProblemState(
            ProblemComponentState(
                titleResId = StringIds.nothingFoundTitle,
                descriptionResId = if (isChangeCategoryAvailable) StringIds.nothingFoundInCategoryDescription else StringIds.nothingFoundDescription,
                iconResId = DrawableRes.nothingFoundIcon,
                iconSize = IconSize.BIG
            ),
            Modifier.padding(horizontal = 48.dp)
        )

        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Outlined secondary button with an icon and the search everywhere text; the caller positions it
 * through the modifier.
 */
@Composable
private fun SearchEverywhereButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconTextButton(
        modifier = modifier,
        text = stringResource(StringIds.searchEverywhere),
        icon = painterResource(DrawableRes.searchEverywhereIcon),
        style = OutlinedButtonStyleBase.SecondaryOutlinedButtonStyle(),
        isFloating = true,
        onClick = onClick,
    )
}

/**
 * Declared on ColumnScope so that its spacers can use weight; the two weighted spacers centre the
 * message, which has no title.
 */
@Composable
private fun ColumnScope.StartTypingToFind() {
    Spacer(modifier = Modifier.weight(1f))
    ProblemState(
        ProblemComponentState(
            titleResId = null,
            descriptionResId = StringIds.startTypingToFind,
            iconResId = DrawableRes.startTypingIcon,
            iconSize = IconSize.BIG
        ),
        Modifier.padding(horizontal = 48.dp)
    )
    Spacer(modifier = Modifier.weight(1f))
}

/**
 * One shimmer card: the product image placeholder and two or three text bars whose widths depend
 * on the span.
 */
@Composable
private fun LoadingPlaceholder(
    spanCount: Int,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Image(
            painter = painterResource(DrawableRes.productPlaceholder),
            contentDescription = "loading item",
            modifier = Modifier.clip(RoundedCornerShape(dimensionResource(DimenResources.cornerRadius)))
        )
        // With a span of 2, the bars are 58% and 48% wide and a third full-width bar follows; with
        // any other span, they are 100% and 73% wide and there is no third bar.
        val width50FillWeight = if (spanCount == 2) 0.58f else 1f
        val width30FillWeight = if (spanCount == 2) 0.48f else 0.73f

        Spacer(
            modifier = Modifier
                .padding(top = dimensionResource(DimenResources.itemSpacing))
                .height(dimensionResource(DimenResources.placeholderLineHeight))
                .fillMaxWidth(fraction = width50FillWeight)
                .background(
                    brush = shimmerBrush(),
                    shape = RoundedCornerShape(dimensionResource(DimenResources.placeholderCornerRadius))
                )
        )
        Spacer(
            modifier = Modifier
                .padding(top = dimensionResource(DimenResources.itemSpacing))
                .fillMaxWidth(fraction = width30FillWeight)
                .height(dimensionResource(DimenResources.placeholderLineHeight))
                .background(
                    brush = shimmerBrush(),
                    shape = RoundedCornerShape(dimensionResource(DimenResources.placeholderCornerRadius))
                )
        )
        if (spanCount == 2) {
            Spacer(
                modifier = Modifier
                    .padding(top = dimensionResource(DimenResources.itemSpacing))
                    .fillMaxWidth()
                    .height(dimensionResource(DimenResources.placeholderLineHeight))
                    .background(
                        brush = shimmerBrush(),
                        shape = RoundedCornerShape(dimensionResource(DimenResources.placeholderCornerRadius))
                    )
            )
        }
    }
}

/**
 * Like StartTypingToFind, but with a title and a refresh action that calls onRefreshClicked.
 */
@Composable
private fun ColumnScope.ErrorState(onRefreshClicked: () -> Unit) {
    Spacer(modifier = Modifier.weight(1f))
    ProblemState(
        ProblemComponentState(
            titleResId = StringIds.errorTitle,
            descriptionResId = StringIds.errorDescription,
            iconResId = DrawableRes.errorIcon,
            iconSize = IconSize.BIG,
            actionButtonTextResId = StringIds.refresh,
            onAction = onRefreshClicked
        ),
        Modifier.padding(horizontal = 48.dp)
    )
    Spacer(modifier = Modifier.weight(1f))
}

/**
 * Builds a per-index item modifier; middle items get the plain Modifier and so no background from
 * here.
 */
@Composable
private fun createItemModifier(isFirst: Boolean, isLast: Boolean): Modifier {
    var modifier: Modifier = Modifier
    // Only the first and the last items get the rounded card background
    if (isFirst || isLast) {
        // The screen background comes first, so the top padding of the first item shows screen
        // colour above the card.
        val withBackground = Modifier.background(colorResource(AppResources.screenBackground))
        val padded = if (isFirst) {
            withBackground.padding(top = dimensionResource(DimenResources.itemSpacing))
        } else {
            withBackground
        }
        // For the first item only the top corners use cornerRadius, and for the last only the
        // bottom ones; a single item gets all four.
        val topStart = if (isFirst) dimensionResource(DimenResources.cornerRadius) else 0.dp
        val topEnd = if (isFirst) dimensionResource(DimenResources.cornerRadius) else 0.dp
        val bottomStart = if (isLast) dimensionResource(DimenResources.cornerRadius) else 0.dp
        val bottomEnd = if (isLast) dimensionResource(DimenResources.cornerRadius) else 0.dp
        // The clip comes after the padding, so the rounded card starts below the gap and its
        // background is clipped to that shape.
        modifier = padded
            .clip(RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart))
            .background(colorResource(AppResources.cardBackground))
    }
    return modifier
}

/**
 * A sample product for previews: the given name, id and product id, a price of 10 and no images.
 */
fun createPreviewProduct(productName: String, index: Int): MenuData =
    MenuData(
        id = index, name = productName, englishName = productName, description = null, price = 10.0,
        priceOld = null, minPrice = 10.0, basePrice = 10.0, discount = 0.0, categoryId = 0, menuId = 0,
        images = emptyList(), merchantId = 1, promoted = 0, additionalRequired = 0, stockCount = null,
        hasInventory = 0, productId = index.toString(), productVertical = null,
        marketplaceMainCategories = null, marketplaceSubCategories = null,
    )

/**
 * Wraps a preview product with fixed merchant data and a null third argument for previews.
 */
fun previewMerchantProduct(productName: String, index: Int): MerchantProduct =
    MerchantProduct(
        createPreviewProduct(productName, index),
        ProductMerchantData(1, "Apple", "Apple", "123", "1234"),
        null
    )

/**
 * The "all filters" chip. When needShowBadge is set, it draws a small dot in its top-right corner.
 */
@Composable
private fun AllFiltersFastButtonItem(
    fastButton: AllFiltersDialogMarketplaceFastButtonUiItem,
    onAllFiltersClicked: (AbstractMarketplaceFastButtonUiItem) -> Unit
) {
    // Read outside the draw block, because colorResource is composable and cannot be called while
    // drawing.
    val dividerColor = colorResource(AppResources.badge)
    FastFilterItem(
        FilterItem.Base(
            id = fastButton.data.id,
            title = fastButton.data.name.orEmpty(),
            icon = DrawableRes.allFiltersIcon
        ),
        if (fastButton.needShowBadge)
            Modifier.drawWithCache {
                // Serves as both radius and inset: a 4dp radius centred 4dp from the top and right
                // edges makes the dot touch both edges.
                val padding = 4.dp.toPx()

                onDrawWithContent {
                    // The chip is drawn first, so the dot lies on top of it.
                    drawContent()

                    drawCircle(
                        color = dividerColor,
                        radius = padding,
                        center = Offset(size.width - padding, padding)
                    )
                }
            }
        else Modifier,
        ChipStyle.LargeChipStyle,
        onClick = {
            onAllFiltersClicked(fastButton)
        }
    )
}
