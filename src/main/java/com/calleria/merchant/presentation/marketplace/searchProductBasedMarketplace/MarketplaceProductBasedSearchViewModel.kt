/*
 * Drives a marketplace product search screen by keeping one ProductBasedSearchUIState in a
 * MutableStateFlow that the screen reads through uiState. Query edits, category choices and
 * fast-button filter changes each end in refreshResults, which sends a search analytics event and
 * swaps resultFlow for a new paged repository query built from the loaded button state.
 * reloadContent runs in the background: it loads category details or preferences from
 * MarketplaceRepository, which set searchEverywhere and the button state, and then refreshes
 * results on the main dispatcher. Button toggles go through GaldaDorUiStateResolver, whose
 * returned state is published and whose selection changes can switch the delivery type. Navigation
 * goes through the delegated NavigationEvents, and cart behaviour comes from
 * BaseCartRelatedViewModel.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.catalog2.MarketplaceCategoryFilter
import app.catalog2.CatalogItem as ProductItem
import app.catalog2.Range
import app.marketplace.MarketplaceRepository
import app.merchant.model.CartRelatedAnalytics
import logging.Logger
import app.featureflags3.SearchEverywhereCategoryState
import app.featureflags3.SearchEverywhereMarketplaceHPState
import app.featureflags3.SearchEverywhereSubCategoryState
import app.featureflags3.MarketplaceSubcategorySearchState
import app.address.usecase.AddressUseCase
import cart.CartController
import marketplace.state.GaldaDorState
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.merchant.analytics.MarketplaceFiltersApplied
import com.calleria.merchant.analytics.SearchMade
import com.calleria.merchant.analytics.SearchSwitcherClicked
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersScreenSpec
import com.calleria.merchant.presentation.dialog.allFilters.SelectedItems
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedViewModel
import com.calleria.merchant.presentation.marketplace.fastButton.GaldaDorUiState
import com.calleria.merchant.presentation.marketplace.fastButton.GaldaDorUiStateResolver
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog.ChooseCategoryTreeScreenSpec
import com.calleria.merchant.presentation.sortProducts.SortProductsScreenSpec
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.AllFiltersDialogMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.PriceRangeFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SortingMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.TagsGroupMarketplaceFastButtonUiItem
import com.calleria.store.UserStore
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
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
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Job
import app.delegates.PropertyDelegate
import features.MarketplaceHomepageNewTabsState
import features.ProductBasedSearchCategoriesState
import kotlin.reflect.KProperty

/**
 * Cart dependencies go straight to BaseCartRelatedViewModel; only the repository and analytics
 * sender are kept here, and calls such as emitNavigation are served by navigationDelegate.
 */
class MarketplaceProductBasedSearchViewModel(
    stateHandle: SavedStateHandle,
    userStore: UserStore,
    private val marketplaceRepository: MarketplaceRepository,
    private val analyticsSender: AnalyticsSender,
    featureManager: FeatureManager,
    combinedCartUseCase: CartOperations,
    cartUseCase: CartUseCase,
    cartPanelUseCase: CartPanelUseCase,
    deliveryFeePanelUseCase: CartController,
    checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    navigationDelegate: NavigationEvents<SearchNavigation>,
    restrictedZoneUseCase: AddressUseCase,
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
    ),
    NavigationEvents<SearchNavigation> by navigationDelegate {
    /**
     * Each read goes through SavedStateArgument, which fetches the "spec" entry from the
     * SavedStateHandle and throws if it is absent.
     */
    private val spec by SavedStateArgument<MarketplaceProductBasedSearchScreenSpec>(stateHandle, "spec")

    // Result grouping sent with searches and analytics: 3 when the grouping feature is on, otherwise 2.
    private val searchVariant = runBlocking { featureManager.getFeature(MarketplaceSubcategorySearchState::class.java) }.isAbTestEnabled.let { if (it) 3 else 2 }

    /**
     * Each flag is read through its read* helper, which blocks with runBlocking until
     * FeatureManager answers.
     */
    private val isSearchEverywhereHomepageMarketplaceEnabled: Boolean by lazyNone { readSearchEverywhereHomepageEnabled(featureManager) }
    private val isSearchEverywhereCategoryEnabled: Boolean by lazyNone { readSearchEverywhereCategoryEnabled(featureManager) }
    private val isSearchEverywhereSubcategoryEnabled: Boolean by lazyNone { readSearchEverywhereSubcategoryEnabled(featureManager) }
    private val isStaticContentWithFeedTabs: Boolean by lazyNone { readStaticContentWithFeedTabsEnabled(featureManager) }
    private val isCategoriesInProductBasedSearchFeatureEnabled: Boolean by lazyNone { readCategoriesInProductBasedSearchEnabled(featureManager) }
    private val isTreeCategoryChooseViewEnabled: Boolean by lazyNone { readTreeCategoryChooseView(featureManager) }
    /**
     * Uses the repository's current category when it has one, otherwise one built from the spec.
     * The initial state below reads this value and two of the flags, so they are resolved while
     * the view model is being built.
     */
    private val mainCategory: MarketplaceCategoryItem by lazyNone { buildMainCategory() }

    private val galdaDorResolver = GaldaDorUiStateResolver()

    /**
     * selectedCategoryItems starts as a mutable set because markSelectedCategoryPath and
     * toggleCategory add to it in place. resultFlow stays empty until the first refreshResults.
     */
    private val mutableUiState = MutableStateFlow(
        ProductBasedSearchUIState(
            query = "",
            isCategoriesInProductBasedSearchFeatureEnabled = isCategoriesInProductBasedSearchFeatureEnabled,
            isTreeCategoryChooseViewEnabled = isTreeCategoryChooseViewEnabled,
            selectedCategoryName = mainCategory.name,
            selectedCategoryItems = mutableSetOf(),
            restrictedZoneFlow = showRestrictedZoneBannerFlow(),
            resultFlow = emptyFlow(),
            buttonState = GaldaDorState.GaldaDorEmpty,
            categoryItems = mainCategory.children,
        ),
    )
    internal val uiState = mutableUiState.asStateFlow()

    /**
     * Becomes true on the first category pick and is never reset; until then refreshResults leaves
     * the selected category out of the SearchMade event.
     */
    private var categoryPicked: Boolean = false

    /**
     * Set by markEmptySearchSuggest and cleared by each refreshResults; it selects the switcher
     * type sent when the search switcher is clicked.
     */
    private var emptySearchSuggestShown: Boolean = false

    /**
     * Copied from the fetched category's enabled flag. It picks the general-search target, the
     * search source and the feature flag that controls the search-everywhere button.
     */
    private var searchEverywhere: Boolean = false
    /**
     * Stays null until the first successful category-details fetch and then keeps that first
     * value. With true, refreshResults reports spec.categoryId as the main category; with false,
     * as the subcategory; while null, as neither.
     */
    private var staticContentEnabled: Boolean? = null
    /**
     * The pending debounced search; cancelled on every query change and in onCleared.
     */
    private var searchJob: Job? = null
    /**
     * Cancelled before each new reload, so only the latest reload reaches its refreshResults.
     */
    private var reloadJob: Job? = null
    private var selectedCategoryId: String = mainCategory.id
    private var selectedCategoryName: String = mainCategory.name

    /**
     * When the categories feature is on and the spec's category appears under the main category,
     * its path is marked and the view drills down, so the first state shows that category's
     * children. The load below does not call refreshResults, so results stay empty until a query
     * or a reload.
     */
    init {
        if (isCategoriesInProductBasedSearchFeatureEnabled && markSelectedCategoryPath(mainCategory)) {
            drillDownToSelectedCategory()
        }
        reloadJob =
            viewModelScope.launch(Dispatchers.Default + launchContext) {
                loadStaticContent()
                loadMarketplaceCategoryPreferences()
            }
    }

    /**
     * Passes searchVariant as resultGrouping so the product dialog reports the same grouping as
     * this search.
     */
    override fun showChangeProductDialog(spec: ChangeProductDialogSpec) {
        emitNavigation(SearchNavigation.ToChangeProduct(spec = spec.copy(resultGrouping = searchVariant)))
    }

    override fun dismissProductDialog() {
        emitNavigation(SearchNavigation.ToRestrictedBanner)
    }

    fun markEmptySearchSuggest() {
        emptySearchSuggestShown = true
    }

    /**
     * Each handled branch clears one filter: sorting gets index -1 (the same value
     * onFastButtonUiItemClicked uses as initialId when nothing is sorted), the tag group is
     * dropped from the selection, and the price range is set to null to null. The remaining button
     * types do nothing here.
     */
    fun onFastButtonClicked(fastButton: MarketplaceFastButton) {
        when (fastButton) {
            is SortingFastButton -> onSortSelected(index = -1)
            is TagsGroupFastButton -> removeTagSelection(groupId = fastButton.id)
            is PriceRangeFastButton -> handlePriceRangeClick()
            is AllFiltersDialogMarketplaceFastButton, is FavouritesFastButton, is FreeDeliveryFastButton, is LessThan60MinFastButton, is PromoFastButton, is TakeawayFastButton -> Unit
        }
    }

    /**
     * A cart change reloads categories and buttons and then reruns the current query.
     */
    override fun onCartUpdated() = reloadContent()

    /**
     * Order matters: loadStaticContent sets searchEverywhere and the button state, preferences can
     * then replace the buttons, and only after that are results rebuilt from them. Cancelling the
     * previous job means a reload interrupted midway never runs its refresh.
     */
    fun reloadContent() {
        reloadJob?.cancel()
        reloadJob =
            viewModelScope.launch(Dispatchers.Default + launchContext) {
                loadStaticContent()
                loadMarketplaceCategoryPreferences()
                withContext(Dispatchers.Main) { refreshResults(query = uiState.value.query) }
            }
    }

    fun navigateToSearch() {
        emitNavigation(SearchNavigation.ToLoginV1)
    }

    fun onFastButtonUiItemClicked(button: AbstractMarketplaceFastButtonUiItem) {
        // Clicks are ignored until the button state has loaded, because every branch needs the
        // loaded state.
        val loadedState = loadedButtonState() ?: return

        when (button) {
            is SortingMarketplaceFastButtonUiItem -> {
                // The current sort value for this button, or -1 when none is found, becomes the
                // sort screen's initial selection.
                val selectedSortId = getFastButtonValue(id = button.id)
                emitNavigation(
                    SearchNavigation.ToSortProducts(
                        SortProductsScreenSpec(
                            selectedId = button.id,
                            initialId = selectedSortId ?: -1,
                            sortingDirectionRules = button.data.sortingDirectionRules,
                        ),
                    ),
                )
            }
            is AllFiltersDialogMarketplaceFastButtonUiItem,
            is PriceRangeFastButtonUiItem,
            is TagsGroupMarketplaceFastButtonUiItem,
            -> {
                // The all-filters screen receives the initial button list plus the current filter
                // ids, tags grouped by group id and price range; its answer comes back through
                // applySelectedItems.
                emitNavigation(
                    SearchNavigation.ToAllFilters(
                        spec =
                            MarketplaceAllFiltersScreenSpec(
                                marketplaceCategoryId = selectedCategoryId,
                                buttons = loadedState.uiState.initialGaldaDor,
                                selectedItems =
                                    SelectedItems(
                                        selectedFilters = getSelectedFilterIds(),
                                        selectedTags = getSelectedTagsByGroup(),
                                        priceRange = getPriceRange(),
                                    ),
                            ),
                    ),
                )
            }
            is SelectableMarketplaceFastButtonUiItem -> {
                // The resolver returns the new state and a change set; the change set is applied
                // first so the delivery type is updated before publishing rebuilds the results.
                val (state, actions) =
                    galdaDorResolver.toggleButton(
                        state = loadedState.uiState,
                        toggledId = button.id,
                    )
                bindFastButtonActions(buttonActions = actions)
                publishGaldaDorState(state = state)
            }
        }
    }

    /**
     * A blank query turns loading off and starts no search, but still cancels any pending one, so
     * the old resultFlow stays in place. Typing "ab" and then "abc" within 300 ms cancels the
     * first job, and only "abc" is searched.
     */
    fun onSearchQueryChanged(newQuery: String) {
        val isQueryValid = newQuery.isNotBlank()
        mutableUiState.update {
            it.copy(
                query = newQuery,
                isLoading = isQueryValid,
            )
        }
        cancelSearch()

        if (isQueryValid) {
            searchDebounced(query = newQuery)
        }
    }

    /**
     * The switcher type is EMPTY_SEARCH_SUGGEST only when a suggest was marked after the last
     * results refresh.
     */
    fun onSearchSwitcherClicked() {
        analyticsSender.send(
            event =
                SearchSwitcherClicked(
                    sourceType = getSearchSource(),
                    switcherType =
                        if (emptySearchSuggestShown) {
                            AnalyticsConstants.Events.SearchSwitcherClicked.SwitcherType.EMPTY_SEARCH_SUGGEST
                        } else {
                            AnalyticsConstants.Events.SearchSwitcherClicked.SwitcherType.SEARCH_EVERYWHERE
                        },
                ),
        )
        // The selected category id goes into exactly one of the two id arguments: the category id
        // when searchEverywhere is true, otherwise the subcategory id.
        val categoryName = spec.categoryName ?: mainCategory.name
        val searchEverywhere = searchEverywhere
        emitNavigation(
            SearchNavigation.ToGeneralSearch(
                categoryName = categoryName,
                query = uiState.value.query,
                marketplaceCategoryId = if (searchEverywhere) selectedCategoryId else null,
                marketplaceSubcategoryId = if (searchEverywhere) null else selectedCategoryId,
            ),
        )
    }

    fun openChooseCategory() {
        emitNavigation(SearchNavigation.ToChooseCategoryTree(spec = ChooseCategoryTreeScreenSpec(marketplaceCategoryId = selectedCategoryId)))
    }

    /**
     * Replaces the buttons with an empty loaded list, which removes every filter, and then returns
     * to the main category. isLoading follows the new query, but any search comes from the reload
     * that selectCategory may start.
     */
    fun resetSearchQuery(query: String) {
        mutableUiState.update {
            it.copy(
                query = query,
                isLoading = query.isNotBlank(),
                buttonState = GaldaDorState.GaldaDorLoaded(uiState = GaldaDorUiState.fromGaldaDor(galdaDor = emptyList())),
            )
        }
        selectCategory(categoryId = mainCategory.id, categoryName = mainCategory.name)
    }

    /**
     * With categories on and the tree view, the id becomes the single selection. With categories
     * on and tabs, the selection is cleared and then only this id is added and drilled into. With
     * categories off, the id is stored and content reloads.
     */
    fun selectCategory(categoryId: String, categoryName: String) {
        if (isCategoriesInProductBasedSearchFeatureEnabled) {
            if (isTreeCategoryChooseViewEnabled) {
                selectSubcategory(categoryId, categoryName)
            } else {
                (mutableUiState.value.selectedCategoryItems as? MutableSet<String>)?.clear()
                toggleCategory(categoryId = categoryId, isEnabled = true)
            }
        } else {
            selectedCategoryId = categoryId
            selectedCategoryName = categoryName
            reloadContent()
        }
    }

    /**
     * Replaces the whole selection with this one id and reloads; unlike toggleCategory it does not
     * drill down, so categoryItems stays as it was.
     */
    fun selectSubcategory(categoryId: String, categoryName: String) {
        selectedCategoryId = categoryId
        selectedCategoryName = categoryName
        categoryPicked = true
        mutableUiState.update {
            it.copy(
                selectedCategoryName = categoryName,
                selectedCategoryItems = setOf(categoryId),
            )
        }
        reloadContent()
    }

    /**
     * Adding an id keeps other selections. Removing one also removes its descendants through
     * deselectCategoryTree, which searches the category list currently shown.
     * drillDownToSelectedCategory then recomputes the selected id and name from the main category
     * before content reloads.
     */
    fun toggleCategory(categoryId: String, isEnabled: Boolean) {
        categoryPicked = true
        (mutableUiState.value.selectedCategoryItems as? MutableSet<String>)?.apply {
            if (isEnabled) add(categoryId) else remove(categoryId).also { deselectCategoryTree(categoryId, mutableUiState.value.categoryItems, this) }
        }
        drillDownToSelectedCategory()
        reloadContent()
    }

    /**
     * Ignored until buttons have loaded; the resolver receives the sorting index, and its result
     * is applied like any other toggle.
     */
    fun onSortSelected(index: Int) {
        val loadedState = loadedButtonState() ?: return
        val (state, actions) =
            galdaDorResolver.toggleButton(
                state = loadedState.uiState,
                sortingId = index,
            )
        bindFastButtonActions(buttonActions = actions)
        publishGaldaDorState(state = state)
    }

    fun markSearchTime() {
        // A new timestamp makes the state unequal to the previous one, so StateFlow emits it even
        // when nothing else changed.
        mutableUiState.update { it.copy(updateKey = System.currentTimeMillis()) }
    }

    /**
     * Checked in order: with no selected categories and a source in the spec, the spec's source
     * wins. Otherwise, if searchEverywhere is true, the result is home page when the main category
     * is still selected and has children, or category search if not. If searchEverywhere is false,
     * the result is subcategory search.
     */
    fun getSearchSource(): String =
        if (uiState.value.selectedCategoryItems.isEmpty() && spec.searchSource != null) {
            requireNotNull(spec.searchSource)
        } else if (searchEverywhere) {
            if (mainCategory.id == selectedCategoryId && mainCategory.children.isNotEmpty()) {
                AnalyticsConstants.Events.SearchMade.Params.SearchSource.MP_HOME_PAGE_SEARCH.toString()
            } else {
                AnalyticsConstants.Events.SearchMade.Params.SearchSource.MP_CATEGORY_SEARCH.toString()
            }
        } else {
            AnalyticsConstants.Events.SearchMade.Params.SearchSource.MP_SUBCATEGORY_SEARCH.toString()
        }

    fun getSearchVariant(): Int = searchVariant

    /**
     * Both source fields receive the same getSearchSource value, and the grouping is
     * searchVariant.
     */
    override fun buildCartItemUiModel(productItem: ProductItem) = CartRelatedAnalytics(getSearchSource(), getSearchSource(), searchVariant)

    override fun onCleared() {
        // Stops a pending debounced search before the base class does its cleanup.
        cancelSearch()
        super.onCleared()
    }

    fun getUiState(): StateFlow<ProductBasedSearchUIState> = uiState

    /**
     * Resets the price range to null to null through the resolver and then publishes, as other
     * filter changes do.
     */
    private fun handlePriceRangeClick() {
        val loadedState = loadedButtonState() ?: return
        val (state, actions) =
            galdaDorResolver.toggleButton(
                state = loadedState.uiState,
                priceRange = null to null,
            )
        bindFastButtonActions(buttonActions = actions)
        publishGaldaDorState(state = state)
    }

    private fun readStaticContentWithFeedTabsEnabled(featureManager: FeatureManager): Boolean =
        runBlocking {
            featureManager.getFeature(MarketplaceHomepageNewTabsState::class.java).isEnabled()
        }

    /**
     * Reads featureEnabled from the same feature state whose isEnabled() backs the categories
     * flag, so these are two separate properties of one feature.
     */
    private fun readTreeCategoryChooseView(featureManager: FeatureManager): Boolean =
        runBlocking {
            featureManager.getFeature(ProductBasedSearchCategoriesState::class.java)
        }.featureEnabled

    /**
     * Runs only with feed tabs. Success loads the buttons from the user preferences and recomputes
     * the search-everywhere button. Failure sets GaldaDorEmpty, which makes the button handlers
     * return early.
     */
    private suspend fun loadMarketplaceCategoryPreferences() {
        if (isStaticContentWithFeedTabs.not()) return

        marketplaceRepository
            .fetchCategories(categoryId = selectedCategoryId)
            .onSuccess { preferences ->
                mutableUiState.update {
                    it.copy(
                        showSearchEverywhereButton = showSearchEverywhereFlag(),
                        buttonState = GaldaDorState.GaldaDorLoaded(uiState = GaldaDorUiState.fromGaldaDor(galdaDor = preferences.userPreferences)),
                    )
                }
            }.onFailure { error ->
                Logger.e("user preferences", error)
                mutableUiState.update { it.copy(buttonState = GaldaDorState.GaldaDorEmpty) }
            }
    }

    private suspend fun loadStaticContent() {
        // Homepage entry and feed tabs both skip the category-details fetch below. Only the
        // homepage case without feed tabs sets the button here, from the homepage flag, with an
        // empty button list; with feed tabs the buttons come from
        // loadMarketplaceCategoryPreferences.
        if (spec.isFromHomepage() || isStaticContentWithFeedTabs) {
            if (isStaticContentWithFeedTabs.not()) {
                mutableUiState.update {
                    it.copy(
                        showSearchEverywhereButton = isSearchEverywhereHomepageMarketplaceEnabled,
                        buttonState =
                            GaldaDorState.GaldaDorLoaded(
                                uiState = GaldaDorUiState.fromGaldaDor(galdaDor = emptyList()),
                            ),
                    )
                }
            }
            detectMainCategory()
            return
        }

        marketplaceRepository.fetchCategoryDetails(
            categoryId = selectedCategoryId,
        ).onSuccess { staticContent ->
            searchEverywhere = staticContent.category.enabled
            // Only the first successful fetch sets this, so later reloads for other categories
            // change searchEverywhere but not the main-or-sub choice in refreshResults.
            if (staticContentEnabled == null) {
                staticContentEnabled = searchEverywhere
            }
            mutableUiState.update {
                it.copy(
                    showSearchEverywhereButton = showSearchEverywhereFlag(),
                    buttonState =
                        GaldaDorState.GaldaDorLoaded(
                            uiState = GaldaDorUiState.fromGaldaDor(galdaDor = staticContent.settings.userPreferences),
                        ),
                )
            }
        }.onFailure { error ->
            Logger.e("static content", error)
            mutableUiState.update { it.copy(buttonState = GaldaDorState.GaldaDorEmpty) }
        }
    }

    /**
     * Runs only with the categories feature. It updates searchEverywhere and the first-fetch value
     * but not the UI state, and a failure is only logged.
     */
    private suspend fun detectMainCategory() {
        if (isCategoriesInProductBasedSearchFeatureEnabled.not()) return

        marketplaceRepository.fetchCategoryDetails(
            categoryId = selectedCategoryId,
        ).onSuccess { staticContent ->
            searchEverywhere = staticContent.category.enabled
            if (staticContentEnabled == null) {
                staticContentEnabled = searchEverywhere
            }
        }.onFailure { error ->
            Logger.e("static content", error)
        }
    }

    /**
     * Category screens (searchEverywhere true) use the category flag and subcategory screens use
     * the subcategory flag; for example, with searchEverywhere false and only the category flag
     * on, the button is hidden.
     */
    private fun showSearchEverywhereFlag(): Boolean =
        (searchEverywhere && isSearchEverywhereCategoryEnabled) ||
            (searchEverywhere.not() && isSearchEverywhereSubcategoryEnabled)

    /**
     * Only changes to the takeaway button have an effect: selecting it sets takeaway delivery, and
     * deselecting it sets standard delivery.
     */
    private fun bindFastButtonActions(buttonActions: GaldaDorUiStateResolver.ButtonSelectionDelta) {
        buttonActions.forEachChange { filter, isSelected ->
            if (filter is TakeawayFastButton) {
                if (isSelected) {
                    setDeliveryType(DeliveryType.TAKEAWAY)
                } else {
                    setDeliveryType(DeliveryType.DELIVERY)
                }
            }
        }
    }

    /**
     * Publishing always reports the new filters to analytics and rebuilds results for the current
     * query on the calling thread.
     */
    private fun publishGaldaDorState(state: GaldaDorUiState) {
        mutableUiState.update {
            it.copy(
                buttonState = GaldaDorState.GaldaDorLoaded(uiState = state),
            )
        }

        trackSearchAnalytics(state = state)
        refreshResults(query = uiState.value.query)
    }

    /**
     * Waits 300 ms in viewModelScope; onSearchQueryChanged cancels the previous job first, so only
     * the last query in a burst is searched.
     */
    private fun searchDebounced(query: String) {
        searchJob =
            viewModelScope.launch {
                delay(300L)
                refreshResults(query = query)
            }
    }

    /**
     * categoryId and tagIds are always empty; mpCategoryId is omitted for homepage entries, and
     * the price bounds are null when no range is set.
     */
    private fun trackSearchAnalytics(state: GaldaDorUiState) {
        val priceRange = state.priceRange()

        analyticsSender.send(
            event =
                MarketplaceFiltersApplied(
                    categoryId = null,
                    categoryName = spec.categoryName ?: mainCategory.englishName,
                    tagIds = emptyList(),
                    tagNames = state.tagNames().orEmpty(),
                    fastFiltersIds = state.selectedItemIds().toList(),
                    sourceType = getSearchSource(),
                    complexFilterType = state.tagGroupNames(),
                    filterName = state.activeFilterLabels(),
                    sortingRule = state.selectedSortingName(),
                    isPromo = state.isPromoSelected(),
                    mpCategoryId = if (spec.isFromHomepage()) null else selectedCategoryId,
                    mpHomepageFeed = spec.referrer != null,
                    priceRangeMin = priceRange?.first,
                    priceRangeMax = priceRange?.second,
                ),
        )
    }

    /**
     * Every call clears the empty-suggest mark and reports the search. resultView is "sheet" for
     * the tree view, "tabs" for the tab view and null when categories are off.
     */
    private fun refreshResults(query: String) {
        emptySearchSuggestShown = false
        val searchSource =
            if (isCategoriesInProductBasedSearchFeatureEnabled) {
                if (isTreeCategoryChooseViewEnabled) {
                    "sheet"
                } else {
                    "tabs"
                }
            } else {
                null
            }

        trackSearchEvent(
            query = query,
            categoryMainId = if (staticContentEnabled == true) spec.categoryId else null,
            categorySubId = if (staticContentEnabled == false) spec.categoryId else null,
            productCategoryId =
                if (isCategoriesInProductBasedSearchFeatureEnabled && categoryPicked) {
                    selectedCategoryId
                } else {
                    null
                },
            productCategoryName =
                if (isCategoriesInProductBasedSearchFeatureEnabled && categoryPicked) {
                    selectedCategoryName
                } else {
                    null
                },
            resultView = searchSource,
            resultGrouping = searchVariant,
        )

        // Each refresh builds a new pager from the current filters and category, cached in
        // viewModelScope, so the screen must collect the new resultFlow to see the results.
        mutableUiState.update {
            it.copy(
                query = query,
                isLoading = false,
                resultFlow =
                    marketplaceRepository
                        .getPagedSearchResults(filter = buildSearchRequest(categoryId = selectedCategoryId, query = query))
                        .distinctUntilChanged()
                        .cachedIn(viewModelScope),
            )
        }
    }

    // Follows the selected path down from the main category and shows the children of the deepest selected item.
    private fun drillDownToSelectedCategory() {
        // Recomputes from a fresh snapshot and retries whenever another update lands between the
        // read and compareAndSet. With main, then A, then B selected, the results are [A, B,
        // followed by B's children], and the selected id and name become B's.
        while (true) {
            val currentState = uiState.value
            val results = mutableListOf<MarketplaceCategoryItem>()
            var categoryItem = mainCategory
            while (true) {
                val selectedChild =
                    categoryItem.children.firstOrNull { child ->
                        currentState.selectedCategoryItems.contains(child.id)
                    } ?: break
                results += selectedChild
                categoryItem = selectedChild
            }
            results.addAll(categoryItem.children)
            selectedCategoryId = categoryItem.id
            selectedCategoryName = categoryItem.name

            val newState = currentState.copy(categoryItems = results)
            if (mutableUiState.compareAndSet(currentState, newState)) {
                break
            }
        }
    }

    /**
     * Only queries of at least three characters are reported, so "ab" sends nothing and "abc"
     * sends an event.
     */
    private fun trackSearchEvent(
        query: String,
        categoryMainId: String?,
        categorySubId: String?,
        productCategoryId: String?,
        productCategoryName: String?,
        resultView: String?,
        resultGrouping: Int,
    ) {
        if (query.length >= 3) {
            analyticsSender.send(
                event =
                    SearchMade(
                        searchTerm = query,
                        searchSource = getSearchSource(),
                        mpCategoryId = categoryMainId,
                        mpSubcategoryId = categorySubId,
                        mpSelectedCategoryId = productCategoryId,
                        mpSelectedCategoryName = productCategoryName,
                        mpSearchType = resultView,
                        resultGrouping = resultGrouping,
                        mpHomepageFeed = spec.referrer,
                    ),
            )
        }
    }

    /**
     * Null unless buttons have loaded; the getters below fall back to null or empty collections.
     */
    private fun loadedButtonState() = mutableUiState.value.buttonState as? GaldaDorState.GaldaDorLoaded

    private fun loadedState() = loadedButtonState()?.uiState

    private fun getFastButtonValue(id: Int): Int? = loadedState()?.findSortingValue(sortingFastButtonId = id)

    private fun getFastButtonOptions(): List<Range>? = loadedState()?.sortingOptions()

    private fun getSelectedFilterIds(): Set<Int> = loadedState()?.selectedItemIds().orEmpty()

    private fun getPriceRange(): Pair<Int?, Int?>? = loadedState()?.priceRange()

    private fun getSelectedTagsByGroup(): Map<Int, List<TagItem>> = loadedState()?.tagItemsByGroupId().orEmpty()

    /**
     * Tag ids from all groups are merged into one set; for example, groups 1 → [5, 6] and 2 → [7]
     * give {5, 6, 7}. maxItems carries searchVariant.
     */
    private fun buildSearchRequest(categoryId: String, query: String) =
        MarketplaceCategoryFilter(
            label = query,
            ranges = getFastButtonOptions(),
            fastFilters = getSelectedFilterIds(),
            selectedIds = getSelectedTagsByGroup().values.flatten().map { it.id }.toSet(),
            maxItems = searchVariant,
            sizeRange = getPriceRange(),
            marketplaceCategoryId = categoryId,
        )

    /**
     * Applies the selection returned from the all-filters screen, or built by removeTagSelection,
     * in one resolver call; it does nothing before buttons have loaded.
     */
    fun applySelectedItems(selectedItems: SelectedItems) {
        val state = loadedButtonState()?.uiState ?: return
        val (newState, actions) =
            galdaDorResolver.enableGaldaDor(
                state = state,
                selectedFilters = selectedItems.selectedFilters,
                selectedTagsInAllGroups = selectedItems.selectedTags,
                priceRange = selectedItems.priceRange,
            )
        bindFastButtonActions(buttonActions = actions)
        publishGaldaDorState(state = newState)
    }

    private fun readSearchEverywhereHomepageEnabled(featureManager: FeatureManager) =
        runBlocking {
            featureManager.getFeature(
                SearchEverywhereMarketplaceHPState::class.java,
            ).isEnabled()
        }

    private fun readSearchEverywhereCategoryEnabled(featureManager: FeatureManager) =
        runBlocking {
            featureManager.getFeature(
                SearchEverywhereCategoryState::class.java,
            ).isEnabled()
        }

    private fun readSearchEverywhereSubcategoryEnabled(featureManager: FeatureManager) =
        runBlocking {
            featureManager.getFeature(
                SearchEverywhereSubCategoryState::class.java,
            ).isEnabled()
        }

    private fun readCategoriesInProductBasedSearchEnabled(featureManager: FeatureManager) =
        runBlocking {
            featureManager.getFeature(ProductBasedSearchCategoriesState::class.java).isEnabled()
        }

    /**
     * The fallback has no children, so the category features find no path to drill into and show
     * no category items.
     */
    private fun buildMainCategory(): MarketplaceCategoryItem =
        marketplaceRepository.category
            ?: MarketplaceCategoryItem(
                id = spec.categoryId.orEmpty(),
                name = spec.categoryName.orEmpty(),
                englishName = spec.categoryName.orEmpty(),
                imageUrl = "",
                children = emptyList(),
            )

    /**
     * Keeps the current filters and price range and rebuilds the selection without this tag group.
     */
    private fun removeTagSelection(groupId: Int) {
        val selectedFilters = getSelectedFilterIds()
        val selectedTags = getSelectedTagsByGroup().toMutableMap()
        selectedTags.remove(groupId)
        val selectedPriceRange = getPriceRange()
        applySelectedItems(
            selectedItems =
                SelectedItems(
                    selectedFilters = selectedFilters,
                    selectedTags = selectedTags,
                    priceRange = selectedPriceRange,
                ),
        )
    }

    // Removes the category and its whole subtree from the selection; stops as soon as nothing is selected.
    private fun deselectCategoryTree(
        id: String,
        children: List<MarketplaceCategoryItem>,
        selectedCategories: MutableSet<String>,
    ) {
        // Only the list passed in is searched. For the match, its direct children are removed, and
        // each child's own children are reached by recursing into the child list. For example,
        // removing A, where A's child is B and B's child is C, removes A, B and C.
        children.forEach { child ->
            if (child.id == id) {
                selectedCategories.remove(child.id)
                if (selectedCategories.isEmpty()) {
                    return
                }
                child.children.forEach { subChild ->
                    selectedCategories.remove(subChild.id)
                    deselectCategoryTree(
                        id = subChild.id,
                        children = child.children,
                        selectedCategories = selectedCategories,
                    )
                }
            }
        }
    }

    // Marks every category on the path to the spec's category as selected.
    private fun markSelectedCategoryPath(categoryItem: MarketplaceCategoryItem): Boolean {
        // Depth-first search that stops at the first match. Ids are added on the way back up, so
        // with main, then A, then B, where B is the spec's category, it adds B and then A and
        // returns true.
        categoryItem.children.forEach { child ->
            if (child.id == spec.categoryId) {
                (uiState.value.selectedCategoryItems as? MutableSet<String>)?.add(child.id)
                return true
            }

            if (markSelectedCategoryPath(child)) {
                (uiState.value.selectedCategoryItems as? MutableSet<String>)?.add(child.id)
                return true
            }
        }

        return false
    }

    private fun cancelSearch() {
        searchJob?.cancel()
    }

    /**
     * Reads the key from the handle on every access and throws IllegalArgumentException naming the
     * key when the value is null or absent.
     */
    private class SavedStateArgument<T>(
        private val stateHandle: SavedStateHandle,
        private val key: String,
    ) : PropertyDelegate<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            requireNotNull(stateHandle.get<T>(key)) {
                "argument with key $key is empty"
            }
    }

    companion object
}
