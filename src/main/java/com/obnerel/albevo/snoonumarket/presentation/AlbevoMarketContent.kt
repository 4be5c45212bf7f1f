/*
 * Builds a store screen in Compose. It shows a top bar that shrinks on scroll, a search field that
 * works only as a button, and a lazy list fed by the paging flow and other fields of the UI state.
 * AlbevoMarketContent reads the state and chooses between the data view and a full-screen error.
 * It then hands the list state, flags and callbacks to DataContent, which adds list items in a
 * fixed order: restricted-zone banner, top block (category grid plus dynamic blocks), tabs or a
 * title, then paged sections or skeleton rows. One LazyListState is shared by both: its scroll
 * position drives the bar height, title style, shadow offset and whether the tab header counts as
 * pinned.
 */
package com.obnerel.albevo.snoonumarket.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.catalog.model.BodySection
import app.catalog.model.ItemsOnlySection
import app.catalog.model.LabeledSection
import app.catalog.model.ProductItem
import com.calleria.merchant.presentation.marketplace.product_list.ProductList
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductFeedBlock
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductItemContract
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.createPreviewProduct
import com.calleria.utils.dpToPx
import com.calleria.utils.setSafeOnClickListener
import com.obnerel.albevo.snoonumarket.R
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.clickableWithoutRipple
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.widgets.ScrollableBanner
import com.albevo.uicompose.widgets.SearchComponent
import com.albevo.uicompose.widgets.TopBar
import com.albevo.uicompose.widgets.expandableGrid.ExpandableGrid
import com.albevo.uicompose.widgets.expandableGrid.GridItemData
import com.albevo.uicompose.widgets.preloadImage
import com.albevo.uicompose.widgets.problem.IconSize
import com.albevo.uicompose.widgets.tabs.SegmentedTabItem
import com.albevo.uicompose.widgets.tabs.SegmentedTabs
import kotlinx.coroutines.launch
import app.catalog2.CategoryGroup
import app.catalog2.MerchantProduct
import app.fee.ProductMerchantData
import com.albevo.uicompose.widgets.problem.ProblemComponentState as ProblemState
import com.albevo.uicompose.widgets.problem.ProblemComponent as ProblemView
import app.banner.Banner as TimedBanner
import app.result2.Result2 as ResultState
import com.calleria.utils.model.Resource
import theme.appTypography
import fenterix.model.ZoneBanner as RestrictedZoneData

/**
 * Screen entry point. It reads uiState.value on each recomposition, so any change to the state
 * object redraws the bar, search field and list. User actions go straight back through the
 * callbacks; this function keeps no state of its own beyond the scroll state.
 */
@Composable
fun AlbevoMarketContent(
    uiState: State<AlbevoMarketUIState>,
    title: String,
    productItemContract: ProductItemContract,
    onRefreshClicked: () -> Unit,
    onBackButtonPressed: () -> Unit,
    onCategoryClicked: (categoryName: String, index: Int) -> Unit,
    onWelviZaClick: (TimedBanner, Int) -> Unit,
    onRestrictedZoneBannerClick: () -> Unit,
    onSearchClick: () -> Unit,
    onShowCartPanel: (Boolean) -> Unit,
    onTabClicked: (Int) -> Unit,
    onMarketplaceBlockClick: (item: ProductItem, position: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // Keyed on the tabs list, so icons are preloaded again only when that list changes. Only
    // string icon sources are preloaded; other icon types are skipped, and null tabs do nothing.
    LaunchedEffect(uiState.value.tabs) {
        uiState.value.tabs?.forEach {
            val icon = it.iconRes
            if (icon is String) {
                preloadImage(context, icon)
            }
        }
    }

    Column(modifier = modifier) {
        // Created here, not inside DataContent, because the top bar and the shadow above the list
        // also need to read the scroll position.
        val state = rememberLazyListState()
        // derivedStateOf makes readers recompose only when the boolean flips, not on every
        // scrolled pixel. It turns true once the first visible item is index 2 or later, the same
        // index the tab click scrolls back to.
        val isStickyHeader by remember { derivedStateOf { state.firstVisibleItemIndex >= 2 } }
        // True as soon as the list has moved away from its very top, even by one pixel.
        val isScrolled by remember { derivedStateOf { state.canScrollBackward } }
        // Animates the bar between 72.dp at rest and 56.dp once scrolled, so the bar shrinks
        // smoothly instead of jumping.
        val topBarHeight by animateDpAsState(
            if (isScrolled) 56.dp else 72.dp,
            label = "animateDpAsState",
        )
        val backIcon = ImageVector.vectorResource(R.drawable.ic_back)
        val titleStyle = if (isScrolled) {
            appTypography().subtitle.medium
        } else {
            appTypography().title.bold
        }

        TopBar(
            title,
            Modifier
                .background(colorResource(R.color.merchant_background))
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.small_spacing))
                .height(topBarHeight),
            onBackButtonPressed,
            backIcon,
            titleColor = Color.White,
            titleStyle = titleStyle,
        )

        // The hint is the string resource formatted with the screen title.
        val searchHint = stringResource(R.string.search_in_store, title)
        // The field is disabled, keeps an empty value and ignores input. The click modifier makes
        // the whole field act as a button that calls onSearchClick, so no text is ever typed here.
        SearchComponent(
            value = "",
            hint = searchHint,
            hintFocused = searchHint,
            autoFocus = false,
            modifier = Modifier
                .background(colorResource(R.color.merchant_background))
                .padding(
                    start = dimensionResource(R.dimen.content_spacing),
                    end = dimensionResource(R.dimen.content_spacing),
                    bottom = dimensionResource(R.dimen.small_spacing),
                )
                .clickableWithoutRipple(onClick = onSearchClick),
            enable = false,
            onValueChange = {},
        )

        // Collected on every recomposition of this column; its load states decide below whether
        // data or the error view is shown.
        val lazyPagingItems = uiState.value.resultFlow.collectAsLazyPagingItems()
        // Data is shown only when the paging refresh has not failed and the state's error string
        // is empty. For example, a refresh error with an empty error string still leads to the
        // error branch.
        if (lazyPagingItems.loadState.refresh !is LoadState.Error && uiState.value.error.isEmpty()) {
            // With tabs disabled, the cart panel is reported as shown only once refresh stops
            // loading. With tabs enabled, it is reported as shown even while loading.
            onShowCartPanel(lazyPagingItems.loadState.refresh !is LoadState.Loading || uiState.value.isTabsEnabled)
            Column(modifier = Modifier.fillMaxSize()) {
                val showTabs = uiState.value.isTabsEnabled
                val showProductLists = uiState.value.isProductListEnabled
                val showBanners = uiState.value.isTimeBannerEnabled
                val topDynamicContent = uiState.value.topDynamicContent
                val categoryGroup = uiState.value.staticContent?.subcategories
                // Collected with lifecycle awareness, so the banner flow is only collected while
                // the lifecycle is at least STARTED.
                val restrictedZoneBanner = uiState.value.restrictedZoneFlow.collectAsStateWithLifecycle()
                val tabs = uiState.value.tabs
                val selectedTabIndex = uiState.value.tabSelected
                val stickyHeader = isStickyHeader
                // weight(1f) gives the list all the height left under the bar and search field.
                // clipToBounds keeps list content from drawing outside that area.
                var dataModifier = Modifier
                    .weight(1f)
                    .clipToBounds()
                    .background(colorResource(R.color.secondary_background))
                if (isScrolled) {
                    // Leave room for the pinned tabs under the shadow
                    val shadowOffset = if (uiState.value.isTabsEnabled &&
                        !uiState.value.tabs.isNullOrEmpty() &&
                        isStickyHeader
                    ) {
                        // Example: tabs enabled and non-empty, and the first visible index is 3,
                        // so the offset is 52.dp. If the tab list is empty or the header is not
                        // yet pinned, the offset is 0.dp.
                        52.dp
                    } else {
                        0.dp
                    }
                    // Applied only while scrolled, so the resting screen draws no shadow.
                    dataModifier = dataModifier.coloredShadow(Color.Black.copy(alpha = 0.05f), blurRadius = 20.dp, offsetY = shadowOffset)
                }
                DataContent(
                    showTabs = showTabs,
                    showProductLists = showProductLists,
                    showBanners = showBanners,
                    topDynamicContent = topDynamicContent,
                    categoryGroup = categoryGroup,
                    lazyPagingItems = lazyPagingItems,
                    restrictedZoneBannerFlow = restrictedZoneBanner,
                    productItemContract = productItemContract,
                    tabs = tabs,
                    selectedTabIndex = selectedTabIndex,
                    onWelviZaClick = onWelviZaClick,
                    onBannerClicked = onRestrictedZoneBannerClick,
                    onCategoryClicked = onCategoryClicked,
                    onTabClicked = onTabClicked,
                    onMarketplaceBlockClick = onMarketplaceBlockClick,
                    lazyListState = state,
                    isStickyHeader = stickyHeader,
                    modifier = dataModifier,
                )
            }
        } else {
            // In the error branch the cart panel is hidden and ErrorState fills the remaining
            // column height.
            onShowCartPanel(false)
            ErrorState(onRefreshClicked)
        }
    }
}

/**
 * Fills the LazyColumn in a fixed order. It does so once refresh has finished loading, or at once
 * when tabs are enabled, so that the categories and tabs can appear before the paged data. Item
 * indices therefore shift by one depending on whether the banner item is present.
 */
@Composable
private fun DataContent(
    showTabs: Boolean,
    showProductLists: Boolean,
    showBanners: Boolean,
    topDynamicContent: ResultState<List<ProductItem>>,
    categoryGroup: CategoryGroup?,
    lazyPagingItems: LazyPagingItems<ProductItem>,
    restrictedZoneBannerFlow: State<ResultState<RestrictedZoneData>?>,
    productItemContract: ProductItemContract,
    tabs: List<SegmentedTabItem>?,
    selectedTabIndex: Int,
    onWelviZaClick: (TimedBanner, Int) -> Unit,
    onBannerClicked: () -> Unit,
    onCategoryClicked: (String, Int) -> Unit,
    onTabClicked: (Int) -> Unit,
    onMarketplaceBlockClick: (ProductItem, Int) -> Unit,
    lazyListState: LazyListState,
    isStickyHeader: Boolean,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    val popularTitle = stringResource(R.string.popular)
    // Remembered per categoryGroup. A null group becomes Loading, so the grid shows its loading
    // form; otherwise each group item maps to GridItemData(id, imageUrl, name).
    val categories = remember(categoryGroup) {
        if (categoryGroup == null) {
            Resource.Loading
        } else {
            Resource.Success(categoryGroup.items.map { GridItemData(it.id, it.imageUrl, it.name) })
        }
    }

    // Users cannot scroll while the first page refresh is loading.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState,
        userScrollEnabled = lazyPagingItems.loadState.refresh !is LoadState.Loading,
    ) {
        val isLoaded = lazyPagingItems.loadState.refresh !is LoadState.Loading
        // The banner row is added only after loading finishes or when tabs are enabled. A null
        // state adds nothing, and restrictedZoneBanner adds a row only for a Success carrying
        // data.
        if (isLoaded || showTabs) {
            val restrictedZoneBanner = restrictedZoneBannerFlow.value
            if (restrictedZoneBanner != null) {
                restrictedZoneBanner(restrictedZoneBanner, onBannerClicked)
            }
        }
        // Categories are forced to Loading while refresh loads and tabs are off. With tabs on, the
        // real categories show even during the load.
        topContent(
            if (!isLoaded && !showTabs) Resource.Loading else categories,
            onCategoryClicked,
            showBanners,
            showProductLists,
            topDynamicContent,
            productItemContract,
            onMarketplaceBlockClick,
            onWelviZaClick,
        )
        // Tabs enabled: null tabs give a skeleton row, an empty list adds no tab rows, and a
        // non-empty list adds a spacer plus a sticky header. Tabs disabled: a fixed title row is
        // added instead.
        if (showTabs) {
            if (tabs == null) {
                tabsPlaceholder()
            } else if (tabs.isNotEmpty()) {
                tabsTopSpacer()
                tabsHeader(
                    tabs,
                    selectedTabIndex,
                    { index ->
                        if (index != selectedTabIndex) {
                            onTabClicked(index)
                        }
                        // Bring the pinned tabs back to the top of the list
                        if (lazyListState.firstVisibleItemIndex >= 2) {
                            // animateScrollToItem is a suspend call, so it runs in the scope
                            // remembered with this composition. It fires only at index 2 or later,
                            // which leaves a list near the top where it is.
                            coroutineScope.launch {
                                lazyListState.animateScrollToItem(2)
                            }
                        }
                    },
                    isStickyHeader,
                )
            }
        } else {
            popularTitleItem(popularTitle)
        }
        if (!isLoaded) {
            // Five skeleton rows replace the paged items until refresh finishes.
            loadingItems()
        } else {
            // Reading lazyPagingItems[index] also lets paging load pages near that index. A null
            // placeholder or an unknown item type renders an empty row.
            items(lazyPagingItems.itemCount) { index ->
                val item = lazyPagingItems[index]
                if (item is ItemsOnlySection) {
                    // Only a feed block at list index 0 gets the extra top padding; later blocks
                    // start flush.
                    val topPadding = if (index == 0) dimensionResource(R.dimen.pinned_top_padding) else 0.dp
                    val bottomPadding = dimensionResource(R.dimen.feed_bottom_padding)
                    val horizontalPadding = dimensionResource(R.dimen.horizontal_padding)
                    ProductFeedBlock(
                        item,
                        productItemContract,
                        2,
                        Modifier
                            .background(colorResource(R.color.merchant_background))
                            .padding(
                                start = horizontalPadding,
                                top = topPadding,
                                end = horizontalPadding,
                                bottom = bottomPadding,
                            ),
                        Arrangement.spacedBy(dimensionResource(R.dimen.content_spacing)),
                    )
                } else if (showProductLists && item is LabeledSection) {
                    ProductList(
                        item,
                        productItemContract,
                        { onMarketplaceBlockClick(item, index) },
                        Modifier
                            .background(colorResource(R.color.merchant_background))
                            .padding(
                                top = dimensionResource(R.dimen.content_spacing),
                                bottom = dimensionResource(R.dimen.product_list_bottom_padding),
                            ),
                    )
                }
            }
            // A failed page append adds one retry row at the end; retry asks paging to repeat the
            // failed load.
            if (lazyPagingItems.loadState.append is LoadState.Error) {
                item {
                    ErrorRetry(lazyPagingItems::retry)
                }
            }
        }
    }
}

/**
 * Gap between the top block and the tab header.
 */
private fun LazyListScope.tabsTopSpacer() {
    item {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.small_spacing)))
    }
}

/**
 * Title row shown instead of tabs. Its rounded top corners join the rounded bottom of the top
 * block above it.
 */
private fun LazyListScope.popularTitleItem(title: String) {
    item {
        val textStyle = appTypography().heading.bold
        val textColor = colorResource(R.color.text_primary)
        val cornerRadius = dimensionResource(R.dimen.section_corner_radius)
        val horizontalPadding = dimensionResource(R.dimen.horizontal_padding)
        Text(
            text = title,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.small_spacing))
                .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
                .background(colorResource(R.color.merchant_background))
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = horizontalPadding,
                    end = horizontalPadding,
                    bottom = dimensionResource(R.dimen.content_spacing),
                ),
            color = textColor,
            style = textStyle,
        )
    }
}

/**
 * Five skeletons of type 2, the three-line layout.
 */
private fun LazyListScope.loadingItems() {
    items(5) {
        LoadingItem(itemType = 2)
    }
}

/**
 * Adds a row only for a Success with non-null data. The factory creates the view once, and update
 * reapplies the current data and click listener on each recomposition.
 */
private fun LazyListScope.restrictedZoneBanner(
    restrictedZoneBanner: ResultState<RestrictedZoneData>,
    onBannerClicked: () -> Unit,
) {
    if (restrictedZoneBanner is ResultState.Success && restrictedZoneBanner.data != null) {
        item {
            AndroidView(
                factory = { RestrictedZoneBannerView(it) },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    view.setDataAndShow(restrictedZoneBanner.data)
                    view.setSafeOnClickListener { onBannerClicked() }
                },
            )
        }
    }
}

/**
 * The stickyHeader stays at the top of the viewport while the rows below it scroll. isPinned
 * switches the corner clipping and top padding between the resting and pinned looks.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.tabsHeader(
    tabs: List<SegmentedTabItem>,
    selectedTabIndex: Int,
    onTabClick: (Int) -> Unit,
    isPinned: Boolean,
) {
    stickyHeader {
        val containerColor = Color.Transparent
        val selectedColor = colorResource(R.color.secondary_background)
        var headerModifier: Modifier = Modifier
        // Rounded top corners only while the header is not pinned
        if (!isPinned) {
            val cornerRadius = dimensionResource(R.dimen.section_corner_radius)
            headerModifier = headerModifier.clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
        }
        val horizontalPadding = dimensionResource(R.dimen.horizontal_padding)
        // When pinned, the larger pinned padding replaces the normal top padding.
        val topPadding = if (isPinned) {
            dimensionResource(R.dimen.pinned_top_padding)
        } else {
            dimensionResource(R.dimen.horizontal_padding)
        }
        // The indicator is hidden by a zero height and transparent color, so the selected tab is
        // marked only by selectedTabColor. The first click argument is ignored; only the index is
        // passed on.
        SegmentedTabs(
            tabs,
            selectedTabIndex,
            { _, index -> onTabClick(index) },
            headerModifier
                .background(colorResource(R.color.merchant_background))
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = topPadding,
                    end = horizontalPadding,
                    bottom = dimensionResource(R.dimen.small_spacing),
                ),
            selectedTabColor = selectedColor,
            indicatorHeight = 0.dp,
            tabHeight = 40.dp,
            indicatorColor = containerColor,
        )
    }
}

/**
 * Single skeleton of type 1 shown while the tab list is still null.
 */
private fun LazyListScope.tabsPlaceholder() {
    item {
        LoadingItem(itemType = 1)
    }
}

/**
 * Puts the category grid and the dynamic blocks into one list item. The column is clipped with
 * rounded bottom corners, so it reads as one card above the tabs or title.
 */
private fun LazyListScope.topContent(
    categories: Resource<List<GridItemData>>,
    onCategoryClicked: (String, Int) -> Unit,
    showBanners: Boolean,
    showProductLists: Boolean,
    topDynamicContent: ResultState<List<ProductItem>>,
    productItemContract: ProductItemContract,
    onMarketplaceBlockClick: (ProductItem, Int) -> Unit,
    onBannerClick: (TimedBanner, Int) -> Unit,
) {
    item {
        val cornerRadius = dimensionResource(R.dimen.section_corner_radius)
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = cornerRadius, bottomStart = cornerRadius))
                .background(colorResource(R.color.merchant_background)),
        ) {
            val horizontalPadding = dimensionResource(R.dimen.horizontal_padding)
            ExpandableGrid(
                categories,
                onCategoryClicked,
                Modifier.padding(horizontal = horizontalPadding, vertical = horizontalPadding),
            )
            // Loading shows a banner skeleton only when banners are enabled. Success draws blocks
            // in their given order. Any other result shows the grid alone.
            if (topDynamicContent is ResultState.Loading) {
                if (showBanners) {
                    ScrollableBanner(
                        LocalLifecycleOwner.current,
                        ResultState.Loading,
                        { _, _ -> },
                        Modifier.padding(top = 6.dp, bottom = horizontalPadding),
                    )
                }
            } else if (topDynamicContent is ResultState.Success) {
                topDynamicContent.data.forEach { block ->
                    if (block is BodySection && showBanners) {
                        ScrollableBanner(
                            LocalLifecycleOwner.current,
                            ResultState.Success(block.body.items),
                            { index, item -> onBannerClick(item as TimedBanner, index) },
                            Modifier.padding(top = 6.dp, bottom = dimensionResource(R.dimen.horizontal_padding)),
                        )
                    } else if (block is LabeledSection && showProductLists) {
                        // Top blocks are not paged rows, so their click always reports position 0.
                        ProductList(block, productItemContract, { onMarketplaceBlockClick(block, 0) })
                    }
                }
            }
        }
    }
}

/**
 * Inline retry used inside the list when appending a page fails. It has smaller padding than the
 * full-screen error.
 */
@Composable
private fun ErrorRetry(onUpdateClicked: () -> Unit) {
    ProblemView(
        ProblemState(
            R.string.error_title,
            R.string.error_description,
            iconResId = R.drawable.ic_error,
            iconSize = IconSize.BIG,
            actionButtonTextResId = R.string.retry,
            onAction = onUpdateClicked,
        ),
        Modifier.padding(horizontal = 48.dp, vertical = 24.dp),
    )
}

/**
 * The two weighted spacers split the free height equally, which centers the problem view
 * vertically in the column.
 */
@Composable
private fun ColumnScope.ErrorState(onRefreshClicked: () -> Unit) {
    Spacer(modifier = Modifier.weight(1f))
    ProblemView(
        ProblemState(
            R.string.error_title,
            R.string.error_description,
            iconResId = R.drawable.ic_error,
            iconSize = IconSize.BIG,
            actionButtonTextResId = R.string.retry,
            onAction = onRefreshClicked,
        ),
        Modifier.padding(horizontal = 48.dp),
    )
    Spacer(modifier = Modifier.weight(1f))
}

/**
 * Skeleton row: a placeholder image followed by shimmer bars.
 */
@Composable
private fun LoadingItem(itemType: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.img_placeholder),
            contentDescription = "loading item",
            modifier = Modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.section_corner_radius))),
        )
        val topPadding = dimensionResource(R.dimen.small_spacing)
        val lineHeight = dimensionResource(R.dimen.skeleton_line_height)
        val lineCornerRadius = dimensionResource(R.dimen.skeleton_corner_radius)
        // Type 2 draws three bars at 58%, 48% and 100% width. Any other type draws two bars at
        // 100% and 73%.
        Spacer(
            modifier = Modifier
                .padding(top = topPadding)
                .height(lineHeight)
                .fillMaxWidth(if (itemType == 2) 0.58f else 1.0f)
                .background(shimmerBrush(), RoundedCornerShape(lineCornerRadius)),
        )
        Spacer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.small_spacing))
                .fillMaxWidth(if (itemType == 2) 0.48f else 0.73f)
                .height(dimensionResource(R.dimen.skeleton_line_height))
                .background(shimmerBrush(), RoundedCornerShape(dimensionResource(R.dimen.skeleton_corner_radius))),
        )
        if (itemType == 2) {
            Spacer(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.small_spacing))
                    .fillMaxWidth(1.0f)
                    .height(dimensionResource(R.dimen.skeleton_line_height))
                    .background(shimmerBrush(), RoundedCornerShape(dimensionResource(R.dimen.skeleton_corner_radius))),
            )
        }
    }
}

/**
 * Builds a MerchantProduct from the preview product for the given name and index, with fixed
 * merchant data and null as the third argument.
 */
fun previewProduct(productName: String, index: Int): MerchantProduct =
    MerchantProduct(
        createPreviewProduct(productName, index),
        ProductMerchantData(1, "Apple", "Apple", "123", "1234"),
        null,
    )
