package com.calleria.search.presentation.productSearch.nonfood

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.cart.CartAction
import app.cart.CartDiff
import cart.CartProduct
import app.cart.CartSummary
import cart.panel.CartButtonInfo
import cartbutton.CartPanelState
import cart.panel.CartPanelData
import cartpanel.CartPanelUpdate
import app.fee.DialogState
import cartpanel.MerchantInfo
import com.calleria.cart.presentation.CartActivity
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.runOnLifecycleState
import com.calleria.search.databinding.FragmentCommerceProductSearchBinding
import com.calleria.search.di.DaggerCommerceSearchComponent
import com.calleria.search.di.ProductSearchScreenDependencies
import com.calleria.search.presentation.common.adapter.suggestions.SuggestionsAdapterDelegateProvider
import com.calleria.search.presentation.productSearch.nonfood.adapter.CommerceProductSearchAdapter
import com.calleria.search.presentation.productSearch.nonfood.adapter.CommerceProductSearchAdapterDelegateProvider
import com.calleria.search.presentation.productSearch.nonfood.adapter.HistoryDiffCallback
import com.calleria.search.presentation.productSearch.nonfood.adapter.ProductSearchActions
import com.calleria.search.presentation.productSearch.nonfood.adapter.searchHistoryAdapterDelegate
import com.calleria.setShimmerActive
import com.calleria.setupSystemBars
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.SubcategoryChip
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.closeKeyboard
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.dpToPxInt
import com.calleria.utils.fastLazy
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.gone
import com.calleria.utils.hideKeyboard
import com.calleria.utils.safeNavigate
import com.calleria.utils.safeNavigateDeepLink
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.show
import com.calleria.utils.viewModelFromProvider
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.ui.showAlertStockLimit
import com.obnerel.albevo.core.cart.ui.showClearCartDialog
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.core.ui_kit.onboarding_banner.view.ButtonOnboardingBannerState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.missing_product_feedback.ui.FeedbackSource
import app.view.GridSpacingItemDecoration
import features.MerchantSearchFeature
import history.model.HistoryItem
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import listadapter.DelegateListAdapter
import menu.isSameMenuItem
import app.cart2.ProductIds
import app.result2.Result2
import scroll.SearchBarScrollListener
import app.search.CommerceSearchResult
import app.search.SearchResult
import snapshot.CartSnapshot
import suggestionitem.ListItem
import suggestions.SuggestionsAdapter
import v4.LayoutResources
import v4.StringRes
import fragment.binding.viewBinding
import javax.inject.Inject

/**
 * Search screen inside one merchant. Results, suggestions, search history, popular terms and the
 * cart panel all share one screen area, and the render methods below switch their containers on
 * and off so that only one state shows at a time.
 */
class CommerceProductSearchFragment :
    Fragment(LayoutResources.fragmentCommerceProductSearch),
    ProductSearchActions,
    CommerceProductSearchView {

    @Inject lateinit var viewModelProvider: Provider<CommerceProductSearchViewModel>
    @Inject lateinit var adapterProvider: CommerceProductSearchAdapterDelegateProvider
    @Inject lateinit var suggestionsAdapterProvider: SuggestionsAdapterDelegateProvider
    @Inject lateinit var featureManager: FeatureManager

    private val viewModel: CommerceProductSearchViewModel by viewModelFromProvider { viewModelProvider.get() }
    private val binding by viewBinding(FragmentCommerceProductSearchBinding::bind)
    private val args by navArgs<CommerceProductSearchFragmentArgs>()

    private val resultsAdapter by fastLazy { createResultsAdapter() }
    private val suggestionsAdapter by fastLazy { createSuggestionsAdapter() }
    private val searchHistoryAdapter by fastLazy {
        DelegateListAdapter(
            HistoryDiffCallback(),
            searchHistoryAdapterDelegate(::onHistoryItemClick, ::onHistoryItemDelete)
        )
    }

    private val isMerchantSearchFeature by fastLazy {
        featureManager.getFeature<MerchantSearchFeature>().isEnabled
    }

    private val merchant: Merchant?
        get() = viewModel.merchantLiveData.value

    private val deliveryType
        get() = DeliveryType.fromValue(args.deliveryType)

    private fun onHistoryItemClick(item: HistoryItem, position: Int) {
        viewModel.setSearchType(AnalyticsConstants.Events.SearchMade.Params.SearchType.HISTORY_RESULTS)
        binding.searchBarView.setTextWithSelectionEnd(item.name)
    }

    private fun onHistoryItemDelete(item: HistoryItem) {
        viewModel.removeHistoryItem(args.branchId, item)
    }

    private fun createResultsAdapter(): CommerceProductSearchAdapter =
        CommerceProductSearchAdapter(
            adapterProvider.createDelegates(this)
        )

    /**
     * Showing results unlocks search. Hiding them locks it, so search stays locked while the
     * results list is gone.
     */
    private fun setResultsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewModel.setSearchLocked(!isVisible)
        binding.resultsRecycleView.visibility = visibility
    }

    private fun hideStateViews() {
        binding.errorContainer.isVisible = false
        binding.startTypeContainer.isVisible = false
        binding.suggestionsRecyclerView.isVisible = false
    }

    /**
     * Search is locked only while suggestions are visible with the feature on. Showing suggestions
     * redraws from the latest state instead of waiting for a new emission.
     */
    private fun updateSuggestionsState(isVisible: Boolean) {
        viewModel.setSearchLocked(isMerchantSearchFeature && isVisible)
        if (isVisible) {
            renderSuggestions(viewModel.suggestionsState.value)
        } else {
            hideStateViews()
        }
    }

    private fun setupCartPanelListeners() {
        binding.cartPanel.setPanelHeightListener(::applyBottomPadding)
        binding.cartPanel.setOnCartButtonScrollListener(::onCartButtonScroll)
        binding.cartPanel.setOnGoToCartClickListener(::onGoToCartClick)
        binding.cartPanel.setOnDeliveryFeePanelClickListener(::onDeliveryFeeClick)
        binding.cartPanel.setOnOrderProgressClickListener(::onOrderProgressClick)
    }

    private fun createSuggestionsAdapter(): SuggestionsAdapter =
        SuggestionsAdapter(
            suggestionsAdapterProvider.create(this)
        )

    /**
     * Panel height becomes the bottom padding of both lists, so the last rows are not hidden under
     * the cart panel.
     */
    private fun applyBottomPadding(it: Int) {
        with(binding.resultsRecycleView) {
            setPadding(paddingLeft, paddingTop, paddingRight, it)
        }
        with(binding.suggestionsRecyclerView) {
            setPadding(paddingLeft, paddingTop, paddingRight, it)
        }
    }

    /**
     * Refreshes the row of the returned item, then every product from the panel's new cart, before
     * resetting the cart state. If menuData is null, only the cart products are refreshed.
     */
    private fun refreshCartItems(menuData: MenuData?) {
        menuData?.let { refreshItem(it.productIds) }

        val summary = viewModel.cartPanelState.value?.newCart ?: CartSummary.empty()
        summary.productKeys()
            .forEach(::refreshItem)

        viewModel.resetCart()
    }

    private fun onCartButtonScroll(it: CartButtonInfo) {
        viewModel.applyCartButtonInfo(it)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun renderSearchResult(result: CommerceSearchResult) {
        // Nothing is rendered while the merchant is loading, so a result cannot overwrite the
        // merchant loading state.
        if (!viewModel.isLoadingMerchant) {
            binding.progress.hide()
            when {
                // search result is empty
                result.isResultEmpty() && result.term.isNotEmpty() -> {
                    binding.resultsRecycleView.gone()
                    binding.noResultContainer.show()
                }
                // empty search term
                result.term.isEmpty() -> {
                    binding.resultsRecycleView.gone()
                    binding.noResultContainer.gone()
                    // Start-typing hint shows only if no error, history header, history footer or
                    // merchant load is on screen. This keeps two overlay states from stacking.
                    binding.startTypeContainer.isVisible =
                        !(binding.errorContainer.isVisible ||
                            binding.includedHeader.root.isVisible ||
                            binding.includedFooterTwo.root.isVisible ||
                            viewModel.isLoadingMerchant)
                }
                // have search result
                else -> {
                    resultsAdapter.items = result.contentList
                    binding.noResultContainer.gone()
                    binding.resultsRecycleView.show()
                }
            }
        }
    }

    private fun onGoToCartClick(it: CartButtonInfo) {
        when (it.cartType) {
            CartType.SINGLE -> {
                if (it is CartButtonInfo.GroupOrder) {
                    startActivity(
                        MerchantPageActivity.newMerchantDeliveryIntent(
                            requireContext(),
                            it.merchantId,
                            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.GROUP_ORDER_CART_BUTTON
                        )
                    )
                } else {
                    startActivity(CartActivity.createIntent(requireContext()))
                }
            }

            CartType.MULTI -> startActivity(ValvabexActivity.createIntent(requireContext()))
        }
    }

    private fun onDeliveryFeeClick(it: CartPanelData) {
        if (it is CartPanelData.Progress) {
            val navDirections = ProductSearchDirections.actionToDeliveryFeeInfoDialog(
                DeliveryFeeInfoScreenSpec(it.deliveryFee.deliveryFee)
            )
            findNavController().safeNavigate(navDirections)
        }
    }

    private fun onOrderProgressClick() {
        val dialogData = viewModel.getDeliveryFeeFormatter(requireActivity())
        if (dialogData is DialogState.Enabled) {
            OrderInfoDialog().showOrderInfoDialog(
                parentFragmentManager,
                dialogData.conditions,
                dialogData.title,
                dialogData.subtitle,
                dialogData.icon
            )
        }
    }

    private fun observeViewModel() {
        viewModel.cartButtonInfo.observe(viewLifecycleOwner) { searchResult ->
            if (searchResult.term == binding.searchBarView.getSearchText()) {
                renderSearchResult(searchResult)
            }
        }
        viewModel.searchResultLiveData
            .filterNotNull()
            .collectWithLifecycle(lifecycle) {
                resultsAdapter.notifyItemChanged(
                    it.itemIndex,
                    it.item
                )
            }
        viewModel.cartPanelState.observe(viewLifecycleOwner, ::handleCartSnapshot)
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::handleCartPanelState)
        viewModel.searchActionFlow.collectWithLifecycle(lifecycle, ::routeSearchAction)
        viewModel.deliveryFeeLiveData.observe(viewLifecycleOwner, ::handleCartPanelUpdate)
        viewModel.merchantLiveData.observe(viewLifecycleOwner) {
            viewModel.refreshMerchantCart(requireActivity())
        }
        viewModel.suggestionsState.collectWithLifecycle(lifecycle, ::renderSuggestions)
        viewModel.highlightedItemState.collectWithLifecycle(lifecycle, ::handleCartUpdate)
        viewModel.searchHistoryFlow.collectWithLifecycle(lifecycle, ::renderSearchHistory)
        viewModel.loadingFlow.collectWithLifecycle(lifecycle, ::setLoadingState)
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { message ->
            updateErrorState(message)
        }
    }

    private fun handleCartPanelState(state: CartPanelState) {
        binding.cartPanel.setState(state)
    }

    private fun handleCartUpdate(snapshot: CartSnapshot) {
        binding.cartPanel.updateCartPanel(snapshot)
    }

    private fun handleCartPanelUpdate(update: CartPanelUpdate) {
        binding.cartPanel.updateCartItem(update)
    }

    private fun setupOnboardingBanner() {
        if (viewModel.shouldShowOnboarding()) {
            binding.containerOnboardingBanner.show()
            binding.onboardingBanner.show()
            binding.includedFooterOne.root.showShimmer(false)

            binding.onboardingBanner.apply {
                val buttonText = resources.getString(StringRes.onboardingButton)
                val title = resources.getString(StringRes.onboardingTitle)
                val subtitle = resources.getString(StringRes.onboardingSubtitle)
                setUiState(ButtonOnboardingBannerState(title, subtitle, buttonText))
                setOnButtonClick {
                    hideKeyboard()
                    viewModel.dismissOnboarding()
                }
                setOnBannerClick {
                    hideKeyboard()
                    viewModel.dismissOnboarding()
                }
            }
        } else {
            binding.containerOnboardingBanner.gone()
        }
    }

    private fun setupResultsRecycler() = with(binding.resultsRecycleView) {
        adapter = resultsAdapter
        // Item animator is off, so the frequent notifyItemChanged calls for quantity updates don't
        // flash rows.
        itemAnimator = null
        // Three-column grid with 8dp spacing and a 20dp edge. Position 1 is passed as an exception
        // to the spacing.
        addItemDecoration(
            GridSpacingItemDecoration(
                3,
                8.dpToPxInt(),
                20.dpToPxInt(),
                false,
                listOf(1)
            )
        )
        addOnScrollListener(SearchBarScrollListener(binding.searchBarView))
        binding.suggestionsRecyclerView.adapter = suggestionsAdapter
    }

    private fun setupSearchHistory() = with(binding) {
        includedHeader.recyclerView.adapter = searchHistoryAdapter
        includedHeader.searchHistoryClearAll.setOnSafeClickListener {
            viewModel.clearSearchHistory(args.branchId)
        }
        includedHeader.root.isVisible = false
    }

    /**
     * Scans every adapter row and redraws only product rows that match the given ids. The cost
     * grows with list size, and non-product rows are skipped.
     */
    private fun refreshItem(productIds: ProductIds) {
        resultsAdapter.items.forEachIndexed { index, item ->
            (item as? SearchResult.ProductResult)?.let { result ->
                if (result.item.productId.isSameMenuItem(productIds)) {
                    resultsAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Loading hides the other state containers and shows progress. Finishing loading only hides
     * progress, so the caller picks the next state.
     */
    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.noResultContainer.gone()
            binding.startTypeContainer.gone()
            binding.suggestionsRecyclerView.gone()
            binding.containerSearchHistory.gone()
            binding.errorContainer.gone()
        }
        binding.progress.visibility =
            if (isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun navigateToCategory(categoryId: Int, viewType: Int) {
        // Promotion and popular-brand categories are reported with the promotion source; every
        // other view type uses the product category source.
        val source =
            if (viewType != CategoryViewType.PromotionCategory.apiValue &&
                viewType != CategoryViewType.PopularBrandCategory.apiValue
            ) {
                AnalyticsConstants.Events.MenuCategoryViewed.Params.Source.SEARCH_PRODUCT_CATEGORY_SUGGESTION
            } else {
                AnalyticsConstants.Events.MenuCategoryViewed.Params.Source.SEARCH_PROMOTION_CATEGORY_SUGGESTION
            }
        findNavController().safeNavigate(
            ProductSearchDirections.actionToCategory(
                viewModel.deliveryType.type,
                args.merchantId,
                args.merchantName,
                categoryId,
                args.branchId,
                source.toString(),
                args.merchantName,
                args.merchantId,
                viewType
            )
        )
    }

    private fun routeSearchAction(action: SearchAction) {
        val navController = findNavController()
        when (action) {
            is SearchAction.Term -> {
                performSearch(action.term)
            }

            is SearchAction.Category -> {
                navigateToCategory(action.categoryId, action.typeId)
            }

            is SearchAction.Subcategory -> {
                // Chip text is empty because the deep link only needs the ids. The text still
                // fills a path segment, so that segment is empty.
                val chip = SubcategoryChip(
                    action.id,
                    "",
                    action.parentId
                )
                onSubcategorySelected(
                    subcategory = chip,
                    sourceType = AnalyticsConstants.Events.SubcategoryViewed.Params.Source.SEARCH_SUGGESTION.toString()
                )
            }

            SearchAction.Back -> {
                navController.navigateUp()
            }

            is SearchAction.PopularTerm -> {
                viewModel.setSearchType(
                    AnalyticsConstants.Events.SearchMade.Params.SearchType.POPULAR_RESULTS
                )
                performSearch(action.term)
                binding.popularSearchView.visibility = View.GONE
            }

            is SearchAction.Brand -> {
                navController.safeNavigate(
                    ProductSearchDirections
                        .actionToShopListBuilder(
                            action.brandId,
                            action.rank,
                            action.branchId,
                            action.merchantName,
                            true
                        )
                )
            }
        }
    }

    private fun renderPopularSearch() {
        binding.popularSearchView.setOnTermClick(viewModel::onPopularTermClick)
        viewModel.popularSearchFlow.collectWithLifecycle(lifecycle) { stateEvent ->
            binding.popularSearchView.setState(stateEvent)
            // Onboarding reacts to popular search only while it should still show. Loading shows a
            // shimmer in place of the banner, and success swaps the banner back in.
            if (viewModel.shouldShowOnboarding()) {
                when (stateEvent) {
                    is Result2.Loading -> {
                        binding.containerOnboardingBanner.show()
                        binding.includedFooterOne.root.setShimmerActive(true)
                        binding.onboardingBanner.gone()
                    }

                    is Result2.Success -> {
                        binding.containerOnboardingBanner.show()
                        binding.onboardingBanner.show()
                        binding.includedFooterOne.root.setShimmerActive(false)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun renderSearchHistory(
        result: Result2<List<HistoryItem>>
    ) {
        // History is rendered only if the view model reports history. Otherwise the history
        // container keeps whatever visibility was set before.
        if (viewModel.hasSearchHistory) {
            binding.run {
                when (result) {
                    is Result2.Loading -> {
                        containerSearchHistory.isVisible = true
                        includedHeader.root.isVisible = false
                        includedFooterTwo.root.setShimmerActive(true)
                    }

                    is Result2.Success -> {
                        val data = result.data
                        val hasItems = data.isNotEmpty()
                        // History list shows only with items and an empty search bar, so it never
                        // sits over typed results.
                        containerSearchHistory.isVisible =
                            hasItems && binding.searchBarView.getSearchText().isEmpty()
                        includedHeader.root.isVisible = hasItems
                        includedFooterTwo.root.setShimmerActive(false)
                        includedHeader.searchHistoryClearAll.isVisible = true
                        searchHistoryAdapter.items = data
                        // Start view shows only when there are no history items and the merchant
                        // is not loading.
                        setLoadingState(!(hasItems || viewModel.isLoadingMerchant))
                    }

                    is Result2.Failure -> {
                        includedFooterTwo.root.setShimmerActive(false)
                        containerSearchHistory.isVisible = false
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun renderSuggestions(result: Result2<List<ListItem>>?) {
        // Suggestions render only while the merchant is loading and a state exists. A null state
        // is ignored.
        if (viewModel.isLoadingMerchant && result != null) {
            when (result) {
                is Result2.Loading -> {
                    handleLoadingState(true)
                }

                is Result2.Failure -> {
                    // A failure with no message yields an empty string, and updateErrorState hides
                    // the error container for empty text.
                    val message = result.message ?: ""
                    updateErrorState(message)
                }

                is Result2.Success -> {
                    binding.run {
                        progress.hide()
                        errorContainer.gone()
                        startTypeContainer.gone()
                        val searchText = searchBarView.getSearchText()
                        // With no suggestions, an empty search bar shows the start-typing hint and
                        // typed text shows no-results.
                        if (result.data.isNotEmpty()) {
                            noResultContainer.gone()
                            suggestionsRecyclerView.show()
                            suggestionsAdapter.items = result.data
                        } else {
                            suggestionsRecyclerView.gone()
                            if (searchText.isEmpty()) {
                                startTypeContainer.show()
                            } else {
                                noResultContainer.show()
                            }
                        }
                    }
                }

                else -> setLoadingState(isVisible = !viewModel.hasSearchHistory)
            }
        }
    }

    private fun handleSearchText(text: CharSequence?) {
        // hide is true unless the feature is on and no search has been performed yet. So results
        // show and suggestions hide exactly when the expression on the next line is false.
        val hide = (isMerchantSearchFeature && !viewModel.isSearchPerformed).not()
        setResultsVisible(hide)
        updateSuggestionsState(isMerchantSearchFeature && !viewModel.isSearchPerformed)
        binding.popularSearchView.isVisible = text.isNullOrEmpty()
        binding.containerOnboardingBanner.isVisible = text.isNullOrEmpty()
        binding.containerSearchHistory.isVisible =
            viewModel.hasSearchHistory && text.isNullOrEmpty()
        viewModel.setLoading(false)
        // With the feature on, every text change searches, including empty text. With it off,
        // blank text skips the network and renders an empty result, which shows the start-typing
        // state.
        if (isMerchantSearchFeature) {
            viewModel.search(text.toString())
            handleLoadingState(true)
        } else {
            if (!text.isNullOrBlank()) {
                viewModel.search(text.toString())
                handleLoadingState(true)
            } else {
                renderSearchResult(
                    CommerceSearchResult(
                        "",
                        emptyList(),
                        true,
                        true
                    )
                )
            }
        }
    }

    /**
     * Blank queries are ignored. Setting the text last triggers handleSearchText through the text
     * listener, so the loading flags above must already be set when it runs.
     */
    private fun performSearch(query: String) {
        if (query.isBlank()) return
        handleLoadingState(true)
        updateSuggestionsState(false)
        setResultsVisible(true)
        viewModel.setLoading(true)
        binding.searchBarView.setTextWithSelectionEnd(query)
    }

    private fun handleCartSnapshot(state: CartDiff) {
        viewModel.refreshMerchantCart(requireActivity())
        state.changes.cart.forEach(::refreshItem)
    }

    /**
     * Non-empty text hides every other state and shows the error. Empty text only hides the error
     * container.
     */
    private fun updateErrorState(text: String) {
        if (text.isNotEmpty()) {
            binding.progress.hide()
            binding.noResultContainer.gone()
            binding.startTypeContainer.gone()
            binding.suggestionsRecyclerView.gone()
            binding.containerSearchHistory.gone()
            binding.containerOnboardingBanner.gone()
        }
        binding.errorContainer.visibility = if (text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Despite the name, true shows the start-typing container and hides progress and all other
     * states. False only hides the start view.
     */
    private fun setLoadingState(isVisible: Boolean) {
        if (isVisible) {
            binding.progress.hide()
            binding.errorContainer.gone()
            binding.noResultContainer.gone()
            binding.suggestionsRecyclerView.gone()
            binding.containerSearchHistory.gone()
            binding.resultsRecycleView.gone()
        }
        binding.startTypeContainer.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onSearchTermSelected(title: String) {
        viewModel.setSearchTerm(title)
    }

    override fun onProductSelected(title: String, index: Int, searchIndex: Int) {
        viewModel.navigateToProduct(index, searchIndex)
    }

    override fun onSearchResult(title: String, index: Int, searchIndex: Int) {
        viewModel.navigateToMerchant(searchIndex, index)
    }

    override fun getItemQuantity(item: MenuData): Int {
        return viewModel.getItemQuantity(item)
    }

    override fun onSubcategorySelected(subcategory: SubcategoryChip, sourceType: String) {
        // Branch, merchant, name and chip text go into the path without encoding. A name
        // containing "/" or "?" would change how the link parses.
        val deepLink = NavDeepLinkRequest.Builder.fromUri(
            Uri.parse(
                "albevo://garrinoSubcategory/${args.branchId}/" +
                    "${args.merchantId}/${args.merchantName}/" +
                    "${subcategory.text}/?deliveryType=${deliveryType.type}&sourceType=$sourceType&subcategoryId=${subcategory.id}"
            )
        ).build()
        findNavController().safeNavigateDeepLink(deepLink)
    }

    /**
     * Items that can be added in more than one form open the change-product dialog and return
     * false. Otherwise the return value tells whether the add went through at once.
     */
    override fun onAddClicked(item: MenuData, sourceType: String): Boolean {
        closeKeyboard()
        return if (viewModel.canAddMultipleItems(item)) {
            openChangeProductDialog(item.id)
            false
        } else {
            addProductToCart(item, sourceType)
        }
    }

    /**
     * Same rule as adding: items with several cart entries go to the dialog. A single entry is
     * removed in place and its row redrawn.
     */
    override fun onDecreaseClicked(item: MenuData): Boolean {
        return if (viewModel.canRemoveMultipleItems(item)) {
            openChangeProductDialog(item.id)
            false
        } else {
            viewModel.removeFromCart(item)
            refreshItem(item.productIds)
            true
        }
    }

    override fun onRemoveClicked(menuData: MenuData) {
        // Opens the product page only when the merchant is loaded and deliverable now. The search
        // is recorded before navigating.
        merchant?.let { merchant ->
            if (merchant.isDeliverableNow()) {
                val sourceType = if (args.isFromFlashSale) {
                    AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.FLASH_SALE_SEARCH
                } else {
                    AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.IN_MERCHANT_SEARCH
                }.toString()
                val spec = ProductPageSpec(
                    menuData.businessUnitId,
                    menuData.id,
                    sourceType,
                    shouldSkipFetch = true,
                    searchText = binding.searchBarView.getSearchText()
                )
                viewModel.recordSearch(
                    binding.searchBarView.getSearchText(),
                    merchant.marketplaceCategoryId
                )
                val direction = ProductSearchDirections
                    .actionToProductPage(spec)
                findNavController().safeNavigate(direction)
            }
        }
    }

    override fun onClearAll() {
        val searchText = binding.searchBarView.getSearchText()
        // isCartEmpty is passed in the argument named hasItemsInCart. The value is sent exactly as
        // the view model gives it.
        val hasItemsInCart = viewModel.isCartEmpty
        val direction = ProductSearchDirections
            .actionToMissingProductsBottomSheet(
                FeedbackSource.MerchantSearch,
                searchText,
                hasItemsInCart,
                args.branchId,
                args.merchantId
            )
        findNavController().safeNavigate(direction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate, because the view model delegate and the
        // lateinit fields are read as soon as the fragment starts restoring state. Calling inject
        // later would throw on first access.
        DaggerCommerceSearchComponent.factory()
            .create(
                getComponentDependencies()[ProductSearchScreenDependencies::class.java]
                    as ProductSearchScreenDependencies
            )
            .inject(this)
        super.onCreate(savedInstanceState)
        viewModel.setInitialSearchData(
            args.page,
            args.from,
            args.to,
            args.merchantId,
            args.branchId,
            args.term,
            args.count
        )
    }

    /**
     * Pending search is cancelled and panel state cleared with the view, so no result arrives for
     * a dead binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cancelSearch()
        binding.cartPanel.clearCartState()
    }

    /**
     * Cart state is reset on every resume, so changes made on other screens are picked up.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resetCart()
    }

    /**
     * Cart visibility follows onStart and onStop, so the panel is treated as hidden whenever the
     * fragment is not visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onCartShown()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onCartHidden()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.searchBarView) {
            setOnTextChangedListener(this@CommerceProductSearchFragment::handleSearchText)
            setOnBackButtonClickListener {
                viewModel.navigateBack()
            }
            setSearchHint(StringRes.searchHint)
            setOnSearchButtonClickListener {
                performSearch(binding.searchBarView.getSearchText())
            }
        }
        // When the merchant search feature is on, the screen opens on suggestions with results
        // hidden. When it is off, it opens on results. These two calls must stay opposite to each
        // other.
        updateSuggestionsState(isMerchantSearchFeature)
        setResultsVisible(!isMerchantSearchFeature)
        binding.noResultContainer.setActionButtonVisible(true)
        setupResultsRecycler()
        observeViewModel()
        setupCartPanelListeners()
        setupSearchHistory()
        setupOnboardingBanner()
        setupSystemBars()
        val searchTerm = args.searchTerm
        if (!searchTerm.isNullOrEmpty()) {
            binding.searchBarView.setTextWithSelectionEnd(searchTerm)
        }
        // Keyboard is shown after a one second delay and only once the fragment is RESUMED. If the
        // view has been torn down by then, the call is skipped.
        lifecycleScope.launch {
            delay(1000)
            runOnLifecycleState(Lifecycle.State.RESUMED, binding.searchBarView::showKeyboard)
        }
        // Product page and change-product dialog both report back with a MenuData under
        // "menu_data". The item may be missing (null), and refreshCartItems handles that case.
        setFragmentResultListener("root_product_page_result_key") { _, bundle ->
            val menuData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("menu_data", MenuData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("menu_data") as? MenuData
                }
            refreshCartItems(menuData)
        }
        setFragmentResultListener("change_product_result_key") { _, bundle ->
            val menuData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("menu_data", MenuData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("menu_data") as? MenuData
                }
            refreshCartItems(menuData)
        }
        binding.noResultContainer.setOnActionButtonClickListener(this::onClearAll)
        binding.errorContainer.setOnActionButtonClickListener {
            viewModel.setSearchProductState(
                args.page,
                args.from,
                args.to,
                args.merchantId,
                args.branchId,
                args.term,
                args.count
            )
        }
        renderPopularSearch()
    }

    private fun addProductToCart(item: MenuData, sourceType: String): Boolean {
        // Pending opens the product page instead of adding. MerchantSelected asks to clear the
        // other merchant's cart. Closed does nothing, and Empty shows the stock limit alert.
        return when (val quantity = viewModel.getCartQuantity(item)) {
            is CartAction.Idle -> {
                addItemToCart(item)
                refreshItem(item.productIds)
                true
            }

            is CartAction.Pending -> {
                onRemoveClicked(item)
                false
            }

            is CartAction.MerchantSelected -> {
                showClearCartDialog(quantity.dialogData, onConfirm = {
                    val summary =
                        viewModel.cartPanelState.value?.newCart ?: CartSummary.empty()
                    viewModel.clearCart()
                    onAddClicked(item, sourceType)
                    refreshItem(item.productIds)
                    summary.productKeys().forEach(::refreshItem)
                })
                false
            }

            is CartAction.Closed -> {
                false
            }

            is CartAction.Empty -> {
                showAlertStockLimit()
                false
            }
        }
    }

    private fun addItemToCart(data: MenuData) {
        val sourceType = if (args.isFromFlashSale) {
            AnalyticsConstants.Events.ProductAdded.Params.SourceType.FLASH_SALE_SEARCH.toString()
        } else {
            AnalyticsConstants.Events.ProductAdded.Params.SourceType.IN_MERCHANT_SEARCH.toString()
        }
        // Added from search, so the item is marked as not suggested before it goes to the cart.
        data.isSuggested = false
        // With no merchant loaded, the id falls back to -1 and the text fields to empty strings.
        val merchantInfo = MerchantInfo(
            viewModel.merchantLiveData.value?.id ?: -1,
            viewModel.merchantLiveData.value?.name ?: "",
            viewModel.merchantLiveData.value?.logoUrl ?: "",
            viewModel.merchantLiveData.value?.marketplaceCategoryId ?: "",
            data.imageUrl ?: ""
        )
        viewModel.addToCart(
            data,
            merchantInfo,
            CartProduct.from(data),
            deliveryType,
            sourceType,
            binding.searchBarView.getSearchText()
        )
    }

    private fun openChangeProductDialog(menuId: Int) {
        val spec = ChangeProductDialogSpec(
            menuId,
            AnalyticsConstants.Events.ProductAdded.Params.SourceType
                .IN_MERCHANT_SEARCH.toString(),
            AnalyticsConstants.Events.ProductDeleted.Params.SourceType
                .IN_MERCHANT_SEARCH.toString()
        )
        val navDirections = ProductSearchDirections.actionToChooseProductsDialog(spec)
        findNavController().safeNavigate(navDirections)
    }
}
