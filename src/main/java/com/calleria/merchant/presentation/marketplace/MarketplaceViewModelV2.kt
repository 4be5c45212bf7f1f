/*
 * Drives a marketplace category screen: on creation it loads the category details, the top dynamic
 * content and a paged product list, and publishes each through its own LiveData or StateFlow.
 * Clicks on banners, blocks, merchants, products, stories, subcategories and search become
 * MarketplaceNavAction events, and their analytics source types mostly depend on whether the
 * loaded category is enabled. Filter selection lives in galdaDorState (buttons, sorting, tags,
 * price range) and fastFiltersState. Each change goes through a resolver, then through
 * applyGaldaDorState or applyFastFilterState, which track analytics and build a fresh Pager. Most
 * handlers need categoryState, which is filled only after category details load; cart changes
 * reload everything.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.Pager
import app.banner.Banner as TimedBanner
import app.merchant.model.CartRelatedAnalytics
import com.calleria.core.merchant.DeliveryFeeDialogBuilder as DeliveryConfigUseCase
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.feature_stories.presentation.StoryScreenSpec
import com.calleria.merchant.analytics.MarketplaceCategoryPageViewed
import com.calleria.merchant.analytics.MarketplaceFiltersApplied
import com.calleria.merchant.analytics.MarketplaceSubcategoryPageViewed
import com.calleria.merchant.analytics.MarketplaceWelviZaClick
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersScreenSpec
import com.calleria.merchant.presentation.dialog.allFilters.SelectedItems
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedViewModel
import com.calleria.merchant.presentation.marketplace.fastButton.GaldaDorUiState
import com.calleria.merchant.presentation.marketplace.fastButton.GaldaDorUiStateResolver
import com.calleria.merchant.presentation.marketplace.fast_filter.FastFiltersUiState
import com.calleria.merchant.presentation.marketplace.fast_filter.FastFiltersUiStateResolver
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListScreenSpec
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.MarketplaceProductBasedSearchScreenSpec
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsScreenSpec
import com.calleria.merchant.presentation.marketplace.tags.model.TagData
import com.calleria.merchant.presentation.marketplace.tags.model.TagsSelectionResult
import com.calleria.merchant.presentation.sortProducts.SortProductsScreenSpec
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.banner.domain.entity.RedirectType
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.AllFiltersDialogMarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FavouritesFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FreeDeliveryFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.LessThan60MinFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PriceRangeFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PromoFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TagsGroupFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TakeawayFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.core.marketplace.paging.MarketplaceDynamicContentDataSourceV3
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType as CategoryPageViewedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MarketplaceFiltersApplied.Params.SourceType as MarketplaceFiltersAppliedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType as MerchantPageViewedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded.Params.SourceType as ProductAddedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType as ProductDeletedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductListViewed.Params.SourceType as ProductListViewedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed.Params.SourceType as ProductPageViewedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.StoryClicked.Params.SourceType as StoryClickedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SubCategoryPageViewed.Params.SourceType as SubCategoryPageViewedSourceType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import cart.CartController
import filter.FastFilter2
import filter.FavouritesFastFilter
import filter.TagsFastFilter
import filter.TakeawayFastFilter
import filter.TextFastFilter
import app.featureflags3.MarketplaceSubcategorySearchState
import app.featureflags3.ProductBasedSearchMarketplaceState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.ReadOnlyProperty
import logging.Logger
import app.catalog2.BlockList
import app.catalog.model.BodyOnlySection
import app.catalog.model.CategoryListSection
import app.catalog.model.LabeledSection
import app.catalog.model.BodySection
import app.catalog.model.EmptySection
import app.catalog.model.HeaderSection
import app.home.shortcut.HomeItem
import app.catalog.model.ItemSection
import app.catalog.model.ItemsHeaderSection
import app.catalog.model.ItemsOnlySection
import app.catalog.model.ListSection
import app.catalog.model.ProductItem as MarketplaceBlock
import app.catalog.model.ResultSection
import app.marketplace.MarketplaceRepository
import app.catalog2.MarketplaceCategory
import app.catalog2.CategoryWithFastFilters as MarketplaceCategoryDetails
import app.catalog2.MarketplaceCategoryFilter
import app.catalog2.MarketplaceCategoryRef
import app.catalog2.MarketplaceSubcategory
import app.catalog2.MerchantProduct
import app.catalog2.CatalogItem as ProductItem
import app.catalog2.Range
import app.catalog2.BlockList as TopDynamicContent
import marketplace.state.GaldaDorState
import marketplace.state.FastFilterState
import marketplace.state.CategoryGroupState
import marketplace.state.ChildSubcategoryItem
import marketplace.state.ContentState
import marketplace.state.ContentState2
import app.analytics.di.MerchantPageEventSender
import app.analytics.di.AnalyticsEvents
import app.home.shortcut.FavouriteButtonItem
import app.home.shortcut.FilterItem
import app.fee.PopularBrand
import app.address.usecase.AddressUseCase
import story2.EntityStoryItem

/**
 * Besides the cart behaviour of BaseCartRelatedViewModel, the class implements NavigationEvents by
 * delegating to navigationDelegate, so every emitNavigation call made here goes through that
 * delegate.
 */
class MarketplaceViewModelV2(
    stateHandle: SavedStateHandle,
    private val userStore: UserStore,
    private val marketplaceRepository: MarketplaceRepository,
    private val analyticsSender: AnalyticsSender,
    private val merchantPageEventSender: MerchantPageEventSender,
    featureManager: FeatureManager,
    combinedCartUseCase: CartOperations,
    cartUseCase: CartUseCase,
    cartPanelUseCase: CartPanelUseCase,
    deliveryFeePanelUseCase: CartController,
    checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    deliveryConfigUseCase: DeliveryConfigUseCase,
    navigationDelegate: NavigationEvents<MarketplaceNavAction>,
    restrictedZoneUseCase: AddressUseCase,
) : BaseCartRelatedViewModel(
    combinedCartUseCase = combinedCartUseCase,
    cartUseCase = cartUseCase,
    cartPanelUseCase = cartPanelUseCase,
    deliveryFeePanelUseCase = deliveryFeePanelUseCase,
    checkAddToCombinedCartUseCase = checkAddToCombinedCartUseCase,
    deliveryConfigUseCase = deliveryConfigUseCase,
    restrictedZoneUseCase = restrictedZoneUseCase,
    userStore = userStore,
    featureManager = featureManager,
),
    NavigationEvents<MarketplaceNavAction> by navigationDelegate {

    // Screen argument, read from the saved state on every access
    private val spec: MarketplaceV2ScreenSpec by ReadOnlyProperty<Any?, MarketplaceV2ScreenSpec> { _, _ ->
        val key = "spec"
        // A missing "spec" entry throws IllegalArgumentException with this message. Because init
        // already reads spec through loadProducts, a state handle without it fails construction.
        requireNotNull(stateHandle.get<MarketplaceV2ScreenSpec>(key)) { "argument with key $key is empty" }
    }
    /**
     * Each resolver call takes the current ui state and returns the updated state, and the toggle,
     * enable and reset calls also return a delta of changed items that bindGaldaDorListener or
     * bindFastFilterListener replays.
     */
    private val fastFiltersResolver = FastFiltersUiStateResolver()
    private val galdaDorResolver = GaldaDorUiStateResolver()

    /**
     * Filled only after fetchCategoryDetails succeeds. Until then getCurrentCategory returns null,
     * and every handler that needs the category returns early after a Crashlytics report.
     */
    private val categoryState = MutableLiveData<CategoryGroupState>()
    private val topDynamicContentState = MutableLiveData<ContentState2>()
    private val pagerState = MutableLiveData<Pager<Int, MarketplaceBlock>>()
    /**
     * The fast filter handlers return without effect while this still holds FastFilterEmpty.
     */
    private val fastFiltersState = MutableLiveData<FastFilterState>(FastFilterState.FastFilterEmpty)
    /**
     * Written from the IO coroutine in loadStaticContent and from main-thread handlers; a
     * MutableStateFlow accepts value writes from any thread. Handlers that read uiState return
     * early while it is GaldaDorEmpty.
     */
    private val galdaDorState = MutableStateFlow<GaldaDorState>(GaldaDorState.GaldaDorEmpty)
    /**
     * Transitions set in this class: ContentStateLoaded when any load starts, ContentStateEmpty
     * after both parallel loads succeed or after onRefreshDone, ResetEvent when either load fails.
     */
    private val loadingState = MutableLiveData<ContentState>(ContentState.ContentStateEmpty)
    /** Tells the product list to drop its items before a new pager arrives (ContentState.ResetEvent). */
    val productListEvents = MutableSharedFlow<ContentState>(extraBufferCapacity = 1)
    /**
     * Both Deferreds are kept so that the next call of the same loader cancels the request still
     * in flight before starting a new one.
     */
    private var staticContentJob: Deferred<Result<MarketplaceCategoryDetails>>? = null
    private var topDynamicContentJob: Deferred<Result<TopDynamicContent>>? = null
    /**
     * A click made while logged out is parked here, and the user is sent to change location.
     * onLocationChanged replays it, and clearPendingFastFilterAction drops it if it is a filter.
     */
    private var pendingAction: HomeItem? = null
    /**
     * Holds the data source most recently built by the Pager factory in createDataSource. Nothing
     * in this class reads it.
     */
    private var dataSource: MarketplaceDynamicContentDataSourceV3? = null

    /**
     * In onSearchClick this flag decides the search target when the category is not enabled.
     */
    private val isSubcategorySearchEnabled: Boolean by lazyNone {
        featureManager.getFeature<MarketplaceSubcategorySearchState>().isEnabled
    }
    /**
     * In onSearchClick this flag decides the search target when the category is enabled.
     */
    private val isCategoryProductBasedSearchEnabled: Boolean by lazyNone {
        featureManager.isFeatureEnabled<ProductBasedSearchMarketplaceState>()
    }

    init {
        // Loading starts at construction, so the screen's observers receive results without
        // calling anything first.
        loadAllContent()
    }

    val screenState: LiveData<ContentState> get() = loadingState
    val topDynamicContentLiveData: LiveData<ContentState2> get() = topDynamicContentState
    val pagerLiveData: LiveData<Pager<Int, MarketplaceBlock>> get() = pagerState
    /**
     * asStateFlow gives a read-only view, so only this class can change the button state.
     */
    val galdaDorFlow: StateFlow<GaldaDorState> get() = galdaDorState.asStateFlow()
    val fastFiltersLiveData: LiveData<FastFilterState> get() = fastFiltersState
    val categoryLiveData: LiveData<CategoryGroupState> get() = categoryState
    /**
     * The result is false while galdaDor is not loaded. A tag group present in the map counts even
     * if its list is empty, because only the map's size is checked.
     */
    val hasSelectedOrTags: Boolean get() = getSelectedIds().isNotEmpty() || getSelectedTags().isNotEmpty()

    override fun showChangeProductDialog(spec: ChangeProductDialogSpec) {
        emitNavigation(MarketplaceNavAction.OpenChangeProduct(spec))
    }

    override fun dismissProductDialog() {
        emitNavigation(MarketplaceNavAction.Dismiss)
    }

    override fun onLocationChanged() {
        super.onLocationChanged()
        // pendingAction is cleared before dispatch because the handlers park a new action if the
        // user is still logged out. Without that, the old action would stay parked next to the new
        // one.
        val action = pendingAction ?: return
        pendingAction = null
        when (action) {
            is FilterItem -> onFastFilterItemClick(action.filter)
            is FavouriteButtonItem -> handleFastButtonClick(action.button)
        }
    }

    override fun onCartUpdated() {
        // Any cart change reloads products, category details and top content, not just the cart
        // views.
        loadAllContent()
    }

    fun onBackPressed() {
        emitNavigation(MarketplaceNavAction.ToHome)
    }

    fun onBannerClick(banner: TimedBanner, position: Int) {
        // MERCHANT, CATEGORY and PRODUCT_LIST redirects navigate. DELIVERY, PRODUCT_BASED_CATEGORY
        // and a null type fall through to the analytics below without navigating.
        when (banner.redirectType) {
            RedirectType.MERCHANT -> emitNavigation(
                MarketplaceNavAction.OpenProductListFromSource(
                    banner.itemId,
                    MerchantPageViewedSourceType.TIMED_BANNER,
                    banner.itemId,
                    banner.name,
                    banner.productViewType,
                    getDeliveryType(),
                    position,
                ),
            )

            RedirectType.CATEGORY -> emitNavigation(
                MarketplaceNavAction.OpenCategory(
                    sourceId = banner.itemId,
                    navigatedFrom = CategoryPageViewedSourceType.TIMED_BANNER.toString(),
                    position = position,
                ),
            )

            RedirectType.PRODUCT_LIST -> emitNavigation(
                MarketplaceNavAction.OpenStore(
                    banner.itemId,
                    CategoryPageViewedSourceType.TIMED_BANNER.toString(),
                ),
            )

            RedirectType.DELIVERY,
            RedirectType.PRODUCT_BASED_CATEGORY,
            null,
            -> Unit
        }
        // The click is tracked after navigation. With no loaded category the navigation has
        // already been emitted, but the click goes untracked.
        val category = getCurrentCategoryOrReport() ?: return
        // Category fields fill either the first pair or the second. For example, enabled=false
        // gives (null, null, categoryId, name, position).
        analyticsSender.track(
            MarketplaceWelviZaClick(
                if (category.enabled) spec.marketplaceCategoryId else null,
                if (category.enabled) category.name else null,
                if (!category.enabled) spec.marketplaceCategoryId else null,
                if (!category.enabled) category.name else null,
                position,
            ),
        )
    }

    /**
     * Removing sorting passes -1 to applySorting, and removing a tag group rebuilds the selection
     * without that group. The other button types have nothing to remove.
     */
    fun onFastButtonRemoveClick(fastButton: MarketplaceFastButton) {
        when (fastButton) {
            is SortingFastButton -> applySorting(-1)
            is TagsGroupFastButton -> removeTagsGroup(fastButton.id)
            is PriceRangeFastButton -> resetPriceRange()
            is AllFiltersDialogMarketplaceFastButton,
            is FavouritesFastButton,
            is FreeDeliveryFastButton,
            is LessThan60MinFastButton,
            is PromoFastButton,
            is TakeawayFastButton,
            -> Unit
        }
    }

    fun onAddressClick() {
        emitNavigation(MarketplaceNavAction.ToChangeLocation)
    }

    fun clearPendingFastFilterAction() {
        // Only a parked filter is dropped; a parked FavouriteButtonItem stays and is still
        // replayed on the next location change.
        if (pendingAction is FilterItem) {
            pendingAction = null
        }
    }

    fun onResetFiltersClick() {
        // resetGaldaDor neither reloads nor tracks, so this one reloadContent rebuilds the product
        // list once for the reset.
        resetGaldaDor()
        reloadContent()
    }

    fun retryLoad() {
        // Marks loading before loadAllContent runs; loadAllContent sets the same value again.
        loadingState.value = ContentState.ContentStateLoaded
        loadAllContent()
    }

    /**
     * Favourites need a logged-in user; when logged in, the click falls through to a toggle.
     * Sorting, price, tag and all-filter buttons open screens whose results come back through
     * applySorting or applySelectedItems. Every other button is toggled in place.
     */
    fun handleFastButtonClick(button: MarketplaceFastButton) {
        // Clicks are ignored until category details have set a loaded galdaDor state.
        val currentState = (galdaDorState.value as? GaldaDorState.GaldaDorLoaded)?.uiState ?: return
        when (button) {
            is FavouritesFastButton -> {
                if (!userStore.isLoggedIn()) {
                    pendingAction = FavouriteButtonItem(button)
                    emitNavigation(MarketplaceNavAction.ToChangeLocation)
                    return
                }
            }

            is SortingFastButton -> {
                // When no sorting value is stored for this id, the sort screen gets -1 as its
                // initial id.
                val sortingValue = getSortingValue(button.id)
                emitNavigation(
                    MarketplaceNavAction.OpenSortProducts(
                        SortProductsScreenSpec(
                            selectedId = button.id,
                            initialId = sortingValue ?: -1,
                            sortingDirectionRules = button.sortingDirectionRules,
                        ),
                    ),
                )
                return
            }

            is PriceRangeFastButton,
            is TagsGroupFastButton,
            is AllFiltersDialogMarketplaceFastButton,
            -> {
                emitNavigation(
                    MarketplaceNavAction.OpenAllFilters(
                        MarketplaceAllFiltersScreenSpec(
                            marketplaceCategoryId = spec.marketplaceCategoryId,
                            buttons = currentState.initialGaldaDor,
                            selectedItems = SelectedItems(
                                selectedFilters = getSelectedIds(),
                                selectedTags = getSelectedTags(),
                                priceRange = getSelectedPriceRange(),
                            ),
                        ),
                    ),
                )
                return
            }

            else -> Unit
        }

        // The delta is replayed before the state is applied, so any delivery type change from a
        // takeaway button is made before the product list is rebuilt.
        val (updatedState, listener) = galdaDorResolver.toggleButton(
            currentState,
            toggledId = button.id,
        )
        bindGaldaDorListener(listener)
        applyGaldaDorState(updatedState)
    }

    /**
     * Logged-out favourites are parked, and tag filters open the tag picker, whose result returns
     * through onTagsSelectionResult. Every other filter is toggled and applied at once.
     */
    fun onFastFilterItemClick(filter: FastFilter2) {
        val currentState = (fastFiltersState.value as? FastFilterState.FastFilterLoaded)?.uiState ?: return

        if (filter is FavouritesFastFilter) {
            if (!userStore.isLoggedIn()) {
                pendingAction = FilterItem(filter)
                emitNavigation(MarketplaceNavAction.ToChangeLocation)
                return
            }
        } else if (filter is TagsFastFilter) {
            // Tags are mapped and intersected on Dispatchers.Default before navigation is emitted
            // from that coroutine.
            viewModelScope.launch(exceptionHandler) {
                withContext(Dispatchers.Default) {
                    val tagData = filter.tags.map { TagData(it.englishName.orEmpty(), it.name) }
                    val filterTagKeys = tagData.asSequence().map { it.tagId }.toSet()
                    // Only current selections that belong to this filter are preselected. With
                    // selected keys {"x","y"} and filter keys {"y","z"}, the picker opens with
                    // {"y"}.
                    val currentSelected = getSelectedTagKeys() intersect filterTagKeys

                    emitNavigation(
                        MarketplaceNavAction.OpenTags(
                            MarketplaceTagsScreenSpec(filter.id, tagData, currentSelected),
                        ),
                    )
                }
            }
            return
        }

        // The resolver returns the new state and a delta. A takeaway filter in the delta switches
        // the delivery type before the list reloads.
        val (updatedState, listener) = fastFiltersResolver.toggleFilter(currentState, filter.id)
        bindFastFilterListener(listener)
        applyFastFilterState(updatedState)
    }

    /**
     * Only header, labeled and category-list blocks react to a click; every other block type does
     * nothing. Nothing happens at all if the category is not loaded.
     */
    fun onMarketplaceBlockClick(marketplaceBlock: MarketplaceBlock, position: Int?) {
        val category = getCurrentCategoryOrReport() ?: return
        when (marketplaceBlock) {
            is ItemsHeaderSection -> {
                val item = marketplaceBlock.header.merchant
                val sourceType = AnalyticsEvents.toMerchantPageSourceType(spec.sourceType)
                // A CATEGORY source becomes SUBCATEGORY when the loaded category is not enabled;
                // any other source type passes through unchanged.
                val updatedSourceType = if (sourceType == MerchantPageViewedSourceType.CATEGORY) {
                    if (category.enabled) {
                        sourceType
                    } else {
                        MerchantPageViewedSourceType.SUBCATEGORY
                    }
                } else {
                    sourceType
                }
                // The sender gets the source type before navigation, so the merchant page event it
                // sends can carry it.
                merchantPageEventSender.setSourceType(updatedSourceType)
                // A null position is sent as sortOrder 0.
                emitNavigation(
                    MarketplaceNavAction.OpenProductsWithFilters(
                        shopId = item.id,
                        sourceType = updatedSourceType,
                        productCount = category.sortOrder,
                        searchQuery = spec.marketplaceCategoryId,
                        sourceName = category.description,
                        productViewType = item.productViewType,
                        deliveryType = getDeliveryType(),
                        sortOrder = position ?: 0,
                    ),
                )
            }

            is LabeledSection -> {
                val sourceType = if (category.enabled) {
                    ProductListViewedSourceType.CATEGORY
                } else {
                    ProductListViewedSourceType.SUBCATEGORY
                }
                // For an enabled category the list gets spec.marketplaceCategoryId and no parent
                // id. Otherwise it gets spec.subcategoryId, with spec.marketplaceCategoryId as the
                // parent.
                val screenSpec = MarketplaceProductListScreenSpec(
                    marketplaceBlock.header.count,
                    marketplaceBlock.header.title,
                    category.sortOrder,
                    if (category.enabled) spec.marketplaceCategoryId else spec.subcategoryId,
                    if (!category.enabled) spec.marketplaceCategoryId else null,
                    category.description,
                    position,
                    sourceType.toString(),
                )

                emitNavigation(MarketplaceNavAction.OpenProductList(screenSpec))
            }

            is CategoryListSection ->
                openSubcategoryPage(
                    categoryId = marketplaceBlock.header.marketplaceCategoryId,
                    marketplaceCategoryId = category.id,
                    sourceType = SubCategoryPageViewedSourceType.GROUP_BY_SUBCATEGORY,
                )

            is ListSection,
            is BodySection,
            is BodyOnlySection,
            is ResultSection,
            is ItemsOnlySection,
            is EmptySection,
            is HeaderSection,
            is ItemSection,
            -> Unit
        }
    }

    /**
     * Uses the same CATEGORY to SUBCATEGORY rule as header blocks in onMarketplaceBlockClick
     * before opening the merchant's products.
     */
    fun onMerchantClick(merchant: PopularBrand, position: Int) {
        val category = getCurrentCategoryOrReport() ?: return
        val sourceType = AnalyticsEvents.toMerchantPageSourceType(spec.sourceType)
        val updatedSourceType = if (sourceType == MerchantPageViewedSourceType.CATEGORY) {
            if (category.enabled) {
                sourceType
            } else {
                MerchantPageViewedSourceType.SUBCATEGORY
            }
        } else {
            sourceType
        }
        merchantPageEventSender.setSourceType(updatedSourceType)

        emitNavigation(
            MarketplaceNavAction.OpenProductsWithFilters(
                shopId = merchant.merchantId,
                sourceType = updatedSourceType,
                productCount = category.sortOrder,
                searchQuery = spec.marketplaceCategoryId,
                sourceName = category.description,
                productViewType = merchant.productView,
                deliveryType = getDeliveryType(),
                sortOrder = position,
            ),
        )
    }

    /**
     * Needs no loaded category; it opens the list by its header code.
     */
    fun onMerchantListClick(merchantListBlock: ListSection) {
        emitNavigation(
            MarketplaceNavAction.OpenCategory(
                sourceId = merchantListBlock.header.code,
                navigatedFrom = CategoryPageViewedSourceType.MERCHANT_SELECTION.toString(),
            ),
        )
    }

    /**
     * The source type is always CATEGORY_POPULAR_BRAND, whether or not the category is enabled.
     */
    fun onCategoryBrandClick(id: Int, productViewType: ProductViewType, position: Int) {
        val category = getCurrentCategoryOrReport() ?: return
        emitNavigation(
            MarketplaceNavAction.OpenProductsWithFilters(
                shopId = id,
                sourceType = MerchantPageViewedSourceType.CATEGORY_POPULAR_BRAND,
                productCount = category.sortOrder,
                searchQuery = spec.marketplaceCategoryId,
                sourceName = category.description,
                productViewType = productViewType,
                deliveryType = getDeliveryType(),
                sortOrder = position,
            ),
        )
    }

    fun onRefreshDone() {
        // Clears the loading marker before asking the base class to refresh the cart.
        loadingState.value = ContentState.ContentStateEmpty
        refreshCart()
    }

    fun onProductClick(productItem: ProductItem) {
        val category = getCurrentCategoryOrReport() ?: return
        val sourceType = if (category.enabled) {
            ProductPageViewedSourceType.MP_CATEGORY
        } else {
            ProductPageViewedSourceType.MP_SUBCATEGORY
        }
        openProductPage(productItem.product, sourceType)
    }

    /**
     * A MerchantProduct from a PRODUCTS block is reported as PRODUCT_LIST, whatever the category
     * state; other items fall back to the category rule.
     */
    fun onProductItemClick(productItem: ProductItem) {
        val category = getCurrentCategoryOrReport() ?: return
        val sourceType = if ((productItem as? MerchantProduct)?.blockType == MarketplaceBlockType.PRODUCTS) {
            ProductPageViewedSourceType.PRODUCT_LIST
        } else if (category.enabled) {
            ProductPageViewedSourceType.MP_CATEGORY
        } else {
            ProductPageViewedSourceType.MP_SUBCATEGORY
        }
        openProductPage(productItem.product, sourceType)
    }

    fun onMenuItemClick(productItem: MenuData) {
        val category = getCurrentCategoryOrReport() ?: return
        val sourceType = if (category.enabled) {
            ProductPageViewedSourceType.MP_CATEGORY
        } else {
            ProductPageViewedSourceType.MP_SUBCATEGORY
        }
        openProductPage(productItem, sourceType)
    }

    /**
     * The subcategory flag applies only when the category is not enabled, and the category flag
     * only when it is. Both open product-based search, but only once galdaDor has loaded; before
     * that the click does nothing. Otherwise it opens the category detail: for example,
     * enabled=true gives (sortOrder, name, category.id, null).
     */
    fun onSearchClick() {
        val category = getCurrentCategoryOrReport() ?: return
        when {
            isSubcategorySearchEnabled && !category.enabled -> {
                if (galdaDorState.value is GaldaDorState.GaldaDorLoaded) {
                    emitNavigation(
                        MarketplaceNavAction.OpenProductBasedSearch(
                            MarketplaceProductBasedSearchScreenSpec(
                                categoryId = category.id,
                                categoryName = category.name,
                            ),
                        ),
                    )
                }
            }

            isCategoryProductBasedSearchEnabled && category.enabled -> {
                if (galdaDorState.value is GaldaDorState.GaldaDorLoaded) {
                    emitNavigation(
                        MarketplaceNavAction.OpenProductBasedSearch(
                            MarketplaceProductBasedSearchScreenSpec(
                                categoryId = category.id,
                                categoryName = category.name,
                            ),
                        ),
                    )
                }
            }

            else -> {
                emitNavigation(
                    MarketplaceNavAction.OpenCategoryDetail(
                        category.sortOrder,
                        getCurrentCategoryName(),
                        if (category.enabled) category.id else spec.subcategoryId,
                        if (category.enabled) null else category.id,
                    ),
                )
            }
        }
    }

    fun onStoryClick(storyItem: EntityStoryItem) {
        // The story screen receives the category sortOrder as index and spec.marketplaceCategoryId
        // as title.
        val category = getCurrentCategoryOrReport() ?: return
        emitNavigation(
            MarketplaceNavAction.OpenStory(
                StoryScreenSpec(
                    url = storyItem.entity.webUrl,
                    index = category.sortOrder,
                    title = spec.marketplaceCategoryId,
                    subtitle = category.description,
                    sourceType = StoryClickedSourceType.MP_STORY,
                ),
            ),
        )
    }

    fun onSubcategoryClick(subcategory: MarketplaceSubcategory) {
        // Opens a nested marketplace screen for the subcategory, with the current category as its
        // parent.
        val category = getCurrentCategoryOrReport() ?: return
        openSubcategoryPage(
            categoryId = subcategory.id,
            marketplaceCategoryId = category.id,
            sourceType = SubCategoryPageViewedSourceType.MP_CATEGORY,
        )
    }

    /**
     * Supplies the base class with the add and delete source types as strings. Both depend on the
     * item's block type and the category state.
     */
    override fun buildCartItemUiModel(productItem: ProductItem): CartRelatedAnalytics {
        return CartRelatedAnalytics(
            addProductSourceType = resolveProductAddedSourceType(productItem).toString(),
            deleteProductSourceType = resolveProductDeletedSourceType(productItem).toString(),
        )
    }

    fun onCartButtonClick() {
        emitNavigation(MarketplaceNavAction.ToRestrictedBanner)
    }

    /**
     * Replaces the whole galdaDor selection with the dialog's result, then tracks it and reloads.
     * removeTagsGroup also calls this.
     */
    fun applySelectedItems(selectedItems: SelectedItems) {
        val currentState = (galdaDorState.value as? GaldaDorState.GaldaDorLoaded)?.uiState ?: return
        val (updatedState, listener) = galdaDorResolver.enableGaldaDor(
            state = currentState,
            selectedFilters = selectedItems.selectedFilters,
            priceRange = selectedItems.priceRange,
            selectedTagsInAllGroups = selectedItems.selectedTags,
        )
        bindGaldaDorListener(listener)
        applyGaldaDorState(updatedState)
    }

    fun onTagsSelectionResult(result: TagsSelectionResult) {
        Logger.d("Tags selection result: $result")
        val currentState = (fastFiltersState.value as? FastFilterState.FastFilterLoaded)?.uiState ?: return
        // withTagSelection returns only a state and no delta, so no delivery type change is
        // replayed here.
        val updatedFilters = fastFiltersResolver.withTagSelection(currentState, result)
        applyFastFilterState(updatedFilters)
    }

    /**
     * onFastButtonRemoveClick passes -1 to remove sorting. Like every galdaDor change, it does
     * nothing before category details load.
     */
    fun applySorting(sortingValue: Int) {
        val currentState = (galdaDorState.value as? GaldaDorState.GaldaDorLoaded)?.uiState ?: return
        val (updatedState, listener) = galdaDorResolver.toggleButton(
            currentState,
            sortingId = sortingValue,
        )
        bindGaldaDorListener(listener)
        applyGaldaDorState(updatedState)
    }

    private fun getCurrentCategory(): MarketplaceCategory? {
        // Null covers both a category that has not loaded and any CategoryGroupState other than
        // CategoryGroup.
        val state = categoryState.value as? CategoryGroupState.CategoryGroup
        return state?.category
    }

    private fun getCurrentCategoryOrReport(): MarketplaceCategory? {
        // Each miss records a non-fatal exception, so a handler called before category details
        // load leaves one report per call.
        return getCurrentCategory().also {
            if (it == null) {
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalStateException("Fail to get current marketplace category"))
            }
        }
    }

    /**
     * Products reload at once, while the two content loads run in parallel. If a later call
     * cancels these Deferreds, awaitAll throws CancellationException here, and this coroutine ends
     * without touching loadingState, leaving it to the newer call.
     */
    private fun loadAllContent() {
        loadingState.value = ContentState.ContentStateLoaded
        reloadContent()
        viewModelScope.launch(exceptionHandler) {
            // Execute both calls in parallel
            val results = listOf(
                loadStaticContent(),
                loadTopDynamicContent(initialLoad = false),
            ).awaitAll()

            // Update loadingState directly when both are done
            if (results[0].isSuccess && results[1].isSuccess) {
                loadingState.value = ContentState.ContentStateEmpty
            } else {
                loadingState.value = ContentState.ResetEvent
            }
        }
    }

    private fun reloadContent() {
        // Every filter change goes through here, so a loading marker is set before each new Pager.
        loadingState.value = ContentState.ContentStateLoaded
        loadProducts()
    }

    /**
     * postValue is used because the success block runs on IO. galdaDorState is reset from
     * details.settings.userPreferences on every success, so each reload, such as one after a cart
     * update, replaces the selection made on screen.
     */
    private suspend fun loadStaticContent(): Deferred<Result<MarketplaceCategoryDetails>> {
        staticContentJob?.cancel()
        return viewModelScope.async(Dispatchers.IO + exceptionHandler) {
            marketplaceRepository.fetchCategoryDetails(spec.marketplaceCategoryId)
                .onSuccess { details ->
                    val subCategories = details.subcategories.items.map {
                        ChildSubcategoryItem(it)
                    }
                    categoryState.postValue(
                        CategoryGroupState.CategoryGroup(
                            details.category,
                            subCategories,
                            details.subcategories.groupId,
                        ),
                    )
                    galdaDorState.value =
                        GaldaDorState.GaldaDorLoaded(GaldaDorUiState.fromGaldaDor(details.settings.userPreferences))
                    // Tracks with the fetched category directly, because the posted categoryState
                    // may not be readable yet.
                    trackCategoryView(details.category)
                }
                .onFailure { Logger.log(it) }
        }.also { staticContentJob = it }
    }

    /**
     * initialLoad is only passed through to ContentLoaded. A failure posts ContentEmpty, so
     * observers never keep stale top content after an error.
     */
    private fun loadTopDynamicContent(initialLoad: Boolean): Deferred<Result<TopDynamicContent>> {
        topDynamicContentJob?.cancel()
        return viewModelScope.async(Dispatchers.IO + exceptionHandler) {
            marketplaceRepository.getTopDynamicContentV2(buildTopContentRequest())
                .onSuccess { topContent ->
                    topDynamicContentState.postValue(ContentState2.ContentLoaded(topContent, initialLoad))
                }
                .onFailure {
                    Logger.log(it)
                    topDynamicContentState.postValue(ContentState2.ContentEmpty)
                }
        }.also { topDynamicContentJob = it }
    }

    /**
     * Each call emits ContentState.ResetEvent on productListEvents and swaps in a brand-new Pager. The filter snapshot is
     * taken once, here, from the current fast button state. Any later selection change needs
     * another call to this method, normally through reloadContent.
     */
    private fun loadProducts() {
        // With extraBufferCapacity 1, tryEmit never suspends. It returns false and drops the event
        // only if the buffer is still full for a slow collector.
        productListEvents.tryEmit(ContentState.ResetEvent)
        // The filter is built once, outside the factory. Every data source this Pager creates,
        // even after invalidation, reuses the same snapshot.
        val params = buildProductRequest()

        // Pages load 10 items at a time, the first included. The next page is requested when the
        // list gets within 5 items of the loaded end.
        val pager = Pager(
            PagingConfig(pageSize = 10, prefetchDistance = 5, enablePlaceholders = false, initialLoadSize = 10),
        ) {
            createDataSource(params)
        }

        pagerState.value = pager
    }

    private fun createDataSource(categoryFilter: MarketplaceCategoryFilter): MarketplaceDynamicContentDataSourceV3 {
        // The new data source is saved in dataSource as it is created.
        return (MarketplaceDynamicContentDataSourceV3(categoryFilter, marketplaceRepository)).also { dataSource = it }
    }

    /**
     * The order matters: the state is stored first, so tracking and buildProductRequest in
     * reloadContent read the new selection.
     */
    private fun applyGaldaDorState(state: GaldaDorUiState) {
        galdaDorState.value = GaldaDorState.GaldaDorLoaded(state)
        trackFiltersApplied(state)
        reloadContent()
    }

    /**
     * The state is stored, tracked and then reloaded, in that order.
     */
    private fun applyFastFilterState(state: FastFiltersUiState) {
        fastFiltersState.value = FastFilterState.FastFilterLoaded(state)
        trackFastFiltersApplied(state)
        reloadContent()
    }

    private fun resetPriceRange() {
        val currentState = (galdaDorState.value as? GaldaDorState.GaldaDorLoaded)?.uiState ?: return
        // Pair(null, null) clears both bounds of the price range.
        val (updatedState, listener) = galdaDorResolver.toggleButton(
            currentState,
            priceRange = Pair(null, null),
        )
        bindGaldaDorListener(listener)
        applyGaldaDorState(updatedState)
    }

    private fun removeTagsGroup(groupId: Int) {
        val selectedIds = getSelectedIds()
        // Only the removed group goes. For example, tags {3:[a], 7:[b]} minus group 3 leave
        // {7:[b]}, while selected ids and the price range stay.
        val selectedTags = getSelectedTags().toMutableMap().apply { remove(groupId) }
        val priceRange = getSelectedPriceRange()
        applySelectedItems(SelectedItems(selectedIds, selectedTags, priceRange))
    }

    /**
     * Unlike applyGaldaDorState, this skips analytics and does not reload. onResetFiltersClick
     * calls reloadContent itself afterwards.
     */
    private fun resetGaldaDor() {
        val currentState = (galdaDorState.value as? GaldaDorState.GaldaDorLoaded)?.uiState ?: return
        val (updatedState, listener) = galdaDorResolver.resetFilters(currentState)
        bindGaldaDorListener(listener)
        galdaDorState.value = GaldaDorState.GaldaDorLoaded(updatedState)
    }

    private fun bindGaldaDorListener(listener: GaldaDorUiStateResolver.ButtonSelectionDelta) {
        // Only TakeawayFastButton entries in the delta have an effect, through onTakeawayToggled.
        listener.forEachChange { button, isSelected -> onTakeawayToggled(button, isSelected) }
    }

    private fun bindFastFilterListener(listener: FastFiltersUiStateResolver.FilterChanges) {
        listener.forEachChange { filter, isSelected -> onFastFilterToggled(filter, isSelected) }
    }

    private fun onTakeawayToggled(
        filter: MarketplaceFastButton,
        isSelected: Boolean,
    ) {
        // Selecting takeaway sets DeliveryType.TAKEAWAY, and deselecting it sets DELIVERY. Every
        // other button type is ignored.
        when (filter) {
            is TakeawayFastButton -> {
                if (isSelected) {
                    setDeliveryType(deliveryType = DeliveryType.TAKEAWAY)
                } else {
                    setDeliveryType(deliveryType = DeliveryType.DELIVERY)
                }
            }

            else -> Unit
        }
    }

    private fun onFastFilterToggled(
        filter: FastFilter2,
        isSelected: Boolean,
    ) {
        // Only the takeaway filter changes delivery type; favourites, text and tag filters do
        // nothing when toggled.
        when (filter) {
            is FavouritesFastFilter -> Unit
            is TakeawayFastFilter -> {
                if (isSelected) {
                    setDeliveryType(DeliveryType.TAKEAWAY)
                } else {
                    setDeliveryType(DeliveryType.DELIVERY)
                }
            }

            is TextFastFilter -> Unit
            is TagsFastFilter -> Unit
        }
    }

    private fun buildTopContentRequest(): MarketplaceCategoryRef {
        return MarketplaceCategoryRef(spec.marketplaceCategoryId)
    }

    /**
     * Only galdaDor state feeds the request; fastFiltersState does not. Tag ids from all groups
     * merge into one set: {1:[4,5], 2:[5,9]} gives {4,5,9}. Sorting is null and the other
     * selections are empty while galdaDor is not loaded.
     */
    private fun buildProductRequest(): MarketplaceCategoryFilter {
        val categoryId = spec.marketplaceCategoryId
        val sort = getSortingOptions()
        val selectedButtonIds = getSelectedIds()
        val priceRange = getSelectedPriceRange()
        val tagIds = getSelectedTags().values.flatten().map { it.id }.toSet()
        return MarketplaceCategoryFilter(
            marketplaceCategoryId = categoryId,
            ranges = sort,
            selectedIds = tagIds,
            fastFilters = selectedButtonIds,
            sizeRange = priceRange,
        )
    }

    /**
     * Null while galdaDor is not loaded, so the request is sent without ranges.
     */
    private fun getSortingOptions(): List<Range>? {
        val state = (galdaDorState.value as? GaldaDorState.GaldaDorLoaded)?.uiState
        return state?.sortingOptions()
    }

    /**
     * Empty when galdaDor is not loaded.
     */
    private fun getSelectedIds(): Set<Int> {
        val state = (galdaDorState.value as? GaldaDorState.GaldaDorLoaded)?.uiState
        return state?.selectedItemIds() ?: emptySet()
    }

    private fun getSelectedTags(): Map<Int, List<TagItem>> {
        val state = (galdaDorState.value as? GaldaDorState.GaldaDorLoaded)?.uiState ?: return emptyMap()
        return state.tagItemsByGroupId()
    }

    /**
     * Keys come from fast filter state, not galdaDor. Tags without an englishName are skipped, so
     * they never count as selected in the tag picker.
     */
    private fun getSelectedTagKeys(): Set<String> {
        val state = (fastFiltersState.value as? FastFilterState.FastFilterLoaded)?.uiState ?: return emptySet()
        return state.selectedTags().asSequence().mapNotNull { it.englishName }.toSet()
    }

    /**
     * Null when galdaDor is not loaded; otherwise whatever priceRange() returns, bounds included.
     */
    private fun getSelectedPriceRange(): Pair<Int?, Int?>? {
        val state = (galdaDorState.value as? GaldaDorState.GaldaDorLoaded)?.uiState ?: return null
        return state.priceRange()
    }

    private fun getSortingValue(id: Int): Int? {
        val state = (galdaDorState.value as? GaldaDorState.GaldaDorLoaded)?.uiState
        return state?.findSortingValue(id)
    }

    private fun getCurrentCategoryName(): String {
        // Falls back to an empty string, without a Crashlytics report, when no category is loaded.
        return getCurrentCategory()?.description.orEmpty()
    }

    /**
     * An enabled category is tracked by its name together with spec.maxPrice; otherwise a
     * subcategory event is tracked by description.
     */
    private fun trackCategoryView(category: MarketplaceCategory) {
        if (category.enabled) {
            analyticsSender.track(
                MarketplaceCategoryPageViewed(
                    category.id,
                    category.name,
                    spec.sourceType,
                    spec.maxPrice,
                ),
            )
        } else {
            analyticsSender.track(
                MarketplaceSubcategoryPageViewed(
                    category.id,
                    category.description,
                    spec.sourceType,
                ),
            )
        }
    }

    /**
     * tagNames and tagIds stay empty here, and selected tag groups are reported through
     * complexFilterType and filterName. The price bounds are null when no range is set.
     */
    private fun trackFiltersApplied(state: GaldaDorUiState) {
        val category = getCurrentCategoryOrReport() ?: return
        val sourceType = if (category.enabled) {
            MarketplaceFiltersAppliedSourceType.MP_CATEGORY
        } else {
            MarketplaceFiltersAppliedSourceType.MP_SUBCATEGORY
        }.toString()
        val priceRange = state.priceRange()
        analyticsSender.track(
            MarketplaceFiltersApplied(
                categoryId = category.sortOrder,
                categoryName = category.description,
                tagNames = emptyList(),
                tagIds = emptyList(),
                fastFiltersIds = state.selectedItemIds().toList(),
                sourceType = sourceType,
                complexFilterType = state.tagGroupNames(),
                fastFilterType = state.activeFilterLabels(),
                filterName = state.tagNames(),
                sortingRule = state.selectedSortingName(),
                isPromo = state.isPromoSelected(),
                mpCategoryId = if (category.enabled) spec.marketplaceCategoryId else null,
                mpSubcategoryId = if (!category.enabled) spec.marketplaceCategoryId else null,
                priceRangeMin = priceRange?.first,
                priceRangeMax = priceRange?.second,
            ),
        )
    }

    /**
     * Tags without an englishName are missing from tagNames but keep their tagId, so the two lists
     * can differ in length.
     */
    private fun trackFastFiltersApplied(state: FastFiltersUiState) {
        val category = getCurrentCategoryOrReport() ?: return
        val sourceType = if (category.enabled) {
            MarketplaceFiltersAppliedSourceType.MP_CATEGORY
        } else {
            MarketplaceFiltersAppliedSourceType.MP_SUBCATEGORY
        }.toString()
        val tagItems = state.selectedTags()

        analyticsSender.track(
            MarketplaceFiltersApplied(
                categoryId = category.sortOrder,
                categoryName = category.description,
                tagNames = tagItems.asSequence().mapNotNull { it.englishName }.toList(),
                tagIds = tagItems.asSequence().map { it.tagId }.toList(),
                fastFiltersIds = state.selectedIds().toList(),
                sourceType = sourceType,
                fastFilterType = state.selectedLabels(),
                mpCategoryId = if (category.enabled) spec.marketplaceCategoryId else null,
                mpSubcategoryId = if (!category.enabled) spec.marketplaceCategoryId else null,
            ),
        )
    }

    /**
     * Falls back to MP_CATEGORY, after the Crashlytics report, when no category is loaded.
     */
    private fun resolveCategorySourceType(): ProductAddedSourceType {
        return getCurrentCategoryOrReport()
            ?.let { category ->
                if (category.enabled) {
                    ProductAddedSourceType.MP_CATEGORY
                } else {
                    ProductAddedSourceType.MP_SUBCATEGORY
                }
            }
            ?: ProductAddedSourceType.MP_CATEGORY
    }

    /**
     * MERCHANT blocks map to GROUP_BY_MERCHANT and PRODUCTS blocks to PRODUCT_LIST. Other
     * MerchantProducts, and items that are not MerchantProducts, use the category rule.
     */
    private fun resolveProductAddedSourceType(item: ProductItem): ProductAddedSourceType {
        return (item as? MerchantProduct)?.let {
            when (it.blockType) {
                MarketplaceBlockType.MERCHANT -> ProductAddedSourceType.GROUP_BY_MERCHANT
                MarketplaceBlockType.PRODUCTS -> ProductAddedSourceType.PRODUCT_LIST
                else -> resolveCategorySourceType()
            }
        } ?: resolveCategorySourceType()
    }

    private fun resolveProductDeletedSourceType(item: ProductItem): ProductDeletedSourceType {
        // The category is looked up first, so a missing category is reported even when the item
        // turns out to be a PRODUCTS block.
        val category = getCurrentCategoryOrReport()
        return (item as? MerchantProduct)?.let {
            if (it.blockType == MarketplaceBlockType.PRODUCTS) {
                // This return exits the whole function from inside the let, which is legal because
                // let is inline. Unlike the added source type, MERCHANT blocks get no separate
                // value here.
                return ProductDeletedSourceType.PRODUCT_LIST
            } else if (category != null) {
                if (category.enabled) {
                    ProductDeletedSourceType.MP_CATEGORY
                } else {
                    ProductDeletedSourceType.MP_SUBCATEGORY
                }
            } else {
                ProductDeletedSourceType.MP_CATEGORY
            }
        } ?: if (category != null) {
            if (category.enabled) {
                ProductDeletedSourceType.MP_CATEGORY
            } else {
                ProductDeletedSourceType.MP_SUBCATEGORY
            }
        } else {
            ProductDeletedSourceType.MP_CATEGORY
        }
    }

    /**
     * The local spec shadows the screen spec, so this.spec is used for subcategoryId. The category
     * is enabled: (merchantId, id, type, category.id, null); not enabled: (…, spec.subcategoryId,
     * category.id).
     */
    private fun openProductPage(
        data: MenuData,
        sourceType: ProductPageViewedSourceType,
    ) {
        val category = getCurrentCategoryOrReport() ?: return
        val spec = ProductPageSpec(
            data.merchantId,
            data.id,
            sourceType.toString(),
            if (category.enabled) category.id else this.spec.subcategoryId,
            if (category.enabled) null else category.id,
            false,
        )
        emitNavigation(MarketplaceNavAction.OpenProductPage(spec))
    }

    /**
     * Opens another instance of this screen for the subcategory. The fourth argument is null, and
     * maxPrice and sortOrder carry over from the current spec.
     */
    private fun openSubcategoryPage(
        categoryId: String,
        marketplaceCategoryId: String,
        sourceType: SubCategoryPageViewedSourceType,
    ) {
        emitNavigation(
            MarketplaceNavAction.OpenMarketplaceV2(
                MarketplaceV2ScreenSpec(
                    categoryId,
                    marketplaceCategoryId,
                    sourceType.toString(),
                    null,
                    spec.maxPrice,
                    spec.sortOrder,
                ),
            ),
        )
    }

    companion object
}
