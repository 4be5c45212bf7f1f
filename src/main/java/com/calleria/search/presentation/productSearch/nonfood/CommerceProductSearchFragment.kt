/*
 * Runs an in-merchant product search screen. Text typed into the search bar goes through
 * handleSearchText to the view model's debounced search. Results, suggestions, history, popular
 * terms, cart and delivery-fee state come back through the LiveData and flows registered in
 * observeViewModel, and each is painted into one of several containers that hide one another.
 * viewModel.isSearchLocked is shared state: setResultsVisible and updateSuggestionsState write it,
 * and renderSearchResult and renderSuggestions read it to decide whether results or suggestions
 * may paint. Cart taps from adapter rows arrive through the ProductSearchActions overrides, go to
 * the view model, and then refresh the matching rows by product id. Injection in onCreate must
 * come before any viewModel access.
 */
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
import app.cart.CartAnalyticsData
import app.cart.CartSummary
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import app.fee.DeliveryProgressState
import app.fee.DialogState
import app.fee.ProductMerchantData
import com.calleria.cart.presentation.CartActivity
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.runWhenAtLeast
import com.calleria.search.databinding.FragmentCommerceProductSearchBinding
import com.calleria.search.di.DaggerCommerceSearchComponent
import com.calleria.search.di.SearchDependencies
import com.calleria.search.presentation.common.adapter.suggestions.SuggestionsAdapterDelegateProvider
import com.calleria.search.presentation.productSearch.nonfood.adapter.CommerceProductSearchAdapter
import com.calleria.search.presentation.productSearch.nonfood.adapter.CommerceProductSearchAdapterDelegateProvider
import com.calleria.search.presentation.productSearch.nonfood.adapter.SearchHistoryDiffCallback
import com.calleria.search.presentation.productSearch.nonfood.adapter.ProductSearchActions
import com.calleria.search.presentation.productSearch.nonfood.adapter.getSearchHistoryAdapterDelegate
import com.calleria.setShimmerActive
import com.calleria.setupView
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.SubcategoryChip
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.closeKeyboard
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.dpToPxInt
import com.calleria.utils.unsafeLazy
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.gone
import com.calleria.utils.hideKeyboard
import com.calleria.utils.safeNavigate
import com.calleria.utils.navigateToRequestSafely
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
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.missing_product_feedback.ui.FeedbackSource
import app.view.GridSpacingItemDecoration
import app.featureflags4.MerchantSearchSuggestionFlagState
import history.model.HistoryItem
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.cart.util.matchesProductIds
import app.cart2.ProductIds
import app.result2.Result2
import scroll.SearchBarScrollListener
import app.search.CommerceSearchResult
import app.search.SearchResult
import app.checkout2.DeliveryViewState
import search.model.ListItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.fee.DeliveryBannerState
import v4.LayoutResources
import v4.StringRes
import fragment.binding.viewBinding
import javax.inject.Inject

class CommerceProductSearchFragment :
    Fragment(LayoutResources.fragmentCommerceProductSearch),
    ProductSearchActions,
    CommerceProductSearchView {

    /**
     * Read only through the viewModelFromProvider delegate below. As a lateinit it must be
     * injected in onCreate before viewModel is first touched, or the access throws.
     */
    @Inject lateinit var viewModelProvider: Provider<CommerceProductSearchViewModel>
    @Inject lateinit var adapterProvider: CommerceProductSearchAdapterDelegateProvider
    @Inject lateinit var suggestionsAdapterProvider: SuggestionsAdapterDelegateProvider
    @Inject lateinit var featureManager: FeatureManager

    /**
     * Built on first access from the injected provider, so the first read has to wait until the
     * Dagger injection in onCreate has run.
     */
    private val viewModel: CommerceProductSearchViewModel by viewModelFromProvider { viewModelProvider.get() }
    private val binding by viewBinding(FragmentCommerceProductSearchBinding::bind)
    private val args by navArgs<CommerceProductSearchFragmentArgs>()

    /**
     * All three adapters are created on first access. resultsAdapter and suggestionsAdapter pass
     * this fragment in as the handler for their row actions.
     */
    private val resultsAdapter by unsafeLazy { createResultsAdapter() }
    private val suggestionsAdapter by unsafeLazy { createSuggestionsAdapter() }
    /**
     * Diffs the history list off the main thread. Row taps go to onHistoryItemClick and delete
     * taps go to onHistoryItemDelete.
     */
    private val searchHistoryAdapter by unsafeLazy {
        AsyncListDifferDelegationAdapter(
            SearchHistoryDiffCallback(),
            getSearchHistoryAdapterDelegate(::onHistoryItemClick, ::onHistoryItemDelete)
        )
    }

    /**
     * The flag is read once and cached for the lifetime of this fragment instance. It drives the
     * choice between the suggestions-first flow and the plain results flow throughout the screen.
     */
    private val isMerchantSearchFeature by unsafeLazy {
        featureManager.isFeatureEnabled<MerchantSearchSuggestionFlagState>()
    }

    /**
     * Reads the LiveData's current value on every access. It is null until the view model has
     * published a merchant, and onRemoveClicked then does nothing.
     */
    private val merchant: Merchant?
        get() = viewModel.getMerchantLiveData().value

    /**
     * Converted from the navigation argument again on every access.
     */
    private val deliveryType
        get() = DeliveryType.fromValue(args.deliveryType)

    /**
     * The search type is set before the text is placed in the bar, so it is already in effect for
     * whatever the text change sets off. The position is not used.
     */
    private fun onHistoryItemClick(item: HistoryItem, position: Int) {
        viewModel.searchType = AnalyticsConstants.Events.SearchMade.Params.SearchType.HISTORY_RESULTS
        binding.searchBarView.setTextWithSelectionEnd(item.name)
    }

    /**
     * The brand id travels with the item so the view model can update that brand's history.
     */
    private fun onHistoryItemDelete(item: HistoryItem) {
        viewModel.updateSearchHistory(args.brandId, item)
    }

    private fun createResultsAdapter(): CommerceProductSearchAdapter =
        CommerceProductSearchAdapter(
            *adapterProvider.provideAdapter(this)
        )

    /**
     * Results visibility and the search lock are kept as opposites. Hiding results (false) locks
     * the search, which makes renderSearchResult ignore late results and lets renderSuggestions
     * paint. Showing results (true) unlocks it.
     */
    private fun setResultsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewModel.isSearchLocked = !isVisible
        binding.resultsRecycleView.visibility = visibility
    }

    /**
     * Hides only the error, start-typing and suggestion views. The results list and the no-result
     * container are left as they are.
     */
    private fun hideStateViews() {
        binding.errorContainer.isVisible = false
        binding.startTypeContainer.isVisible = false
        binding.suggestionsRecyclerView.isVisible = false
    }

    /**
     * The lock is true only when the feature flag is on and suggestions are shown. With the flag
     * off, this call clears any lock that an earlier setResultsVisible(false) set. Because it
     * always runs after setResultsVisible at the call sites, its value is the one that stays.
     */
    private fun updateSuggestionsState(isVisible: Boolean) {
        viewModel.isSearchLocked = isMerchantSearchFeature && isVisible
        if (isVisible) {
            // Paints the cached suggestions at once instead of waiting for the next flow emission.
            // Null is ignored by renderSuggestions.
            renderSuggestions(viewModel.getSuggestionsState().value)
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

    private fun createSuggestionsAdapter(): ListDelegationAdapter<List<ListItem>> =
        ListDelegationAdapter(
            *suggestionsAdapterProvider.nonFoodDelegates(this)
        )

    /**
     * The panel reports its height, and that height becomes the bottom padding of both lists so
     * their last rows can scroll clear of the panel. The left, top and right padding are kept.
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
     * Refreshes the product returned by another screen, if any, then every product in the current
     * cart summary. With no cart state, an empty summary is used, so only the returned product is
     * refreshed.
     */
    private fun refreshCartItems(menuData: MenuData?) {
        menuData?.let { refreshItem(it.productKey) }

        val summary = viewModel.getCartState().value?.newCart ?: CartSummary.getEmpty()
        summary.productKeys()
            .forEach(::refreshItem)

        // Runs after the summary has been read, so the rows are refreshed against the cart as it
        // stood.
        viewModel.resetCart()
    }

    private fun onCartButtonScroll(it: CartButtonInfo) {
        viewModel.onCartButtonClicked(it)
    }

    /**
     * The whole method does nothing while the search is locked. In that case even the progress
     * indicator stays as it was.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun renderSearchResult(result: CommerceSearchResult) {
        if (!viewModel.isSearchLocked) {
            binding.progress.hide()
            when {
                // search result is empty
                result.isResultEmpty && result.term.isNotEmpty() -> {
                    binding.resultsRecycleView.gone()
                    binding.noResultContainer.show()
                }
                // empty search term
                result.term.isEmpty() -> {
                    binding.resultsRecycleView.gone()
                    binding.noResultContainer.gone()
                    // The start prompt appears only when no error, no history header and no
                    // history shimmer footer is showing. For example, a visible history header
                    // keeps the prompt hidden.
                    binding.startTypeContainer.isVisible =
                        !(binding.errorContainer.isVisible ||
                            binding.includedHeader.root.isVisible ||
                            binding.includedFooterTwo.root.isVisible ||
                            viewModel.isSearchLocked)
                }
                // have search result
                else -> {
                    // Only a non-empty term with a non-empty result reaches this branch.
                    resultsAdapter.items = result.contentList
                    binding.noResultContainer.gone()
                    binding.resultsRecycleView.show()
                }
            }
        }
    }

    /**
     * A SINGLE cart that is a group-order button opens that merchant's page with the group-order
     * source. Any other SINGLE cart opens CartActivity, and a MULTI cart opens ValvabexActivity.
     */
    private fun onGoToCartClick(it: CartButtonInfo) {
        when (it.cartType) {
            CartType.SINGLE -> {
                if (it is CartButtonInfo.GroupOrderCartButtonInfo) {
                    startActivity(
                        MerchantPageActivity.newMerchantIntent(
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

    private fun onDeliveryFeeClick(it: DeliveryBannerState) {
        // Only the Progress banner state carries fee details, so taps in any other banner state
        // are ignored.
        if (it is DeliveryBannerState.Progress) {
            val navDirections = ProductSearchDirections.actionToDeliveryFeeInfoDialog(
                DeliveryFeeInfoScreenSpec(it.deliveryFee.details)
            )
            findNavController().safeNavigate(navDirections)
        }
    }

    private fun onOrderProgressClick() {
        // Shows the dialog only when the formatter returns Enabled. Any other state makes the tap
        // do nothing.
        val dialogData = viewModel.getDeliveryFeeFormatter(requireActivity())
        if (dialogData is DialogState.Enabled) {
            OrderInfoDialog().showOrderInfoDialog(
                parentFragmentManager,
                dialogData.title,
                dialogData.subtitle,
                dialogData.icon,
                dialogData.conditions
            )
        }
    }

    /**
     * Every observer is bound to the view lifecycle, so it stops when the view is destroyed. This
     * method is called once per view, from onViewCreated.
     */
    private fun observeViewModel() {
        // A result is dropped when its term no longer matches the text in the bar. For example, if
        // the user typed "tea" and then "teapot", a late result for "tea" never reaches the list.
        viewModel.getSearchResultLiveData().observe(viewLifecycleOwner) { searchResult ->
            if (searchResult.term == binding.searchBarView.getSearchText()) {
                renderSearchResult(searchResult)
            }
        }
        // Null highlights are skipped. A non-null one rebinds just the row at itemIndex, with the
        // item passed as the change payload.
        viewModel.getHighlightedItemState()
            .filterNotNull()
            .collectWithLifecycle(viewLifecycleOwner.lifecycle) {
                resultsAdapter.notifyItemChanged(
                    it.itemIndex,
                    it.item
                )
            }
        // Each cart diff recomputes the delivery fee and refreshes the rows of the changed
        // products.
        viewModel.getCartState().observe(viewLifecycleOwner, ::handleCartSnapshot)
        viewModel.cartPanelState.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::handleCartPanelState)
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::routeSearchAction)
        viewModel.getDeliveryFeeState().observe(viewLifecycleOwner, ::handleCartPanelUpdate)
        // Only the fact that the merchant changed matters here: the delivery fee is recomputed
        // against the activity, and the emitted value is not used.
        viewModel.getMerchantLiveData().observe(viewLifecycleOwner) {
            viewModel.updateDeliveryFee(requireActivity())
        }
        viewModel.getSuggestionsState().collectWithLifecycle(viewLifecycleOwner.lifecycle, ::renderSuggestions)
        viewModel.deliveryFeePanelState.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::handleCartUpdate)
        viewModel.getSearchHistoryFlow().collectWithLifecycle(viewLifecycleOwner.lifecycle, ::renderSearchHistory)
        // The loading flow's boolean feeds setStartTypingVisible directly. True shows the start
        // prompt and hides the other state views, while false only hides the prompt.
        viewModel.getLoadingState().collectWithLifecycle(viewLifecycleOwner.lifecycle, ::setStartTypingVisible)
        // An empty message clears the error container. A non-empty one shows it and hides the
        // other states.
        viewModel.getError().observe(viewLifecycleOwner) { message ->
            updateErrorState(message)
        }
    }

    private fun handleCartPanelState(state: CartPanelData) {
        binding.cartPanel.updateCartPanel(state)
    }

    /**
     * Receives deliveryFeePanelState emissions and passes them to the panel's group-order update.
     */
    private fun handleCartUpdate(snapshot: DeliveryViewState) {
        binding.cartPanel.updateGroupOrder(snapshot)
    }

    private fun handleCartPanelUpdate(update: DeliveryProgressState) {
        binding.cartPanel.updateDeliveryConfig(update)
    }

    private fun setupOnboardingBanner() {
        // When the shop-list builder is off, the banner container stays gone and no click handlers
        // are set.
        if (viewModel.isShopListBuilderOn()) {
            binding.containerOnboardingBanner.show()
            binding.onboardingBanner.show()
            // Turns off the placeholder shimmer in the first footer while the banner is shown.
            binding.includedFooterOne.root.showShimmer(false)

            binding.onboardingBanner.apply {
                val buttonText = resources.getString(StringRes.onboardingButton)
                val title = resources.getString(StringRes.onboardingTitle)
                val subtitle = resources.getString(StringRes.onboardingSubtitle)
                uiState = ButtonOnboardingBannerState(title, subtitle, buttonText)
                // The button and the whole banner behave the same: each hides the keyboard before
                // the view model navigates to the merchant menu.
                onButtonClick = {
                    hideKeyboard()
                    viewModel.navigateToMerchantMenu()
                }
                onBannerClick = {
                    hideKeyboard()
                    viewModel.navigateToMerchantMenu()
                }
            }
        } else {
            binding.containerOnboardingBanner.gone()
        }
    }

    private fun setupResultsRecycler() = with(binding.resultsRecycleView) {
        adapter = resultsAdapter
        // With no item animator, the frequent notifyItemChanged calls from cart refreshes rebind
        // rows without change animations.
        itemAnimator = null
        addItemDecoration(
            GridSpacingItemDecoration(
                3,
                8.dpToPxInt(),
                20.dpToPxInt(),
                false,
                listOf(1)
            )
        )
        // Ties the search bar to the list's scrolling.
        addOnScrollListener(SearchBarScrollListener(binding.searchBarView))
        // The suggestions list gets its adapter here as well. The adapter is lazy, so suggestions
        // set earlier still reach the same instance.
        binding.suggestionsRecyclerView.adapter = suggestionsAdapter
    }

    private fun setupSearchHistory() = with(binding) {
        includedHeader.recyclerView.adapter = searchHistoryAdapter
        // The clear-all button calls setBusinessUnit with the brand id.
        includedHeader.searchHistoryClearAll.setOnSafeClickListener {
            viewModel.setBusinessUnit(args.brandId)
        }
        // The header starts hidden. Only a successful history load with items makes it visible
        // again.
        includedHeader.root.isVisible = false
    }

    /**
     * Scans every row each time. Only ProductResult rows whose data matches the ids are rebound,
     * and other row types are skipped. If several rows match, each one is notified.
     * refreshCartItems calls this once per product in the cart, so each refresh is a full scan.
     */
    private fun refreshItem(productIds: ProductIds) {
        resultsAdapter.items.forEachIndexed { index, item ->
            (item as? SearchResult.ProductResult)?.let { result ->
                if (result.item.data.matchesProductIds(productIds)) {
                    resultsAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * True hides no-result, start, suggestions, history and error, then shows progress. False only
     * hides progress and leaves the other containers untouched.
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
        // Promotion and popular-brand view types report the promotion-suggestion source. Every
        // other view type reports the product-category-suggestion source.
        val source =
            if (viewType != CategoryViewType.PromotionCategory.apiValue &&
                viewType != CategoryViewType.PopularBrandCategory.apiValue
            ) {
                AnalyticsConstants.Events.MenuCategoryViewed.Params.Source.SEARCH_PRODUCT_CATEGORY_SUGGESTION
            } else {
                AnalyticsConstants.Events.MenuCategoryViewed.Params.Source.SEARCH_PROMOTION_CATEGORY_SUGGESTION
            }
        // The merchant name and id are each passed twice, matching the parameters of the generated
        // direction.
        findNavController().safeNavigate(
            ProductSearchDirections.actionToCategoryPage(
                viewModel.getDeliveryType().type,
                args.merchantId,
                args.merchantName,
                categoryId,
                args.brandId,
                source.toString(),
                args.merchantName,
                args.merchantId,
                viewType
            )
        )
    }

    private fun routeSearchAction(action: SearchNavigation) {
        val navController = findNavController()
        when (action) {
            is SearchNavigation.TermSelected -> {
                performSearch(action.term)
            }

            is SearchNavigation.PageRange -> {
                // The action's from value goes in as the category id and its to value goes in as
                // the view type.
                navigateToCategory(action.from, action.to)
            }

            is SearchNavigation.ItemRange -> {
                // The event's start and end go into a SubcategoryChip, which then takes the same
                // deep-link route as a tapped chip, tagged with the search-suggestion source.
                val chip = SubcategoryChip(
                    action.start,
                    "",
                    action.end
                )
                onViewActionClicked(
                    subcategory = chip,
                    sourceType = AnalyticsConstants.Events.SubcategoryViewed.Params.Source.SEARCH_SUGGESTION.toString()
                )
            }

            SearchNavigation.ToBack -> {
                navController.navigateUp()
            }

            is SearchNavigation.SectionTitle -> {
                // The popular-results search type is set before the search so it applies to that
                // search. The popular block is then hidden.
                viewModel.searchType =
                    AnalyticsConstants.Events.SearchMade.Params.SearchType.POPULAR_RESULTS
                performSearch(action.title)
                binding.popularSearchView.visibility = View.GONE
            }

            is SearchNavigation.BrandFilter -> {
                // Opens the shop-list builder for the given branch, rank, brand and merchant, with
                // a final flag of true.
                navController.safeNavigate(
                    ProductSearchDirections
                        .actionToShopListBuilder(
                            action.branchId,
                            action.rank,
                            action.brandId,
                            action.merchantName,
                            true
                        )
                )
            }
        }
    }

    private fun renderPopularSearch() {
        // Tapping a popular term goes to viewModel.openSearch. The collection below always updates
        // the popular view's state.
        binding.popularSearchView.onTermClick = viewModel::openSearch
        viewModel.getPopularSearchFlow().collectWithLifecycle(viewLifecycleOwner.lifecycle) { stateEvent ->
            binding.popularSearchView.state = stateEvent
            // The banner reacts only when the shop-list builder is on. Loading shows the container
            // with a shimmer and hides the banner, Success shows both, and any other state leaves
            // them as they were.
            if (viewModel.isShopListBuilderOn()) {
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
        // Without search history, no state is applied at all, including shimmer changes.
        if (viewModel.hasSearchHistory()) {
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
                        // The container needs both items and an empty search bar. For example,
                        // with 3 items and "milk" typed, the container stays hidden while the
                        // header's visibility flag is still set to true.
                        containerSearchHistory.isVisible =
                            hasItems && binding.searchBarView.getSearchText().isEmpty()
                        includedHeader.root.isVisible = hasItems
                        includedFooterTwo.root.setShimmerActive(false)
                        includedHeader.searchHistoryClearAll.isVisible = true
                        searchHistoryAdapter.items = data
                        // The start prompt is shown only when history has no items and the search
                        // is not locked. Showing it also hides the history container again.
                        setStartTypingVisible(!(hasItems || viewModel.isSearchLocked))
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
        // Suggestions paint only while the search is locked. While unlocked, results own the
        // screen and every suggestion state is ignored.
        if (viewModel.isSearchLocked && result != null) {
            when (result) {
                is Result2.Loading -> {
                    handleLoadingState(true)
                }

                is Result2.Failure -> {
                    // A failure without a message becomes "", which makes updateErrorState hide
                    // the error container instead of showing it.
                    val message = result.message ?: ""
                    updateErrorState(message)
                }

                is Result2.Success -> {
                    binding.run {
                        progress.hide()
                        errorContainer.gone()
                        startTypeContainer.gone()
                        val searchText = searchBarView.getSearchText()
                        if (result.data.isNotEmpty()) {
                            noResultContainer.gone()
                            suggestionsRecyclerView.show()
                            suggestionsAdapter.items = result.data
                            // ListDelegationAdapter's items setter only stores the list, so a full
                            // notify is needed to redraw the rows.
                            suggestionsAdapter.notifyDataSetChanged()
                        } else {
                            suggestionsRecyclerView.gone()
                            // An empty suggestion list shows the start prompt when nothing is
                            // typed, and the no-result view otherwise.
                            if (searchText.isEmpty()) {
                                startTypeContainer.show()
                            } else {
                                noResultContainer.show()
                            }
                        }
                    }
                }

                else -> setStartTypingVisible(isVisible = !viewModel.hasSearchHistory())
            }
        }
    }

    private fun handleSearchText(text: CharSequence?) {
        // The name hide actually holds "results visible". With the flag on before the first full
        // search, it is false, so results are hidden and suggestions shown and locked. After
        // performSearch has set isInitialSearchDone, it is true, so results show and the lock is
        // cleared.
        val hide = (isMerchantSearchFeature && !viewModel.isInitialSearchDone).not()
        setResultsVisible(hide)
        updateSuggestionsState(isMerchantSearchFeature && !viewModel.isInitialSearchDone)
        // Popular terms, the banner and history appear only for empty text.
        binding.popularSearchView.isVisible = text.isNullOrEmpty()
        binding.containerOnboardingBanner.isVisible = text.isNullOrEmpty()
        binding.containerSearchHistory.isVisible =
            viewModel.hasSearchHistory() && text.isNullOrEmpty()
        // Cleared after it has been read, so only the one text change that follows performSearch
        // shows results. Later edits go back to suggestions.
        viewModel.isInitialSearchDone = false
        // With the flag on, every text, blank included, goes to the debounced search. With the
        // flag off, blank text skips the search entirely.
        if (isMerchantSearchFeature) {
            viewModel.searchDebounced(text.toString())
            handleLoadingState(true)
        } else {
            if (!text.isNullOrBlank()) {
                viewModel.searchDebounced(text.toString())
                handleLoadingState(true)
            } else {
                // The empty term sends renderSearchResult into its empty-term branch, which hides
                // the results and no-result views locally without a request.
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

    private fun performSearch(query: String) {
        // Blank queries are ignored, so the search button does nothing on an empty bar.
        if (query.isBlank()) return
        handleLoadingState(true)
        // Unlocks and shows results before the text changes. isInitialSearchDone is set before the
        // text so that handleSearchText sees it when the new text arrives.
        updateSuggestionsState(false)
        setResultsVisible(true)
        viewModel.isInitialSearchDone = true
        binding.searchBarView.setTextWithSelectionEnd(query)
    }

    private fun handleCartSnapshot(state: CartDiff) {
        viewModel.updateDeliveryFee(requireActivity())
        // Each changed product id in the diff rebinds its matching rows.
        state.changes.toSequence().forEach(::refreshItem)
    }

    private fun updateErrorState(text: String) {
        // A non-empty message hides progress and all other state views. An empty one only hides
        // the error container.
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
     * True shows the start-typing container and hides progress and all other states. False only
     * hides the start view.
     */
    private fun setStartTypingVisible(isVisible: Boolean) {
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
        viewModel.navigateToSearch(title)
    }

    /**
     * The title is not used. The view model receives index and then searchIndex.
     */
    override fun onProductSelected(title: String, index: Int, searchIndex: Int) {
        viewModel.navigateToProduct(index, searchIndex)
    }

    override fun onSearchResult(title: String, index: Int, searchIndex: Int) {
        // The title is not used, and navigateToMerchant receives searchIndex before index.
        viewModel.navigateToMerchant(searchIndex, index)
    }

    override fun getQuantity(item: MenuData): Int {
        return viewModel.getCartQuantity(item)
    }

    override fun onViewActionClicked(subcategory: SubcategoryChip, sourceType: String) {
        // Branch and merchant ids go into the path as they are. Name and chip text are encoded,
        // so a "/" or "?" in them does not change how the link parses.
        val deepLink = NavDeepLinkRequest.Builder.fromUri(
            Uri.parse(
                "albevo://garrinoSubcategory/${args.brandId}/" +
                    "${args.merchantId}/${Uri.encode(args.merchantName)}/" +
                    "${Uri.encode(subcategory.text)}/?deliveryType=${deliveryType.type}&sourceType=$sourceType&subcategoryId=${subcategory.id}"
            )
        ).build()
        // Navigates to the subcategory screen built from the link above.
        findNavController().navigateToRequestSafely(deepLink)
    }

    /**
     * The keyboard closes first. Items for which canAddMultipleItems is true open the
     * change-product dialog and return false. Otherwise the result of addProductToCart is
     * returned, which is true only when the item was actually added.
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

    override fun isAvailable(item: MenuData): Boolean {
        // When canIncreaseQuantity is true, the change-product dialog opens and false is returned.
        // Otherwise the item is removed from the cart, its row is refreshed and true is returned.
        return if (viewModel.canIncreaseQuantity(item)) {
            openChangeProductDialog(item.id)
            false
        } else {
            viewModel.removeCartItem(item)
            refreshItem(item.productKey)
            true
        }
    }

    override fun onRemoveClicked(menuData: MenuData) {
        // Opens the product page only when a merchant is loaded and deliverable now. Otherwise the
        // call does nothing.
        merchant?.let { merchant ->
            if (merchant.isDeliverableNow) {
                // Flash-sale entry is reported as the flash-sale search source, and any other
                // entry as in-merchant search.
                val sourceType = if (args.isFromFlashSale) {
                    AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.FLASH_SALE_SEARCH
                } else {
                    AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.IN_MERCHANT_SEARCH
                }.toString()
                val spec = ProductPageSpec(
                    menuData.merchantId,
                    menuData.id,
                    sourceType,
                    isCommerceMerchant = true,
                    searchTerm = binding.searchBarView.getSearchText()
                )
                // The current term and business unit are recorded before navigating away.
                viewModel.updateSearchBusinessUnit(
                    binding.searchBarView.getSearchText(),
                    merchant.businessUnitId
                )
                val direction = ProductSearchDirections
                    .actionToProductPage(spec)
                findNavController().safeNavigate(direction)
            }
        }
    }

    override fun onClearAll() {
        val searchText = binding.searchBarView.getSearchText()
        val hasItemsInCart = viewModel.isCartEmpty()
        // Opens the missing-products sheet with the current term, the cart check, and the brand
        // and merchant ids.
        val direction = ProductSearchDirections
            .actionToMissingProductsBottomSheet(
                FeedbackSource.MerchantSearch,
                searchText,
                hasItemsInCart,
                args.brandId,
                args.merchantId
            )
        findNavController().safeNavigate(direction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the viewModel access below, since
        // viewModel is built from the injected provider.
        DaggerCommerceSearchComponent.builder()
            .create(
                getComponentDependencies()[SearchDependencies::class.java]
                    as SearchDependencies
            )
            .inject(this)
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so recreating the view does not
        // repeat it.
        viewModel.setInitialSearchData(
            args.hasInventory,
            args.hasMadeByVoice,
            args.menuId,
            args.merchantId,
            args.brandId,
            args.branchId,
            args.categoryId
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any search in progress is cancelled and the panel is cleared along with the view. The
        // observers stop on their own through the view lifecycle.
        viewModel.cancelSearch()
        binding.cartPanel.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the cart or product screens.
        viewModel.resetCart()
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopDeliveryFeePanel in onStop, so the panel runs only while the fragment is
        // started.
        viewModel.startDeliveryFeePanel()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopDeliveryFeePanel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.searchBarView) {
            // The text listener is registered before any text is set below, so a search term from
            // the arguments goes through the same handler as typing.
            setOnSearchTextChangedListener(this@CommerceProductSearchFragment::handleSearchText)
            setOnBackButtonClickListener {
                viewModel.navigateBack()
            }
            setSearchHint(StringRes.searchHint)
            setOnSearchButtonClickListener {
                performSearch(binding.searchBarView.getSearchText())
            }
        }
        // Sets up the starting state. With the flag on, suggestions show and results are hidden
        // and locked. With the flag off, both calls leave the lock false and results visible.
        updateSuggestionsState(isMerchantSearchFeature)
        setResultsVisible(!isMerchantSearchFeature)
        binding.noResultContainer.setActionButtonVisible(true)
        // The lists get their adapters before the observers are registered and before the cart
        // panel listeners can pad them.
        setupResultsRecycler()
        observeViewModel()
        setupCartPanelListeners()
        setupSearchHistory()
        setupOnboardingBanner()
        setupView(view, true)
        val searchTerm = args.searchTerm
        if (!searchTerm.isNullOrEmpty()) {
            binding.searchBarView.setTextWithSelectionEnd(searchTerm)
        }
        // Shows the keyboard after 1000 ms, and only if the fragment has reached RESUMED. The
        // coroutine ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            runWhenAtLeast(Lifecycle.State.RESUMED, binding.searchBarView::showKeyboard)
        }
        // The product page and the change-product dialog both return the product under
        // "menu_data". API 33 and later use the typed getParcelable, older versions use the
        // deprecated call with a safe cast. A missing product is null, and the cart rows are still
        // refreshed.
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
        // Retry repeats setInitialData with the same navigation arguments.
        binding.errorContainer.setOnActionButtonClickListener {
            viewModel.setInitialData(
                args.hasInventory,
                args.hasMadeByVoice,
                args.menuId,
                args.merchantId,
                args.brandId,
                args.branchId,
                args.categoryId
            )
        }
        renderPopularSearch()
    }

    private fun addProductToCart(item: MenuData, sourceType: String): Boolean {
        // Idle adds the item and returns true. Pending opens the product page, a merchant conflict
        // asks whether to clear the cart, Closed does nothing, and Empty shows the stock-limit
        // alert. Every case except Idle returns false.
        return when (val quantity = viewModel.checkAddToCart(item)) {
            is CartAction.Idle -> {
                addItemToCart(item)
                refreshItem(item.productKey)
                true
            }

            is CartAction.Pending -> {
                onRemoveClicked(item)
                false
            }

            is CartAction.MerchantSelected -> {
                // The old summary is captured before the reset, so after the item is added again
                // through onAddClicked, the rows of products from the cleared cart are also
                // refreshed and lose their old quantities.
                showClearCartDialog(quantity.merchantInfo, false, onClearListener = {
                    val summary =
                        viewModel.getCartState().value?.newCart ?: CartSummary.getEmpty()
                    viewModel.resetSearch()
                    onAddClicked(item, sourceType)
                    refreshItem(item.productKey)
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
        // Mutates the passed MenuData before it is sent to the view model.
        data.isFoodMerchant = false
        // When no merchant is loaded yet, the id falls back to -1 and the text fields fall back to
        // empty strings.
        val merchantInfo = ProductMerchantData(
            viewModel.getMerchantLiveData().value?.id ?: -1,
            viewModel.getMerchantLiveData().value?.name ?: "",
            viewModel.getMerchantLiveData().value?.englishName ?: "",
            viewModel.getMerchantLiveData().value?.businessUnitId ?: "",
            viewModel.getMerchantLiveData().value?.mainCategoryId ?: ""
        )
        viewModel.addItemToCart(
            data,
            merchantInfo,
            CartAnalyticsData.create(data),
            deliveryType,
            sourceType,
            binding.searchBarView.getSearchText()
        )
    }

    private fun openChangeProductDialog(menuId: Int) {
        // Both the added and deleted source types are fixed to in-merchant search.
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
