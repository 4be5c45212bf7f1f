/*
 * Backs the market home screen, reading its screen spec from saved state and keeping all UI data
 * in one state flow. Five feature flags are each read once by a blocking lookup. Every cart
 * update, including the one in init, reloads two things in separate cancellable jobs: static
 * content and top dynamic content. When static content arrives, tabs are built from it and the
 * selected tab's paged result flow is installed. One flag decides whether tabs come from category
 * feeds or from sorting and promo fast buttons, and that choice drives the paged query, tab values
 * and analytics source types. Clicks become navigation events through the delegated
 * NavigationEvents.
 */
package com.obnerel.albevo.snoonumarket.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.address.usecase.AddressUseCase
import app.analytics.events7.HomepageViewedEvent
import app.banner.Banner
import app.catalog.model.LabeledSection
import app.catalog.model.ListSection
import app.catalog.model.ProductItem as MarketplaceBlock
import app.catalog2.CategoryFilter
import app.catalog2.CategoryWithFastFilters
import app.catalog2.CategoryWithFeeds
import app.catalog2.CategoryWithSubcategories
import app.catalog2.FeedEntry
import app.catalog2.MarketplaceCategoryFilter
import app.catalog2.MarketplaceCategoryRef
import app.catalog2.MerchantProduct
import app.catalog2.CatalogItem as ProductItem
import app.catalog2.Range
import app.core.logging.Logger2
import app.featureflags3.MarketplaceHomePagePBSearchState
import app.featureflags3.AlbevoMarketProductListState
import app.featureflags3.AlbevoMarketTabsState
import app.featureflags3.AlbevoMarketWelviZaState
import app.marketplace.MarketplaceRepository
import app.merchant.model.CartRelatedAnalytics
import app.result2.Result2
import cart.CartController
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.merchant.analytics.MarketplaceWelviZaClick
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedViewModel
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListScreenSpec
import com.calleria.store.UserStore
import com.calleria.ui.ResourceHolder
import com.calleria.utils.LazyUtils.lazyNone
import com.calleria.utils.toAnalyticsValue
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.banner.domain.entity.RedirectType
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PromoFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.snoonumarket.contract.AlbevoMarketScreenSpec
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType as CategoryPageSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType as MerchantPageSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded.Params.SourceType as ProductAddedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType as ProductDeletedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed.Params.SourceType as ProductPageSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchSource
import com.albevo.analytics.constants.AnalyticsConstants.Events.AlbevoMarketHomepageViewed.Params.FeedType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.uicompose.widgets.tabs.SegmentedTabItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import features.MarketplaceHomepageNewTabsState

class AlbevoMarketViewModel(
    stateHandle: SavedStateHandle,
    private val userStore: UserStore,
    private val marketplaceRepository: MarketplaceRepository,
    private val analyticsSender: AnalyticsSender,
    featureManager: FeatureManager,
    combinedCartUseCase: CartOperations,
    cartUseCase: CartUseCase,
    cartPanelUseCase: CartPanelUseCase,
    deliveryFeePanelUseCase: CartController,
    checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    private val navigationDelegate: NavigationEvents<AlbevoMarketNavigation>,
    restrictedZoneUseCase: AddressUseCase
) : BaseCartRelatedViewModel(
    combinedCartUseCase, cartUseCase, cartPanelUseCase, deliveryFeePanelUseCase,
    checkAddToCombinedCartUseCase, deliveryConfigUseCase, restrictedZoneUseCase,
    userStore, featureManager
), NavigationEvents<AlbevoMarketNavigation> by navigationDelegate {

    /**
     * Each access reads "spec" from the saved state handle again and throws if it is absent.
     */
    private val spec: AlbevoMarketScreenSpec by SavedArgumentDelegate(stateHandle, "spec")

    /**
     * Each lambda runs a blocking feature lookup; the first three flags are forced while the
     * initial state below is built, so that lookup runs during construction.
     */
    private val isTabsEnabled by lazyNone { checkTabsEnabled(featureManager) }
    private val isProductListEnabled by lazyNone { checkProductListEnabled(featureManager) }
    private val isTimeBannerEnabled by lazyNone { checkTimeBannerEnabled(featureManager) }
    private val isProductBasedSearchEnabled by lazyNone { checkProductBasedSearchEnabled(featureManager) }
    private val isStaticContentWithFeedTabs by lazyNone { checkStaticContentWithFeedTabs(featureManager) }

    /**
     * Kept so that a reload cancels the request still in flight before starting a new one.
     */
    private var staticContentJob: Job? = null
    private var topDynamicContentJob: Job? = null

    /**
     * resultFlow starts empty and is replaced only once a tab is selected, which first happens
     * after static content loads.
     */
    private val mutableState = MutableStateFlow(
        AlbevoMarketUIState(
            isTabsEnabled = isTabsEnabled,
            isProductListEnabled = isProductListEnabled,
            isTimeBannerEnabled = isTimeBannerEnabled,
            restrictedZoneFlow = showRestrictedZoneBannerFlow(),
            resultFlow = emptyFlow()
        )
    )

    val stateFlow = mutableState.asStateFlow()

    /**
     * Runs after the property initializers above, so state and flags exist before the first load
     * is triggered.
     */
    init {
        onCartUpdated()
    }

    /**
     * The destination receives a one-based position: index 2 is sent as 3.
     */
    fun onCategoryClicked(categoryId: String, index: Int) = emitNavigation(
        AlbevoMarketNavigation.ToMarketplaceCategory(categoryId, index + 1)
    )

    override fun showChangeProductDialog(spec: ChangeProductDialogSpec) = emitNavigation(
        AlbevoMarketNavigation.ToChangeProductDialog(spec)
    )

    fun openCart() = emitNavigation(AlbevoMarketNavigation.ToLoginV1)
    override fun dismissProductDialog() = emitNavigation(AlbevoMarketNavigation.ToRestrictedBanner)

    /**
     * LabeledSection opens a product list built from its header count and title plus the root
     * category from spec. ListSection opens product details for its header code. Other block kinds
     * are ignored.
     */
    fun onMarketplaceBlockClicked(marketplaceBlock: MarketplaceBlock, index: Int) {
        when (marketplaceBlock) {
            is LabeledSection -> emitNavigation(
                AlbevoMarketNavigation.ToMarketplaceProductList(
                    MarketplaceProductListScreenSpec(
                        marketplaceBlock.header.count,
                        marketplaceBlock.header.title,
                        spec.rootCategoryType,
                        spec.rootCategoryId,
                        null,
                        spec.rootCategoryName,
                        index,
                        getProductSourceType()
                    )
                )
            )

            is ListSection -> emitNavigation(
                AlbevoMarketNavigation.ToProductDetails(
                    marketplaceBlock.header.code,
                    CategoryPageSourceType.MERCHANT_SELECTION.toString(),
                )
            )

            else -> {}
        }
    }

    /**
     * With product-based search the selected tab's value is passed along; otherwise category
     * products open at position 0 with no tab context.
     */
    fun onSearchClicked() {
        val event = if (isProductBasedSearchEnabled) {
            AlbevoMarketNavigation.ToMarketplaceRoot(
                spec.rootCategoryName,
                spec.rootCategoryId,
                SearchSource.MP_HOME_PAGE_SEARCH.toString(),
                getSelectedTabValue(mutableState.value.tabSelected)
            )
        } else {
            AlbevoMarketNavigation.ToCategoryProducts(
                0,
                spec.rootCategoryName,
                spec.rootCategoryId,
                null
            )
        }

        emitNavigation(event)
    }

    /**
     * State is updated first because trackFeedViewed and selectTab both read tabSelected from it.
     */
    fun onFeedTabSelected(index: Int) {
        mutableState.value = mutableState.value.copy(tabSelected = index)
        trackFeedViewed()
        selectTab(index)
    }

    /**
     * Navigation depends on the redirect type, but the click analytics event is sent for every
     * banner, including redirect types that do not navigate.
     */
    fun onBannerClicked(banner: Banner, index: Int) {
        when (banner.redirectType) {
            RedirectType.MERCHANT -> emitNavigation(
                AlbevoMarketNavigation.ToProductSearch(
                    banner.itemId,
                    MerchantPageSourceType.TIMED_BANNER,
                    banner.itemId,
                    banner.name,
                    banner.productViewType,
                    getDeliveryType(),
                    index
                )
            )

            RedirectType.CATEGORY -> emitNavigation(
                AlbevoMarketNavigation.ToProductDetails(
                    banner.itemId,
                    CategoryPageSourceType.TIMED_BANNER.toString(),
                    index
                )
            )

            RedirectType.PRODUCT_LIST -> emitNavigation(
                AlbevoMarketNavigation.ToCategoryPage(
                    banner.itemId,
                    CategoryPageSourceType.TIMED_BANNER.toString()
                )
            )

            else -> Unit
        }
        analyticsSender.send(
            MarketplaceWelviZaClick(
                spec.rootCategoryId,
                spec.rootCategoryName,
                null,
                null,
                index
            )
        )
    }

    override fun onCartUpdated() {
        loadStaticContent()
        loadTopDynamicContent()
    }

    override suspend fun emit(value: AlbevoMarketNavigation) {
        navigationDelegate.emit(value)
    }

    /**
     * A fresh timestamp makes the copied state unequal to the current one, so the StateFlow emits
     * it even when nothing else changed.
     */
    fun markUpdated() {
        mutableState.update { it.copy(updateKey = System.currentTimeMillis()) }
    }

    /**
     * A PRODUCTS block type takes precedence over tabs; for any other or null type with tabs
     * enabled, the source comes from the selected tab.
     */
    fun getBlockSourceType(type: MarketplaceBlockType?): String = when {
        type == MarketplaceBlockType.PRODUCTS -> ProductPageSourceType.PRODUCT_LIST.toString()
        isTabsEnabled -> getProductSourceType()
        else -> ProductPageSourceType.MP_HOMEPAGE_POPULAR.toString()
    }

    /**
     * The same precedence as getBlockSourceType: a MerchantProduct from a PRODUCTS block uses
     * PRODUCT_LIST for both added and deleted, and otherwise the tabs flag decides.
     */
    override fun buildCartItemUiModel(productItem: ProductItem): CartRelatedAnalytics {
        return when {
            productItem is MerchantProduct && productItem.blockType == MarketplaceBlockType.PRODUCTS -> {
                CartRelatedAnalytics(
                    ProductAddedSourceType.PRODUCT_LIST.toString(),
                    ProductDeletedSourceType.PRODUCT_LIST.toString()
                )
            }

            !isTabsEnabled -> CartRelatedAnalytics(
                ProductAddedSourceType.MP_HOMEPAGE_POPULAR.toString(),
                ProductDeletedSourceType.MP_HOMEPAGE_POPULAR.toString()
            )

            else -> {
                val type = getProductSourceType()
                CartRelatedAnalytics(type, type)
            }
        }
    }

    /**
     * Clears this section's error and marks it Loading before launching. On failure only the error
     * is added, to a cloned set, and topDynamicContent keeps the value set here.
     */
    private fun loadTopDynamicContent() {
        topDynamicContentJob?.cancel()
        mutableState.update {
            it.copy(
                error = it.error.apply { remove(ErrorType.TOP_DYNAMIC_CONTENT) },
                topDynamicContent = Result2.Loading
            )
        }
        topDynamicContentJob = viewModelScope.launch(exceptionHandler) {
            marketplaceRepository.getTopDynamicContentV2(
                MarketplaceCategoryRef(spec.rootCategoryId)
            ).onSuccess { data ->
                mutableState.update {
                    it
                        .copy(topDynamicContent = Result2.Success(data.blocks))
                }
            }.onFailure { ex ->
                Logger2.e("Dynamic content", ex)
                mutableState.update {
                    it.copy(error = it.error.clone().apply { add(ErrorType.TOP_DYNAMIC_CONTENT) })
                }
            }
        }
    }

    /**
     * The flag picks the repository call: store details when feed tabs are enabled, otherwise
     * category details. Its result type decides which tab source applies later.
     */
    private fun loadStaticContent() {
        staticContentJob?.cancel()
        mutableState.update {
            it.copy(error = it.error.apply { remove(ErrorType.STATIC_CONTENT) })
        }
        staticContentJob = viewModelScope.launch(exceptionHandler) {
            (if (isStaticContentWithFeedTabs)
                marketplaceRepository.fetchStoreDetails(spec.rootCategoryId)
            else
                marketplaceRepository.fetchCategoryDetails(spec.rootCategoryId)
            ).onSuccess { data ->

                mutableState.update {
                    // Tabs are built only when the tabs flag is on; otherwise the state holds null
                    // tabs.
                    it.copy(
                        staticContent = data,
                        tabs = if (isTabsEnabled) data.toTabItems() else null
                    )
                }
                trackFeedViewed()
                // This must follow the state update because tab lookups read staticContent from
                // the state; selecting earlier would find no tab or button.
                selectTab(mutableState.value.tabSelected)
            }.onFailure { exc ->
                Logger2.e("static content", exc)
                mutableState.update {
                    it.copy(error = it.error.clone().apply { add(ErrorType.STATIC_CONTENT) })
                }
            }
        }
    }

    /**
     * Feed tabs query by feed id, while fast-button tabs query the root category with sorting and
     * promo filters.
     */
    private fun selectTab(index: Int) {
        if (isStaticContentWithFeedTabs)
            selectStaticTab(index)
        else
            selectFastButton(index)
    }

    /**
     * If static content is missing or the index is out of range, button is null, sorting params
     * and promo ids are empty, and the search covers the whole root category unfiltered.
     */
    private fun selectFastButton(index: Int) {
        val button = getFastButtonAt(index)

        mutableState.update {
            it.copy(error = it.error.apply { remove(ErrorType.DYNAMIC_CONTENT) })
        }
        mutableState.update {
            // cachedIn keeps loaded pages in viewModelScope so new collectors reuse them; each
            // selection replaces the flow with a fresh one.
            val result =
                marketplaceRepository.getPagedSearchResults(
                    buildSearchRequest(
                        spec.rootCategoryId,
                        button.buildSortingParams(),
                        button.getPromoIds()
                    )
                ).distinctUntilChanged().cachedIn(viewModelScope)
            it.copy(
                error = it.error.apply { remove(ErrorType.DYNAMIC_CONTENT) },
                resultFlow = result
            )
        }

    }

    /**
     * Returns early when no feed exists at index, which leaves the previous resultFlow in place.
     */
    private fun selectStaticTab(index: Int) {
        val tab = getStaticTabAt(index) ?: return
        mutableState.update {
            it.copy(error = it.error.apply { remove(ErrorType.DYNAMIC_CONTENT) })
        }
        mutableState.update {
            val result = marketplaceRepository.getPagedProducts(
                buildCategoryRequest(tab.id, emptyList(), emptySet())
            ).distinctUntilChanged().cachedIn(viewModelScope)

            it.copy(
                error = it.error.apply { remove(ErrorType.DYNAMIC_CONTENT) },
                resultFlow = result
            )
        }
    }

    /**
     * Shares the tab lookup with trackFeedViewed, so a missing tab yields an empty tab value
     * passed to withMpHomepagePrefix.
     */
    private fun getProductSourceType(): String {
        if (!isTabsEnabled)
            return ProductAddedSourceType.MP_HOMEPAGE_POPULAR.toString()

        return ProductAddedSourceType.withMpHomepagePrefix(getSelectedTabValue(mutableState.value.tabSelected))
    }

    private fun trackFeedViewed() {
        // With tabs disabled the feed type is always POPULAR, whatever tab index is stored.
        val popularType = if (isTabsEnabled) {
            getSelectedTabValue(mutableState.value.tabSelected).toAnalyticsValue()
        } else FeedType.POPULAR.toString()

        analyticsSender.send(
            HomepageViewedEvent(
                spec.sourceType,
                    userStore.isLoggedIn(),
                    userStore.isFirstOpen,
                    popularType
            )
        )
    }

    /**
     * Fast filters keep only sorting and promo buttons, in order, using the same filter as
     * getFastButtonAt so tab i matches button i. A null name becomes an empty label. Feeds give
     * one tab per feed, and any other content type gives an empty list.
     */
    private fun CategoryWithSubcategories.toTabItems(): List<SegmentedTabItem> {
        val tabs = mutableListOf<SegmentedTabItem>()

        if (this is CategoryWithFastFilters) {
            // The mapNotNull result is discarded; it is used only for iteration while tabs.add
            // does the work.
            this.settings.userPreferences.mapNotNull {
                when (it) {
                    is SortingFastButton -> tabs.add(
                        SegmentedTabItem(
                            ResourceHolder.Str(it.name ?: ""),
                            it.iconUrl
                        )
                    )

                    is PromoFastButton -> tabs.add(
                        SegmentedTabItem(
                            ResourceHolder.Str(it.name ?: ""),
                            it.iconUrl
                        )
                    )

                    else -> {}
                }
            }
        } else if (this is CategoryWithFeeds) {
            feeds.map { feed ->
                tabs.add(SegmentedTabItem(ResourceHolder.Str(feed.name), feed.iconUrl))
            }
        }
        return tabs
    }

    /**
     * Only the first sorting rule is used. A button with id 5 and rules [A, B] gives [Range(5,
     * A)]; no rules, a non-sorting button or null gives an empty list.
     */
    private fun MarketplaceFastButton?.buildSortingParams(): List<Range> {
        return (this as? SortingFastButton)?.let { button ->
            listOfNotNull(button.sortingDirectionRules.firstOrNull()?.let { rule ->
                Range(
                    button.id,
                    rule.sortingDirectionRule
                )
            })
        } ?: emptyList()
    }

    /**
     * A promo button yields a one-element set of its id; anything else, or a null id, yields an
     * empty set.
     */
    private fun MarketplaceFastButton?.getPromoIds(): Set<Int> {
        return (this as? PromoFastButton)?.id?.let {
            setOf(it)
        } ?: emptySet()
    }

    /**
     * Resolves the selected tab's label, which is used for search navigation and analytics source
     * types.
     */
    private fun getSelectedTabValue(index: Int) =
        if (isStaticContentWithFeedTabs) {
            getStaticTabValueAt(index)
        } else {
            getSortingValueAt(index)
        }

    /**
     * Returns an empty string when no sorting or promo button exists at index.
     */
    private fun getSortingValueAt(index: Int) =
        when (val button = getFastButtonAt(index)) {
            is SortingFastButton -> button.englishName
            is PromoFastButton -> button.englishName
            else -> ""
        }

    private fun getStaticTabValueAt(index: Int): String = getStaticTabAt(index)?.subtitle ?: ""

    /**
     * Returns null when static content is not CategoryWithFeeds or index is out of range.
     */
    private fun getStaticTabAt(index: Int): FeedEntry? {
        val tabs = mutableState.value.staticContent as? CategoryWithFeeds ?: return null

        return tabs.feeds.getOrNull(index)
    }

    private fun getFastButtonAt(index: Int): MarketplaceFastButton? {
        // This filter must stay in line with toTabItems, or tab indices will point at the wrong
        // buttons.
        return (mutableState.value.staticContent as? CategoryWithFastFilters)?.settings?.userPreferences?.filter {
            it is SortingFastButton || it is PromoFastButton
        }?.getOrNull(index)
    }

    /**
     * The third filter argument is left null, so only sorting params and promotion ids narrow the
     * search.
     */
    private fun buildSearchRequest(
        rootCategoryId: String,
        params: List<Range>,
        selectedPromotionIds: Set<Int>
    ) = MarketplaceCategoryFilter(
        rootCategoryId,
        params,
        null,
        selectedPromotionIds,
    )

    private fun buildCategoryRequest(
        categoryId: Int,
        params: List<Range>,
        selectedPromotionIds: Set<Int>
    ) = CategoryFilter(
        categoryId,
        params,
        null,
        selectedPromotionIds,
    )

    companion object
}

/**
 * runBlocking blocks whichever thread first reads the lazy flag until the feature lookup finishes.
 */
private fun checkTabsEnabled(featureManager: FeatureManager) = runBlocking {
    featureManager.getFeature(AlbevoMarketTabsState::class.java).isEnabled
}

private fun checkProductListEnabled(featureManager: FeatureManager) = runBlocking {
    featureManager.getFeature(AlbevoMarketProductListState::class.java).isEnabled
}

private fun checkStaticContentWithFeedTabs(featureManager: FeatureManager) = runBlocking {
    featureManager.getFeature(MarketplaceHomepageNewTabsState::class.java).isEnabled()
}

private fun checkProductBasedSearchEnabled(featureManager: FeatureManager) = runBlocking {
    featureManager.getFeature(MarketplaceHomePagePBSearchState::class.java).isEnabled
}

private fun checkTimeBannerEnabled(featureManager: FeatureManager) = runBlocking {
    featureManager.getFeature(AlbevoMarketWelviZaState::class.java).isEnabled
}
