/*
 * Drives a marketplace category screen: it loads the category's static content, then its top
 * dynamic content, then a paged list of blocks, and publishes each stage through LiveData. The
 * loads run as a chain. loadStaticContent fills category and fastFiltersState, and
 * buildDynamicContentRequest later reads both to build the FilterSelection that the two dynamic
 * loads use. Fast filter changes go through FastFiltersUiStateResolver; the changes it reports may
 * switch the delivery type, and then the dynamic loads run again. Click handlers pick analytics
 * source types from the current category's visible flag and the spec's sourceType, then emit
 * MarketplaceNavAction values.
 */
package com.calleria.merchant.presentation.marketplace

import marketplace.state.SubcategoryItem
import marketplace.state.CategoryItemState
import marketplace.state.ContentEffect
import marketplace.state.ContentState
import marketplace.state.FastFilterState
import marketplace.state.ErrorPlaceholder
import marketplace.state.PlaceholderState
import marketplace.state.ContentState2
import app.banner.Banner
import app.home.shortcut.HomeItem
import app.home.shortcut.FavouriteButtonItem
import app.home.shortcut.FilterItem
import app.merchant.model.CartRelatedAnalytics
import app.address.usecase.AddressUseCase
import app.marketplace.MarketplaceRepository
import app.catalog2.FilterSelection
import app.catalog2.Category
import app.catalog2.MerchantProduct
import app.catalog2.CatalogItem as ProductItem
import app.catalog2.Subcategory2
import app.catalog.model.ProductItem as MarketplaceBlock
import app.catalog.model.ItemsHeaderSection
import app.catalog.model.LabeledSection
import app.catalog.model.ListSection
import app.catalog.model.HeaderSection
import app.catalog.model.ItemSection
import app.catalog.model.BodySection
import app.catalog.model.BodyOnlySection
import app.catalog.model.ItemsOnlySection
import app.catalog.model.ResultSection
import app.catalog.model.CategoryListSection
import app.catalog.model.EmptySection
import filter.FastFilter2
import filter.FavouritesFastFilter
import filter.TakeawayFastFilter
import filter.TagsFastFilter
import filter.TextFastFilter
import story2.EntityStoryItem
import app.analytics.di.MerchantPageEventSender
import app.analytics.di.AnalyticsEvents
import logging.ErrorLogger
import cart.CartController
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.feature_stories.presentation.StoryScreenSpec
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedViewModel
import com.calleria.merchant.presentation.marketplace.fast_filter.FastFiltersUiStateResolver
import com.calleria.merchant.presentation.marketplace.fast_filter.FastFiltersUiState
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListScreenSpec
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsScreenSpec
import com.calleria.merchant.presentation.marketplace.tags.model.TagData
import com.calleria.merchant.presentation.marketplace.tags.model.TagsSelectionResult
import com.calleria.merchant.analytics.MarketplaceFiltersApplied
import com.calleria.merchant.analytics.CategoryWelviZaClick
import com.calleria.merchant.analytics.CategoryPageViewed
import com.calleria.merchant.analytics.SubcategoryPageViewed
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.MainThreadExecutor
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.banner.domain.entity.RedirectType
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.core.marketplace.paging.MarketplaceDynamicContentDataSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.delegates.PropertyDelegate
import kotlin.reflect.KProperty

class MarketplaceViewModel(
  stateHandle: SavedStateHandle,
  private val userStore: UserStore,
  private val marketplaceRepository: MarketplaceRepository,
  private val analyticsSender: AnalyticsSender,
  private val merchantPageEventSender: MerchantPageEventSender,
  combinedCartUseCase: CartOperations,
  cartUseCase: CartUseCase,
  cartPanelUseCase: CartPanelUseCase,
  deliveryFeePanelUseCase: CartController,
  checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
  deliveryConfigUseCase: DeliveryFeeDialogBuilder,
  navigationDelegate: NavigationEvents<MarketplaceNavAction>,
  restrictedZoneUseCase: AddressUseCase,
  featureManager: FeatureManager,
) : BaseCartRelatedViewModel(
  combinedCartUseCase,
  cartUseCase,
  cartPanelUseCase,
  deliveryFeePanelUseCase,
  checkAddToCombinedCartUseCase,
  deliveryConfigUseCase,
  restrictedZoneUseCase,
  userStore,
  featureManager
), NavigationEvents<MarketplaceNavAction> by navigationDelegate {

  /**
   * The screen arguments under the key "spec". The delegate reads them from the SavedStateHandle
   * on every access, and it throws if they are missing. Because of this, any member that touches
   * spec, including the first load started from init, needs the argument to be present.
   */
  private val spec: MarketplaceScreenSpec by SavedStateArgumentDelegate<Any, MarketplaceScreenSpec>(
    stateHandle, "spec"
  )

  /**
   * Holds no state of its own in this class. Each toggle, clear or tag selection passes in the
   * current FastFiltersUiState and gets back a new one, which is then published through
   * fastFiltersState.
   */
  private val fastFiltersUiStateResolver = FastFiltersUiStateResolver()

  /**
   * Holds a CategoryItem only after static content loads successfully. Until then,
   * getCurrentCategoryOrNull returns null, and every handler that needs the category returns early
   * or falls back.
   */
  private val category = MutableLiveData<CategoryItemState>()
  private val topContent = MutableLiveData<ContentState2>()
  private val filtersState = MutableLiveData<ContentEffect>()
  private val products = MutableLiveData<PagedList<MarketplaceBlock>>()
  /**
   * Starts as FastFilterEmpty. Every filter handler that casts this value to FastFilterLoaded
   * therefore does nothing until static content has arrived.
   */
  internal val fastFiltersState = MutableLiveData<FastFilterState>(FastFilterState.FastFilterEmpty)
  private val loadingState = MutableLiveData<ContentState>(ContentState.ContentStateEmpty)

  val productsLiveData: LiveData<PagedList<MarketplaceBlock>>
    get() = products

  val filtersStateLiveData: LiveData<ContentEffect>
    get() = filtersState

  val fastFiltersStateLiveData: LiveData<FastFilterState>
    get() = fastFiltersState

  val categoryLiveData: LiveData<CategoryItemState>
    get() = category

  val loadingStateLiveData: LiveData<ContentState>
    get() = loadingState

  val topContentLiveData: LiveData<ContentState2>
    get() = topContent

  /**
   * Each load cancels the previous job before it starts a new one, so only the result of the
   * latest static or top-content request is applied.
   */
  private var staticContentJob: Job? = null
  private var topContentJob: Job? = null

  /**
   * An action held back while the user is logged out. onLocationChanged replays it once, and
   * clearPendingFilter drops it only when it is a FilterItem.
   */
  private var pendingFilterResult: HomeItem? = null

  init {
    loadStaticContent()
  }

  /**
   * Used when the request cannot be built and as the data source's error callback. The previous
   * PagedList is left in products, and the view is told to show its empty state.
   */
  private fun onDynamicContentInitialLoadingFail() {
    filtersState.setValue(ContentEffect.EmptyState)
    loadingState.setValue(ContentState.ContentStateEmpty)
  }

  /**
   * A true value publishes ContentEffect.ContentEffectNone. A false value publishes WithAction, whose flag is
   * true only when at least one fast filter is selected. Either way the loading indicator is
   * cleared.
   */
  private fun onDynamicContentInitialLoadingSuccess(value: Boolean) {
    filtersState.setValue(
      if (value) {
        ContentEffect.ContentEffectNone
      } else {
        ContentEffect.ContentEffectWithAction(getSelectedFilterIds().isNotEmpty())
      }
    )
    loadingState.setValue(ContentState.ContentStateEmpty)
  }

  /**
   * Publishes the new filter state first, so that trackFiltersApplied and the request built during
   * the reload see the new selection. The top content is reloaded with shouldRefresh set to true,
   * and that reload then restarts the paged list.
   */
  private fun applyFastFilterState(state: FastFiltersUiState) {
    fastFiltersState.setValue(FastFilterState.FastFilterLoaded(state))
    loadingState.setValue(ContentState.ContentStateLoaded)
    trackFiltersApplied(state)
    loadTopDynamicContent(shouldRefresh = true)
  }

  /**
   * The product id and merchant id come from the MenuData. The source type enum is sent as its
   * string form, and the remaining arguments are fixed as null, null and false.
   */
  private fun openProductPage(
    data: MenuData, type: AnalyticsConstants.Events.ProductPageViewed.Params.SourceType
  ) {
    val spec = ProductPageSpec(data.merchantId, data.id, type.toString(), null, null, false)
    emitNavigation(MarketplaceNavAction.OpenProductPage(spec))
  }

  /**
   * Each change the resolver reports is forwarded one at a time. This must run before the new
   * state is applied so the delivery type matches the toggled filters.
   */
  private fun bindFilterListener(resolver: FastFiltersUiStateResolver.FilterChanges) {
    resolver.forEachChange { filter, value ->
      handleFilterChange(filter, value)
    }
  }

  /**
   * Only the takeaway filter has a side effect here. Selecting it sets TAKEAWAY and deselecting it
   * sets DELIVERY, while the favourites, text and tags filters change nothing beyond the filter
   * state itself.
   */
  private fun handleFilterChange(filter: FastFilter2, value: Boolean) {
    when (filter) {
      is FavouritesFastFilter -> {}
      is TakeawayFastFilter -> {
        if (value) {
          setDeliveryType(DeliveryType.TAKEAWAY)
        } else {
          setDeliveryType(DeliveryType.DELIVERY)
        }
      }

      is TextFastFilter -> {}
      is TagsFastFilter -> {}
    }
  }

  /**
   * Nothing is sent when no category is set; getCurrentCategoryOrReport records that case. Tags
   * with a null englishName or tagId are left out of their lists, so the two lists can differ in
   * length.
   */
  private fun trackFiltersApplied(state: FastFiltersUiState) {
    val current = getCurrentCategoryOrReport() ?: return
    val source = if (current.visible) {
      AnalyticsConstants.Events.MarketplaceFiltersApplied.Params.SourceType.CATEGORY
    } else {
      AnalyticsConstants.Events.MarketplaceFiltersApplied.Params.SourceType.SUBCATEGORY
    }.toString()

    val tagList = state.selectedTags()

    analyticsSender.track(
      MarketplaceFiltersApplied(
        categoryId = current.id,
        categoryName = current.description,
        tagNames = tagList.mapNotNull { it.englishName },
        tagIds = tagList.mapNotNull { it.tagId },
        fastFiltersIds = state.selectedIds().toList(),
        sourceType = source,
        filterName = state.selectedLabels()
      )
    )
  }

  /**
   * A visible category sends CategoryPageViewed with both price bounds. Any other category sends
   * SubcategoryPageViewed, which carries only the spec's minPrice.
   */
  private fun trackCategoryViewed(caregory: Category) {
    if (caregory.visible) {
      analyticsSender.track(
        CategoryPageViewed(
          caregory.id,
          caregory.description,
          spec.minPrice,
          spec.maxPrice,
          sourceType = spec.sourceType
        )
      )
    } else {
      analyticsSender.track(
        SubcategoryPageViewed(
          caregory.id,
          caregory.description,
          spec.minPrice,
          spec.sourceType
        )
      )
    }
  }

  /**
   * Without a current category, the fail handler runs and no new list is posted. Otherwise the
   * PagedList is built on Dispatchers.Default, so it is published with postValue instead of
   * setValue.
   */
  private fun startDynamicContentLoading() {
    events.enqueue(PlaceholderState)
    val request: FilterSelection = buildDynamicContentRequest() ?: run {
      onDynamicContentInitialLoadingFail()
      return
    }

    viewModelScope.launch(Dispatchers.Default) {
      // Pages hold 10 items with no placeholders. Once the view is within 5 items of the end, the
      // next page is requested; for example, after the first 10 arrive, showing item 5 triggers a
      // load of items 10 to 19.
      val config = PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(10).setInitialLoadSizeHint(10).setPrefetchDistance(5).build()
      // List updates are delivered on the main thread through MainThreadExecutor, so the view can
      // apply them directly.
      products.postValue(
        PagedList.Builder(createDynamicContentDataSource(request), config).setNotifyExecutor(MainThreadExecutor()).build()
      )
    }
  }

  /**
   * Both callbacks are method references into this class. The data source reports the first page's
   * outcome back to filtersState and loadingState through them.
   */
  private fun createDynamicContentDataSource(request: FilterSelection): MarketplaceDynamicContentDataSource {
    return MarketplaceDynamicContentDataSource(
      request,
      marketplaceRepository,
      onLoadResult = ::onDynamicContentInitialLoadingSuccess,
      onError = ::onDynamicContentInitialLoadingFail
    )
  }


  /**
   * Returns null, after a Crashlytics report, when no category is loaded. The selected filter ids
   * and tag names are read at call time, so the order of calls decides which selection is sent.
   */
  private fun buildDynamicContentRequest(): FilterSelection? {
    val current = getCurrentCategoryOrReport() ?: return null
    return FilterSelection(
      current.id,
      current.visible,
      getSelectedFilterIds(),
      getSelectedTagNames()
    )
  }

  /**
   * A MerchantProduct from a MERCHANT block gives GROUP_BY_MERCHANT, and one from a PRODUCTS block
   * gives PRODUCT_LIST. Any other item falls back to a source type based on the category.
   */
  private fun resolveProductAddedSourceType(item: ProductItem): AnalyticsConstants.Events.ProductAdded.Params.SourceType {
    return if (item is MerchantProduct) {
      when (item.blockType) {
        MarketplaceBlockType.MERCHANT -> AnalyticsConstants.Events.ProductAdded.Params.SourceType.GROUP_BY_MERCHANT
        MarketplaceBlockType.PRODUCTS -> AnalyticsConstants.Events.ProductAdded.Params.SourceType.PRODUCT_LIST
        else -> defaultProductAddedSourceType()
      }
    } else defaultProductAddedSourceType()
  }

  /**
   * A visible category gives MP_CATEGORY and any other category gives MP_SUBCATEGORY. With no
   * category, the result is MP_CATEGORY, and the lookup has already been reported.
   */
  private fun defaultProductAddedSourceType(): AnalyticsConstants.Events.ProductAdded.Params.SourceType {
    val current = getCurrentCategoryOrReport()
    return if (current != null) {
      if (current.visible) AnalyticsConstants.Events.ProductAdded.Params.SourceType.MP_CATEGORY
      else AnalyticsConstants.Events.ProductAdded.Params.SourceType.MP_SUBCATEGORY
    } else AnalyticsConstants.Events.ProductAdded.Params.SourceType.MP_CATEGORY
  }

  private fun getCurrentCategoryOrNull(): Category? {
    return (category.value as? CategoryItemState.CategoryItem)?.category
  }

  private fun getCurrentCategoryName(): String {
    // Returns an empty string when no category is loaded. Nothing is reported in that case.
    return getCurrentCategoryOrNull()?.description ?: ""
  }

  /**
   * The category is looked up before the block type is checked. A missing category is therefore
   * reported even when PRODUCT_LIST is returned for a PRODUCTS block.
   */
  private fun resolveProductDeletedSourceType(item: ProductItem): AnalyticsConstants.Events.ProductDeleted.Params.SourceType {
    val current = getCurrentCategoryOrReport()
    return if (item is MerchantProduct && item.blockType == MarketplaceBlockType.PRODUCTS) {
      AnalyticsConstants.Events.ProductDeleted.Params.SourceType.PRODUCT_LIST
    } else if (current != null) {
      if (current.visible) AnalyticsConstants.Events.ProductDeleted.Params.SourceType.CATEGORY
      else AnalyticsConstants.Events.ProductDeleted.Params.SourceType.SUBCATEGORY
    } else {
      AnalyticsConstants.Events.ProductDeleted.Params.SourceType.CATEGORY
    }
  }

  /**
   * Returns an empty set until fast filters are loaded.
   */
  private fun getSelectedFilterIds(): Set<Int> {
    val state = (fastFiltersState.value as? FastFilterState.FastFilterLoaded)?.uiState
    return state?.selectedIds() ?: emptySet()
  }

  /**
   * Tags without an englishName are dropped, and duplicate names collapse into one entry of the
   * set.
   */
  private fun getSelectedTagNames(): Set<String> {
    val state = (fastFiltersState.value as? FastFilterState.FastFilterLoaded)?.uiState ?: return emptySet()
    return state.selectedTags().asSequence().mapNotNull { it.englishName }.toSet()
  }

  /**
   * Returns the same value as getCurrentCategoryOrNull. A null result is also recorded as a
   * non-fatal IllegalStateException in Crashlytics, once per call.
   */
  fun getCurrentCategoryOrReport(): Category? {
    val current = getCurrentCategoryOrNull()
    if (current == null) {
      FirebaseCrashlytics.getInstance()
        .recordException(IllegalStateException("Fail to get current marketplace category"))
    }
    return current
  }


//LOADING CONTENT
  private fun loadStaticContent() {
    // Cancelling first keeps a slower, older request from overwriting the category after a newer
    // reload has started.
    staticContentJob?.cancel()
    loadingState.setValue(ContentState.ContentStateLoaded)
    staticContentJob = viewModelScope.launch(launchContext) {
      // The static page is fetched by the spec's categoryId, so a missing spec argument throws
      // here.
      marketplaceRepository.getStaticContent(spec.categoryId)
        .onSuccess { page ->
          val blockItems = page.subcategories.items.map { block ->
            SubcategoryItem(block)
          }
          // LiveData.setValue works only on the main thread, so these callbacks rely on
          // launchContext dispatching there.
          category.setValue(
            CategoryItemState.CategoryItem(
              page.category,
              blockItems,
              page.subcategories.groupId
            )
          )
          fastFiltersState.setValue(
            FastFilterState.FastFilterLoaded(
              FastFiltersUiState.fromFilters(page.settings.fastFilters)
            )
          )
          trackCategoryViewed(page.category)
          // This must follow category.setValue. The top-content request reads the current
          // category, and without one its coroutine throws.
          loadTopDynamicContent(shouldRefresh = false)
        }.onFailure { error ->
          ErrorLogger.logError(error)
          // On failure, category and filters keep their previous values, and only the loading
          // state gets a ResetEvent.
          loadingState.setValue(ContentState.ResetEvent)
        }
    }
  }


  /**
   * shouldRefresh is false on the first load from static content and true after a filter change.
   * It is carried into ContentLoaded.
   */
  private fun loadTopDynamicContent(shouldRefresh: Boolean) {
    events.enqueue(ErrorPlaceholder)

    topContentJob?.cancel()
    topContentJob = viewModelScope.launch(launchContext) {
      // If no category is set, buildDynamicContentRequest reports it and returns null, and this
      // coroutine throws before it makes any repository call.
      val current = buildDynamicContentRequest() ?: throw IllegalStateException("Fail to get current category")
      marketplaceRepository.getTopDynamicContent(current)
        .onSuccess { items ->
          topContent.setValue(ContentState2.ContentLoaded(items, shouldRefresh))
          // The paged list starts only after this request finishes, whether it succeeded or
          // failed. The two dynamic loads therefore always run in this order.
          startDynamicContentLoading()
        }.onFailure { error ->
          ErrorLogger.logError(error)
          topContent.setValue(ContentState2.ContentEmpty)
          startDynamicContentLoading()
        }
    }
  }


  //USER ACTIONS
  fun clearPendingFilter() {
    // A pending FavouriteButtonItem is kept; only a pending filter click is discarded.
    if (pendingFilterResult is FilterItem) {
      pendingFilterResult = null
    }
  }

  /**
   * Unlike a toggle, this clears every selection, sends no analytics event and restarts only the
   * paged list. The top content is not reloaded.
   */
  fun onResetFiltersClick() {
    val state = (fastFiltersState.value as? FastFilterState.FastFilterLoaded)?.uiState ?: return
    val result = fastFiltersUiStateResolver.clearAll(state)
    bindFilterListener(result.second)
    fastFiltersState.setValue(FastFilterState.FastFilterLoaded(result.first))
    loadingState.setValue(ContentState.ContentStateLoaded)
    startDynamicContentLoading()
  }

  override fun showChangeProductDialog(spec: ChangeProductDialogSpec) {
    emitNavigation(MarketplaceNavAction.OpenChangeProduct(spec))

  }

  override fun dismissProductDialog() {
    emitNavigation(MarketplaceNavAction.Dismiss)
  }

  override fun onLocationChanged() {
    super.onLocationChanged()
    // The pending action is cleared before it is replayed. If the user is still logged out, the
    // replayed favourites click simply stores it again.
    val result = pendingFilterResult ?: return
    pendingFilterResult = null
    when (result) {
      is FilterItem -> onFastFilterItemClick(result.filter)
      is FavouriteButtonItem -> {}
    }
  }

  fun reloadDynamicContent() {
    loadingState.setValue(ContentState.ContentStateLoaded)
    startDynamicContentLoading()
  }

  /**
   * Does nothing before fast filters load. A favourites click while logged out is held in
   * pendingFilterResult, and the user is sent home instead of the filter being toggled.
   */
  fun onFastFilterItemClick(filter: FastFilter2) {
    val state = (fastFiltersState.value as? FastFilterState.FastFilterLoaded)?.uiState ?: return

    if (filter is FavouritesFastFilter) {
      if (!userStore.isLoggedIn()) {
        pendingFilterResult = FilterItem(filter)
        emitNavigation(MarketplaceNavAction.ToHome)
        return
      }
    } else {
      // A tags filter is never toggled here. It opens the tag picker, and the selection comes back
      // later through onTagsSelected.
      if (filter is TagsFastFilter) {
        viewModelScope.launch(launchContext) {
          withContext(Dispatchers.Default) {
            val tags = filter.tags.map { TagData(it.englishName.orEmpty(), it.name) }
            val filterTags = tags.asSequence().map { it.tagId }.toSet()
            // The preselected tags are the intersection of the currently selected English tag
            // names and the tagId of each TagData built here. Selected tags that belong to another
            // filter are left out.
            val selectedTags = getSelectedTagNames() intersect filterTags
            emitNavigation(MarketplaceNavAction.OpenTags(MarketplaceTagsScreenSpec(filter.id, tags, selectedTags)))
          }
        }
        return
      }
    }

    // The resolver returns the new state and the list of changed filters as a pair. The changes
    // are handled before the state is published.
    val result = fastFiltersUiStateResolver.toggleFilter(state, filter.id)
    bindFilterListener(result.second)
    applyFastFilterState(result.first)
  }

  /**
   * Any cart change reloads the whole screen, starting again from the static content.
   */
  override fun onCartUpdated() {
    loadStaticContent()
  }


//Marketplace block click
  fun onMarketplaceBlockClick(marketplaceBlock: MarketplaceBlock, position: Int?) {
    // Blocks are ignored when no category is set.
    val current = getCurrentCategoryOrReport() ?: return
    when (marketplaceBlock) {
      is ItemsHeaderSection -> {
        val shop = marketplaceBlock.header.merchant
        // The spec's sourceType is mapped to a merchant-page source type. When that maps to
        // CATEGORY, it is refined to CATEGORY or SUBCATEGORY by the current category's visible
        // flag; any other mapped type is passed through unchanged.
        val source = AnalyticsEvents.toMerchantPageSourceType(spec.sourceType)
        val value = if (source == AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY) {
          if (current.visible) {
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY
          } else {
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.SUBCATEGORY
          }
        } else {
          source
        }
      merchantPageEventSender.setSourceType(value)
        emitNavigation(
          MarketplaceNavAction.OpenProductsWithFilters(
            shop.id,
            value,
            current.id,
            null,
            current.description,
            shop.productViewType,
            getDeliveryType(),
            position ?: 0
          )
        )
      }

      is LabeledSection -> {
        // For example, a category whose visible flag is false opens the product list with the
        // SUBCATEGORY source, and the enum is sent in its string form.
        val value = if (current.visible) {
          AnalyticsConstants.Events.ProductListViewed.Params.SourceType.CATEGORY
        } else {
          AnalyticsConstants.Events.ProductListViewed.Params.SourceType.SUBCATEGORY
        }

        emitNavigation(
          MarketplaceNavAction.OpenProductList(
            MarketplaceProductListScreenSpec(
              marketplaceBlock.header.count,
              marketplaceBlock.header.title,
              current.id,
              null,
              null,
              current.description,
              position,
              value.toString()
            )
          )
        )
      }

      is ResultSection, is ListSection, is BodySection, is BodyOnlySection, is ItemsOnlySection, is EmptySection, is CategoryListSection, is HeaderSection, is ItemSection -> { /* ignore */ }
    }
  }


  /**
   * The merchant-page sender gets POPULAR_BRAND_IN_CATEGORY, while the navigation action carries
   * CATEGORY_POPULAR_BRAND.
   */
  fun onPopularBrandClick(shopId: Int, productViewType: ProductViewType, position: Int) {
    val current = getCurrentCategoryOrReport() ?: return
    val value = AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.POPULAR_BRAND_IN_CATEGORY
    merchantPageEventSender.setSourceType(value)
    emitNavigation(
      MarketplaceNavAction.OpenProductsWithFilters(
        shopId,
        AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_POPULAR_BRAND,
        current.id,
        null,
        current.description,
        productViewType,
        getDeliveryType(),
        position
      )
    )
  }

  fun onBackClick() {
     emitNavigation(MarketplaceNavAction.Back)
  }

  /** Leaving was confirmed in the leave dialog: the screen goes back. */
  fun onLeaveConfirmed() {
    emitNavigation(MarketplaceNavAction.Back)
  }

  /** Staying was chosen in the leave dialog: the screen keeps its state. */
  fun onLeaveCancelled() = Unit

  /**
   * Clears the loading state and asks the base class to refresh the cart. No content is reloaded
   * directly here.
   */
  fun onRetryLoading() {
    loadingState.setValue(ContentState.ContentStateEmpty)
    refreshCart()
  }

  /**
   * Unlike onMenuItemClick, this needs no current category. The source type comes only from the
   * block type.
   */
  fun onProductClick(productItem: ProductItem) {
    val placeHolder = productItem as? MerchantProduct
    // Products blocks give PRODUCT_LIST; every other block gives GROUP_BY_MERCHANT.
    val value = when (placeHolder?.blockType) {
      MarketplaceBlockType.PRODUCTS -> AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.PRODUCT_LIST
      else -> AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.GROUP_BY_MERCHANT
    }
    openProductPage(productItem.product, value)
  }

  /**
   * The source type follows the category's visible flag. The click is ignored when no category is
   * set.
   */
  fun onMenuItemClick(productItem: MenuData) {
    val current = getCurrentCategoryOrReport() ?: return
    val value = if (current.visible) {
      AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.CATEGORY
    } else {
      AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.SUBCATEGORY
    }
    openProductPage(productItem, value)
  }

  /**
   * Uses the spec's categoryId rather than the loaded category, so it works before loading. In
   * that case the name is empty.
   */
  fun openCategoryScreen() {
    emitNavigation(
      MarketplaceNavAction.OpenCategoryDetail(
        spec.categoryId, getCurrentCategoryName(), null, null
      )
    )
  }


  fun onStoryClick(storyItem: EntityStoryItem) {
    val current = getCurrentCategoryOrReport() ?: return
    // The story screen gets the current category's id as its index and the category's description
    // as its subtitle.
    emitNavigation(
      MarketplaceNavAction.OpenStory(
        StoryScreenSpec(
          url = storyItem.entity.webUrl,
          index = current.id,
          title = null,
          subtitle = current.description,
          sourceType = AnalyticsConstants.Events.StoryClicked.Params.SourceType.MP_STORY
        )
      )
    )
  }

  /**
   * Opens another marketplace screen for the subcategory. It carries over the price bounds and
   * sort order and sends the resolved source type as a string, using the same CATEGORY refinement
   * as the merchant header click.
   */
  fun onSubcategoryClick(subcategory: Subcategory2) {
    val current = getCurrentCategoryOrReport() ?: return
    val source =
      AnalyticsEvents.toMerchantPageSourceType(spec.sourceType)
    val value = if (source == AnalyticsConstants.Events.MerchantPageViewed.Params
        .SourceType.CATEGORY
    ) {
      if (current.visible) {
        AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY
      } else {
        AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.SUBCATEGORY
      }
    } else {
      source
    }
    merchantPageEventSender.setSourceType(value)
    emitNavigation(
      MarketplaceNavAction.OpenMarketplace(
        MarketplaceScreenSpec(
          subcategory.id,
          value.toString(),
          spec.minPrice,
          spec.maxPrice,
          spec.sortOrder,
        )
      )
    )
  }

  fun onSearchBarClick() {
    emitNavigation(MarketplaceNavAction.ScrollToTop)
  }

 /**
  * The resolver returns only a state here, so no change listener runs and the delivery type is
  * left as it is. The state is then applied, tracked and reloaded like a toggle.
  */
 fun onTagsSelected(result: TagsSelectionResult) {
    ErrorLogger.log("Tags selection result: $result")

   val state = (fastFiltersState.value as? FastFilterState.FastFilterLoaded)
     ?.uiState
     ?: return

   applyFastFilterState(fastFiltersUiStateResolver.withTagSelection(state, result))
  }

  /**
   * The analytics event at the end is sent for every banner, including redirect types that
   * navigate nowhere and a null redirect type.
   */
  fun onBannerClick(banner: Banner, position: Int) {
    when (banner.redirectType) {
      RedirectType.MERCHANT -> {
        merchantPageEventSender.setSourceType(
          AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.SCROLLABLE_BANNER_IN_CATEGORY
        )
        // The banner's itemId is passed in two argument positions, and the source is TIMED_BANNER.
        emitNavigation(
          MarketplaceNavAction.OpenProductListFromSource(
            banner.itemId,
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.TIMED_BANNER,
            banner.itemId,
            banner.name,
            banner.productViewType,
            getDeliveryType(),
            position
          )
        )
      }

      RedirectType.CATEGORY -> {
        merchantPageEventSender.setSourceType(
          AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_SCROLLABLE_BANNER_IN_CATEGORY
        )
        emitNavigation(
          MarketplaceNavAction.OpenCategory(
            banner.itemId,
            AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.TIMED_BANNER.toString(),
            position
          )
        )
      }

      // Store banners navigate without setting a merchant-page source type.
      RedirectType.PRODUCT_LIST -> {
        emitNavigation(
          MarketplaceNavAction.OpenStore(
            banner.itemId,
            AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.TIMED_BANNER.toString()
          )
        )
      }

      RedirectType.DELIVERY, RedirectType.PRODUCT_BASED_CATEGORY, null -> {}
    }
    analyticsSender.track(CategoryWelviZaClick(spec.categoryId, getCurrentCategoryName(), position))
  }

  fun onCartClick() {
    emitNavigation(MarketplaceNavAction.ToRestrictedBanner)
  }

  companion object {}

  /**
   * Called through the base class for cart analytics. Both source types are resolved from the same
   * item and sent as strings.
   */
  override fun buildCartItemUiModel(productItem: ProductItem): CartRelatedAnalytics {
    return CartRelatedAnalytics(
      addProductSourceType = resolveProductAddedSourceType(productItem).toString(),
      deleteProductSourceType = resolveProductDeletedSourceType(productItem).toString()
    )
  }

  // Reads a required navigation argument from the saved state
  private class SavedStateArgumentDelegate<R, T : Any>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String
  ) : PropertyDelegate<R, T> {
    /**
     * Each property access reads the handle again. A missing value or a null value throws
     * IllegalArgumentException that names the key.
     */
    override fun getValue(thisRef: R, property: KProperty<*>): T {
      return savedStateHandle.get<T>(key)
        ?: throw IllegalArgumentException("argument with key $key is empty")
    }
  }
}
