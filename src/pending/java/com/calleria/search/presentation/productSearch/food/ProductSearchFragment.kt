/*
 * Runs an in-merchant product search screen. Search-bar text goes to ProductSearchViewModel, and
 * its results, suggestions, history, popular-term and cart streams are rendered into containers
 * (progress, error, no-result, start type, suggestions, results, history) that the render methods
 * show and hide against one another. A suggestions-or-results mode, held in the view model and set
 * through setResultsVisible and setSuggestionsVisible, decides which render methods act. Add and
 * remove clicks on result rows either open a change-product dialog or change the cart, and
 * updateCartItemFor then redraws matching rows. Injection in onCreate must come before the first
 * viewModel access.
 */
package com.calleria.search.presentation.productSearch.food

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calleria.applyStatusBarColor
import com.calleria.cart.presentation.CartActivity
import com.calleria.doOnLifecycleState
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.formatPriceDecimal
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.search.databinding.FragmentProductSearchBinding
import com.calleria.search.di.ProductSearchComponents
import com.calleria.search.di.ProductSearchScreenDependencies
import com.calleria.search.presentation.common.adapter.suggestions.SuggestionsAdapterDelegateProvider
import com.calleria.search.presentation.productSearch.nonfood.adapter.SearchHistoryDiffCallback
import com.calleria.search.presentation.productSearch.nonfood.adapter.createSearchHistoryAdapterDelegate
import com.calleria.setShimmerVisible
import com.calleria.setStatusBarColor
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.AnimatedCounterView
import com.calleria.ui.components.CounterView
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.bind
import com.calleria.ui.components.showInfo
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.dpToPx
import com.calleria.utils.getColorCompat
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.hide
import com.calleria.utils.hideKeyboard
import com.calleria.utils.lazyNone
import com.calleria.utils.openFragment
import com.calleria.utils.setLightStatusBar
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.show
import fragment.binding.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.ui.showReplaceCartAlert
import com.obnerel.albevo.core.cart.ui.showSimpleAlertDelete
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType as MerchantPageSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded.Params.SourceType as ProductAddedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType as ProductDeletedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed.Params.SourceType as ProductPageSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.account.adapter.MixedItemAdapter
import app.cart.CartAction
import app.cart.CartDiff
import app.cart.CartSummary
import app.cart.util.hasPromo
import app.cart.util.isSameProduct
import app.cart2.ProductIds
import app.checkout2.DeliveryViewState
import app.fee.DeliveryBannerState
import app.fee.DeliveryFeeAction
import app.fee.OrderProgressAction
import app.featureflags4.MerchantSearchSuggestionFlagState
import app.result2.Result2
import cart.panel.CartPanelData
import cart.panel.GroupOrderCartButtonInfo
import history.model.HistoryItem
import suggestions.ListItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Provider
import v4.R

class ProductSearchFragment : Fragment(R.layout.fragment_product_search), ProductSearchCallbacks {

    private val binding by viewBinding(FragmentProductSearchBinding::bind)

    /**
     * The factory ignores modelClass and returns whatever the injected provider yields. The view
     * model can therefore only be created after inject(this) has set viewModelProvider; touching
     * viewModel earlier throws UninitializedPropertyAccessException from the lateinit field.
     */
    private val viewModel: ProductSearchViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelProvider.get() as T
            }
        }
    }

    /**
     * Ids from these arguments feed both setParams and retry. isPrime switches theming and row
     * styling, and searchText pre-fills the bar.
     */
    private val navArgs: ProductSearchFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelProvider: Provider<ProductSearchViewModel>

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var userStore: UserStore

    /**
     * The fragment passes itself to createAdapterDelegates, so taps on suggestions come back
     * through the ProductSearchCallbacks overrides below.
     */
    @Inject
    lateinit var suggestionsAdapterProvider: SuggestionsAdapterDelegateProvider

    /**
     * Held by the fragment rather than the view, so one instance is reused if the view is
     * recreated. renderSearchSuggestions writes its items directly.
     */
    private val suggestionsAdapter by lazyNone {
        MixedItemAdapter(suggestionsAdapterProvider.createAdapterDelegates(this))
    }

    /**
     * Tapping a history row records HISTORY_RESULTS as the search type before the row text is put
     * into the bar, so the type is already set for whatever search follows. The second callback
     * persists the row for the current merchant.
     */
    private val searchHistoryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
            SearchHistoryDiffCallback(),
            createSearchHistoryAdapterDelegate(
                { item, _ ->
                    viewModel.setSearchType(SearchType.HISTORY_RESULTS)
                    setSearchText(item.text)
                },
                { item -> saveHistoryItem(item) },
            ),
        )
    }

    /**
     * Read once per fragment instance, so a flag change only takes effect when the fragment is
     * recreated.
     */
    private val isMerchantSearchFeature by lazyNone {
        featureManager.getFeature<MerchantSearchSuggestionFlagState>().isEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dependencies are looked up by class in the host's component map. The cast throws if
        // the entry is absent or of another type.
        ProductSearchComponents.factory()
            .create(
                getComponentDependencies()[ProductSearchScreenDependencies::class.java]
                    as ProductSearchScreenDependencies,
            )
            .inject(this)
        // super.onCreate runs after injection, and setParams runs after both, because setParams is
        // the first viewModel access and needs viewModelProvider.
        super.onCreate(savedInstanceState)
        viewModel.setParams(navArgs.menuId, navArgs.merchantName, navArgs.merchantId, navArgs.businessUnitId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so it is detached here together with the cart panel.
        // The fragment itself can live on without a view, for example while it sits on the back
        // stack.
        viewModel.detach()
        binding.cartPanel.release()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the cart or merchant activities started by
        // handleCartType.
        viewModel.syncCart()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onScreenStop, so the view model is told exactly when the screen enters and
        // leaves the started state.
        viewModel.onScreenStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onScreenStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls write the same suggestions mode, equal to the flag. With the flag on, the
        // screen opens in suggestions mode with the results list hidden; with it off, it opens in
        // results mode.
        setResultsVisible(!isMerchantSearchFeature)
        setSuggestionsVisible(isMerchantSearchFeature)

        binding.productSearchBar.apply {
            setOnTextChangedListener(::onSearchTextChanged)
            setOnBackButtonClickListener { viewModel.onBackClick() }
            setSearchHint(R.string.search_hint)
            // The search button submits whatever is in the bar, and startSearch ignores blank
            // text.
            setOnSearchButtonClickListener { startSearch(binding.productSearchBar.getSearchText()) }
        }

        initCartPanel()
        initResultRecyclerViews()
        initObservers()
        initSearchHistory()

        // Prime screens get the merchant theme, which sets the status bar itself. All other
        // screens get the default status-bar colour.
        if (navArgs.isPrime) applyMerchantTheme(view) else {
            setStatusBarColor(R.color.status_bar)
        }

        // Only a non-empty argument pre-fills the bar, with the cursor placed at the end. Null or
        // empty leaves the bar blank.
        navArgs.searchText?.let { term ->
            if (term.isNotEmpty()) binding.productSearchBar.setTextWithSelectionEnd(term)
        }

        // The coroutine belongs to the view lifecycle, so destroying the view during the
        // one-second delay cancels the keyboard request. After the delay the request is handed to
        // doOnLifecycleState with RESUMED.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000L)

            // The bar is captured before the callback, so the callback holds the view itself
            // rather than reading binding when it fires.
            val searchBar = binding.productSearchBar
            this@ProductSearchFragment.doOnLifecycleState(Lifecycle.State.RESUMED) {
                searchBar.showKeyboard(true)
            }
        }

        // Both keys lead to the same refresh, because onChangeProductResult only forwards to
        // onRootProductResult.
        setFragmentResultListener("root_product_page_result_key", ::onRootProductResult)
        setFragmentResultListener("change_product_result_key", ::onChangeProductResult)

        // Popular searches are scoped to the category argument. Retry re-sends the same ids from
        // the arguments, so a failed load is repeated with unchanged parameters.
        viewModel.loadPopularSearches(navArgs.categoryId)
        binding.errorContainer.setOnActionButtonClickListener {
            viewModel.retry(
                navArgs.menuId,
                navArgs.merchantName,
                navArgs.merchantId,
                navArgs.businessUnitId,
                navArgs.categoryId,
            )
        }

        renderPopularSearch()
    }

    override fun onSuggestionClick(title: String) = viewModel.selectSuggestion(title)

    override fun onCategorySuggestionClick(title: String, position: Int, count: Int) =
        viewModel.selectCategorySuggestion(title, position)

    /**
     * Showing the start container first hides progress, error, no-result and suggestions, so it
     * never appears beside them. Hiding it leaves those views as they are.
     */
    private fun setStartTypeVisible(isVisible: Boolean) = with(binding) {
        if (isVisible) {
            progress.hide()
            errorContainer.hide()
            noResultContainer.hide()
            suggestionsRecyclerView.hide()
        }

        startTypeContainer.isVisible = isVisible
    }

    /**
     * Returns whether the item was added in place. When the change-product dialog opens instead,
     * it returns false, and the row counter then re-syncs from the item instead of showing a new
     * total.
     */
    private fun handleAddClick(
        item: MenuData,
        sourceType: String = ProductAddedSourceType.IN_MERCHANT_SEARCH.toString(),
    ): Boolean {
        return if (viewModel.shouldOpenChangeProductOnAdd(item)) {
            hideKeyboard()
            openChangeProductDialog(item.id, sourceType)

            false
        } else {
            addOrSelectItem(item, sourceType)
        }
    }

    /**
     * Mirrors handleAddClick. It returns true only after removing the item and redrawing its row,
     * and false when the change-product dialog takes over.
     */
    private fun onDeleteClick(item: MenuData): Boolean {
        return if (viewModel.shouldOpenChangeProductOnDelete(item)) {
            hideKeyboard()
            openChangeProductDialog(item.id, ProductAddedSourceType.IN_MERCHANT_SEARCH.toString())

            false
        } else {
            viewModel.removeFromCart(item)
            updateCartItemFor(item.productKey)

            true
        }
    }

    /**
     * Navigation events come from the view model as a flow. Each branch maps one action to a
     * screen change.
     */
    private fun handleNavigation(action: ProductSearchAction) {
        when (action) {
            is ProductSearchAction.SetTitle -> startSearch(action.title)

            is ProductSearchAction.SelectPosition -> openCategory(action.position)

            ProductSearchAction.ToBack -> findNavController().popBackStack()
            is ProductSearchAction.Search -> {
                // The search type is set before startSearch so it is in place for the search that
                // follows. The popular-terms panel is hidden afterwards because a term has now
                // been used.
                viewModel.setSearchType(SearchType.POPULAR_RESULTS)
                startSearch(action.term)
                binding.popularSearchView.isVisible = false
            }
        }
    }

    private fun initCartPanel() = with(binding.cartPanel) {
        // Both lists get the panel height as bottom padding, so their last rows can scroll clear
        // of the cart panel.
        this.setPanelHeightListener { height ->
            binding.resultsRecycleView.updatePadding(bottom = height)
            binding.suggestionsRecyclerView.updatePadding(bottom = height)
        }
        this.setOnCartButtonScrollListener(viewModel::setCartPanelVisibility)
        this.setOnGoToCartClickListener(::handleCartType)
        this.setOnDeliveryFeePanelClickListener(::openDeliveryFeeInfo)
        // The view model builds the action from the activity. showOrderInfo only acts on
        // ShowOrderInfo.
        this.setOnOrderProgressClickListener {
            showOrderInfo(viewModel.getOrderProgressAction(requireActivity()))
        }
    }

    private fun renderPopularSearch() {
        binding.popularSearchView.setOnTermClick(viewModel::onPopularTermClick)
        binding.popularSearchView.setPrime(navArgs.isPrime)
        // Collection follows the view lifecycle, so each recreated view re-attaches to the
        // popular-searches stream.
        viewModel.popularSearches.collectWithLifecycle(viewLifecycleOwner.lifecycle) {
            binding.popularSearchView.setState(it)
        }
    }

    /**
     * Does nothing when history is disabled. Loading shows the container with the shimmer but
     * hides the list. Failure hides both the shimmer and the container.
     */
    private fun renderSearchHistory(state: Result2<List<HistoryItem>>) = with(binding) {
        if (!viewModel.isSearchHistoryEnabled) return@with

        if (state is Result2.Loading) {
            containerSearchHistory.isVisible = true
            layoutSearchHistory.root.isVisible = false
            loadingShimmer.root.setShimmerVisible(true)
        }

        if (state is Result2.Success) {
            val history = state.data
            val hasHistory = history.isNotEmpty()

            // The container needs both stored items and an empty bar. With two items and "pi"
            // typed, the container stays hidden while the list root is marked visible, so it
            // appears once the bar is cleared.
            val showHistoryContainer =
                hasHistory && binding.productSearchBar.getSearchText().isEmpty()
            containerSearchHistory.isVisible = showHistoryContainer
            layoutSearchHistory.root.isVisible = hasHistory
            loadingShimmer.root.setShimmerVisible(false)
            layoutSearchHistory.searchHistoryClearAll.isVisible = true

            searchHistoryAdapter.items = history

            // The start container shows only without history and outside suggestions mode. For
            // example, an empty list in results mode gives true.
            setStartTypeVisible(!(hasHistory || viewModel.isSuggestionsMode))
        }

        if (state is Result2.Failure) {
            loadingShimmer.root.setShimmerVisible(false)
            containerSearchHistory.isVisible = false
        }
    }

    /**
     * Acts only in suggestions mode. A null value, meaning nothing has been emitted, is ignored.
     */
    private fun renderSearchSuggestions(state: Result2<List<ListItem>>?) {
        if (!viewModel.isSuggestionsMode) return
        if (state == null) return

        when (state) {
            is Result2.Loading -> with(binding) {
                errorContainer.hide()
                noResultContainer.hide()
                startTypeContainer.hide()
                suggestionsRecyclerView.hide()
                progress.show()
            }

            is Result2.Failure -> showQueryResults(state.message.orEmpty())

            is Result2.Success -> with(binding) {
                progress.hide()
                errorContainer.hide()
                startTypeContainer.hide()

                val query = productSearchBar.getSearchText()

                if (state.data.isNotEmpty()) {
                    noResultContainer.hide()
                    suggestionsRecyclerView.show()
                    suggestionsAdapter.items = state.data
                } else {
                    suggestionsRecyclerView.hide()
                    // An empty suggestion list means different things. With an empty query the
                    // start container shows; with text typed, the no-result container shows.
                    if (query.isEmpty()) startTypeContainer.show() else noResultContainer.show()
                }
            }

            else -> setStartTypeVisible(!viewModel.isSearchHistoryEnabled)
        }
    }

    private fun initObservers() = with(viewModel) {
        searchResults.observe(viewLifecycleOwner) { results ->
            if (results.query == binding.productSearchBar.getSearchText()) {
                renderResults(results)
            }
        }
        // Each cart diff refreshes the cart and redraws the changed rows.
        cartState.observe(viewLifecycleOwner, ::applySearchResult)
        cartPanelData.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::updateCartPanel)

        navigationEvents
            .collectWithLifecycle(viewLifecycleOwner.lifecycle, ::handleNavigation)

        searchHistory
            .collectWithLifecycle(viewLifecycleOwner.lifecycle, ::renderSearchHistory)

        startTypeVisibility
            .collectWithLifecycle(viewLifecycleOwner.lifecycle, ::setStartTypeVisible)

        deliveryBannerState.observe(viewLifecycleOwner, ::updateCartItem)

        merchant
            .observe(viewLifecycleOwner) { viewModel.refreshCart(requireActivity()) }

        checkoutState.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::renderCartPanel)

        suggestions
            .collectWithLifecycle(viewLifecycleOwner.lifecycle, ::renderSearchSuggestions)

        startTypeVisibility
            .collectWithLifecycle(viewLifecycleOwner.lifecycle, ::setStartTypeVisible)

        // A non-empty message shows the error container, and an empty one hides it.
        errorMessage.observe(viewLifecycleOwner) { showQueryResults(it) }
    }

    /**
     * History entries are stored per merchant id.
     */
    private fun saveHistoryItem(item: HistoryItem) =
        viewModel.saveSearchHistoryItem(navArgs.merchantId, item)

    private fun setSearchText(text: String) =
        binding.productSearchBar.setTextWithSelectionEnd(text)

    private fun initResultRecyclerViews() {
        // Builds the row delegate for result items. Click, add, delete and count behaviour come in
        // as functions, so the rows hold no cart logic of their own.
        fun searchResultAdapterDelegate(
            itemClickedListener: (MenuData) -> Unit,
            addBtnListener: (MenuData) -> Boolean,
            deleteBtnListener: (MenuData) -> Boolean,
            countInit: (MenuData) -> Int,
            isPrime: Boolean,
        ): AdapterDelegate<List<MenuData>> =
            adapterDelegate<MenuData, MenuData>(R.layout.item_search_product) {
                val productImage = findViewById<ShapeableImageView>(R.id.product_image)
                val promoIcon = findViewById<TextView>(R.id.promo_icon)
                val productName = findViewById<TextView>(R.id.product_name)
                val productDesc = findViewById<TextView>(R.id.product_desc)
                val vCounter = findViewById<CounterView>(R.id.v_counter)
                val counterContainer = findViewById<AnimatedCounterView>(R.id.counter_container)
                val greyOut = findViewById<View>(R.id.grey_out)
                val container = findViewById<ConstraintLayout>(R.id.container)
                val statusGroup = findViewById<Group>(R.id.status_group)

                bind {
                    // A failed image request must not break binding the row
                    try {
                        Glide.with(productImage)
                            .load(item.images.firstOrNull())
                            .diskCacheStrategy(DiskCacheStrategy.c)
                            .t0(RoundedCorners(dpToPx(16)))
                            .into(productImage)
                    } catch (_: Throwable) {
                    }

                    promoIcon.isVisible = item.hasPromo()

                    productName.text = item.name
                    productDesc.text = item.description
                    // The description line is hidden when the text is null or blank.
                    productDesc.isVisible = item.description.isNullOrBlank()
                        .not()
                    // Items that cannot be added are greyed out and disabled. Further down, they
                    // show the status group instead of the counter.
                    greyOut.isVisible = !item.isCanAdd
                    container.isEnabled = item.isCanAdd
                    itemView.setOnClickListener {
                        itemClickedListener(
                            item,
                        )
                    }

                    // Prime styling is applied while binding, only when isPrime is set.
                    if (isPrime) {
                        productName.setTextColor(getColor(R.color.prime_text))
                        vCounter.applyPrimeStyle()
                    }

                    if (item.isCanAdd) {
                        vCounter.visibility = View.VISIBLE
                        statusGroup.visibility = View.GONE

                        vCounter.bind(
                            data = item,
                            onAddItemClicked = { data ->
                                val isAdded = addBtnListener(data)

                                if (data.additionalRequired == 0 && isAdded) {
                                    counterContainer.setCount(
                                        count = data.position,
                                        text = data.price
                                            .times(data.position)
                                            .formatPriceDecimal(context),
                                    )
                                }

                                if (!isAdded) vCounter.updateCount(data)
                            },
                            onQtyIncreased = { menu, i ->
                                addBtnListener(menu).also {
                                    // i is the quantity reported by the counter, and the total is
                                    // its product with price. The total updates only when the add
                                    // succeeded and the item has no required extras.
                                    if (it && menu.additionalRequired == 0)
                                        counterContainer.setCount(
                                            count = i,
                                            text = menu.price.times(i).formatPriceDecimal(context),
                                        )
                                }
                            },
                            onQtyDecreased = { menu, i ->
                                deleteBtnListener(menu).also {
                                    // The decreased total updates only when the delete went
                                    // through. It returns false when the change-product dialog
                                    // opened instead.
                                    if (it) {
                                        counterContainer.setCount(
                                            count = i,
                                            text = menu.price.times(i).formatPriceDecimal(context),
                                        )
                                    }
                                }
                            },
                            positionTarget = { countInit(it) },
                        )
                    } else {
                        vCounter.visibility = View.GONE
                        statusGroup.visibility = View.VISIBLE
                    }
                }

                m { counterContainer.reset() }
            }

        binding.resultsRecycleView.apply {
            adapter = ListDelegationAdapter(
                searchResultAdapterDelegate(
                    ::openProductPage,
                    ::handleAddClick,
                    ::onDeleteClick,
                    viewModel::getCartCount,
                    navArgs.isPrime,
                ),
            )
            // With no item animator, the notifyItemChanged calls from updateCartItemFor redraw
            // rows without change animations.
            itemAnimator = null
        }

        binding.suggestionsRecyclerView.adapter = suggestionsAdapter
    }

    private fun onSearchTextChanged(text: CharSequence?) {
        // Visibility uses the submitted flag as it stood before this change. If a change arrives
        // right after startSearch set the flag, results stay visible for it; clearing the flag
        // then sends later edits back to suggestions when the feature is on.
        setResultsVisible(!isMerchantSearchFeature || viewModel.isSearchSubmitted)
        setSuggestionsVisible(isMerchantSearchFeature && !viewModel.isSearchSubmitted)

        binding.popularSearchView.isVisible = text.isNullOrEmpty()

        binding.containerSearchHistory.isVisible = viewModel.isSearchHistoryEnabled && text.isNullOrEmpty()

        viewModel.setSearchSubmitted(false)

        // With the feature on, every text is searched, including empty text. With it off, blank
        // text bypasses the view model, and renderResults treats the empty query as the start
        // state.
        if (isMerchantSearchFeature) {
            viewModel.search(text.toString())
            setLoadingState(true)
        } else {
            if (text?.isNotBlank() == true) {
                viewModel.search(text.toString())
                setLoadingState(true)
            } else {
                renderResults(SearchResults("", emptyList()))
            }
        }
    }

    private fun startSearch(text: String) {
        // Blank text is ignored, so a search button tap on an empty bar does nothing.
        if (text.isBlank()) return

        setLoadingState(isLoading = true)

        setSuggestionsVisible(false)

        setResultsVisible(true)

        // The flag is set before the text is placed in the bar, so a text-change callback from
        // that update already sees a submitted search.
        viewModel.setSearchSubmitted(true)
        binding.productSearchBar.setTextWithSelectionEnd(text)
    }

    private fun addOrSelectItem(item: MenuData, sourceType: String): Boolean {
        // Only CartAction.Idle counts as added. Every other outcome returns false, so the row
        // counter does not show a new total.
        val result = viewModel.checkAddToCart(item)
        val isAdded = result is CartAction.Idle

        when {
            result is CartAction.Idle -> {
                viewModel.addToCart(
                    item,
                    DeliveryType.DELIVERY,
                    sourceType,
                    binding.productSearchBar.getSearchText(),
                )
                updateCartItemFor(item.productKey)
            }

            result is CartAction.Pending -> openProductPage(item)

            // The replace-cart alert carries the merchant info with this screen's prime flag.
            result is CartAction.MerchantSelected -> showReplaceCartAlert(
                result.merchantInfo.copy(prime = navArgs.isPrime),
            ) {
                // The summary is captured before clearCart, so rows of the products being removed
                // can still be redrawn afterwards. The add is then retried through handleAddClick,
                // which may open the change-product dialog again.
                val cartState = viewModel.cartState.value
                val summary = cartState?.summary ?: CartSummary.empty()
                viewModel.clearCart()

                handleAddClick(item, sourceType)
                updateCartItemFor(item.productKey)

                summary.productKeys().forEach {
                    updateCartItemFor(it)
                }
            }

            result is CartAction.Closed -> Unit
            // An Empty result shows the delete alert and adds nothing.
            result is CartAction.Empty -> showSimpleAlertDelete()
        }

        return isAdded
    }

    private fun openProductPage(item: MenuData) {
        val productPageSpec = ProductPageSpec(
            merchantId = item.merchantId,
            productId = item.id,
            contextSourceId = ProductPageSourceType.IN_MERCHANT_SEARCH.toString(),
            isEditMode = false,
            prime = navArgs.isPrime,
            saveSearch = binding.productSearchBar.getSearchText(),
        )

        // The current query is saved with the merchant's business unit id, or an empty string when
        // no merchant has been loaded.
        viewModel.saveSearch(
            binding.productSearchBar.getSearchText(),
            viewModel.merchant.value?.businessUnitId.orEmpty(),
        )

        val destination = ProductSearchFragmentDirections.actionToProductPage(productPageSpec)

        findNavController().openFragment(destination)
    }

    private fun openChangeProductDialog(productId: Int, sourceType: String) {
        // The dialog spec carries the add source type and the delete source type, both for
        // in-merchant search.
        findNavController().openFragment(
            ProductSearchFragmentDirections.actionToChangeProduct(
                ChangeProductDialogSpec(
                    productId,
                    sourceType,
                    ProductDeletedSourceType.IN_MERCHANT_SEARCH.toString(),
                ),
            ),
        )
    }

    private fun updateCartItemFor(key: ProductIds) {
        // The adapter is scanned in full and every row matching the key is redrawn, including
        // duplicates. If the adapter is missing, of another type or has null items, nothing
        // happens. Rows are cast to MenuData.
        val adapter = binding.resultsRecycleView.adapter as? ListDelegationAdapter<*>
        adapter?.items?.forEachIndexed { index, item ->
            if ((item as MenuData).isSameProduct(key)) {
                binding.resultsRecycleView.adapter?.notifyItemChanged(index)
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        // Entering loading hides every other container. Leaving loading only hides the progress
        // bar, and the render methods decide what shows next.
        if (isLoading) with(binding) {
            noResultContainer.hide()
            startTypeContainer.hide()
            suggestionsRecyclerView.hide()
            containerSearchHistory.hide()
            errorContainer.hide()
        }

        binding.progress.isVisible = isLoading
    }

    private fun openCategory(categoryId: Int) {
        // The chosen category id is handed back to the previous screen under "search_page" before
        // this screen is popped.
        setFragmentResult(
            "search_page",
            bundleOf("category_id" to categoryId),
        )
        findNavController().popBackStack()
    }

    /**
     * The text only decides visibility and is not put into any view. Non-empty text shows the
     * error container alone, and empty text hides only the error container.
     */
    private fun showQueryResults(text: String) = with(binding) {
        if (text.isNotEmpty()) {
            progress.hide()
            noResultContainer.hide()
            startTypeContainer.hide()
            suggestionsRecyclerView.hide()
            containerSearchHistory.hide()
        }

        errorContainer.isVisible = text.isNotEmpty()
    }

    private fun setResultsVisible(isVisible: Boolean) {
        // The two are kept inverse: showing results turns suggestions mode off, and hiding them
        // turns it on.
        viewModel.setSuggestionsMode(!isVisible)
        binding.resultsRecycleView.isVisible = isVisible
    }

    private fun setSuggestionsVisible(isVisible: Boolean) {
        // Suggestions mode can only be on when the feature flag is. Showing suggestions replays
        // the latest stored value through renderSearchSuggestions rather than waiting for a new
        // emission.
        viewModel.setSuggestionsMode(isMerchantSearchFeature && isVisible)
        if (isVisible) renderSearchSuggestions(viewModel.suggestions.value) else {
            binding.errorContainer.isVisible = false
            binding.startTypeContainer.isVisible = false
            binding.suggestionsRecyclerView.isVisible = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun renderResults(state: SearchResults<MenuData>) {
        // Skipped in suggestions mode, so results and suggestions never render over each other.
        if (viewModel.isSuggestionsMode) return

        binding.progress.isVisible = false

        when {
            // Order matters. Empty items with a query mean no results. Any empty query goes to the
            // start case, and items with a query replace the whole list.
            state.items.isEmpty() && state.query.isNotEmpty() -> {
                binding.resultsRecycleView.hide()
                binding.noResultContainer.show()
            }

            state.query.isEmpty() -> {
                binding.resultsRecycleView.hide()
                binding.noResultContainer.hide()
                // The start container shows only when no error, history list, shimmer or
                // suggestions mode is occupying the screen.
                binding.startTypeContainer.isVisible = !binding.errorContainer.isVisible &&
                    !binding.layoutSearchHistory.root.isVisible &&
                    !binding.loadingShimmer.root.isVisible &&
                    !viewModel.isSuggestionsMode
            }

            else -> {
                binding.noResultContainer.hide()

                @Suppress("UNCHECKED_CAST")
                val adapter = binding.resultsRecycleView.adapter as? ListDelegationAdapter<List<MenuData>>
                adapter?.let {
                    it.items = state.items
                    // The full list is replaced, so every row is redrawn.
                    it.notifyDataSetChanged()
                }

                binding.resultsRecycleView.show()
            }
        }
    }

    private fun initSearchHistory() = with(binding) {
        layoutSearchHistory.searchHistoryRecyclerView.adapter = searchHistoryAdapter

        layoutSearchHistory.searchHistoryClearAll.setOnSafeClickListener {
            viewModel.clearSearchHistory(navArgs.merchantId)
        }

        // The history list starts hidden, and only a successful history load shows it.
        layoutSearchHistory.root.isVisible = false
    }

    private fun onRootProductResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // API 33 and later use the typed getParcelable, while older versions use the deprecated
        // call with a safe cast.
        val menuData = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("menu_data", MenuData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("menu_data") as? MenuData
        }

        // The returned product's row is redrawn, then every product in the cart summary, then the
        // cart is synced. Missing menu_data still redraws the summary rows.
        menuData?.let { updateCartItemFor(it.productKey) }

        val summary = viewModel.cartState.value?.summary ?: CartSummary.empty()
        summary.productKeys().forEach {
            updateCartItemFor(it)
        }

        viewModel.syncCart()
    }

    private fun onChangeProductResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        onRootProductResult(requestKey, bundle)
    }

    private fun renderCartPanel(state: DeliveryViewState) = with(binding.cartPanel) {
        render(state)
    }

    private fun updateCartPanel(value: CartPanelData) {
        binding.cartPanel.setCartData(value)
    }

    private fun updateCartItem(value: DeliveryBannerState) {
        binding.cartPanel.setDeliveryBanner(value)
    }

    private fun applySearchResult(diff: CartDiff) {
        // The cart is refreshed first, then only the products listed in the diff changes are
        // redrawn.
        viewModel.refreshCart(requireActivity())

        val updates = diff.changes.productKeys
        updates.forEach { item -> updateCartItemFor(item) }
    }

    private fun handleCartType(info: GroupOrderCartButtonInfo) {
        // A single cart that is a group order opens that merchant's page. Any other single cart
        // opens the cart activity, and a multi cart opens ValvabexActivity.
        when (info.cartType) {
            CartType.SINGLE -> if (info is GroupOrderCartButtonInfo.GroupOrder) {
                startActivity(
                    MerchantPageActivity.newIntent(
                        requireContext(),
                        info.merchantId,
                        MerchantPageSourceType.GROUP_ORDER_CART_BUTTON,
                    ),
                )
            } else startActivity(CartActivity.newIntent(requireContext()))

            CartType.MULTI -> startActivity(
                ValvabexActivity.newIntent(requireContext()),
            )
        }
    }

    private fun openDeliveryFeeInfo(action: DeliveryFeeAction) {
        // Only ShowInfo navigates, and any other action is ignored. showOrderInfo below follows
        // the same rule for ShowOrderInfo.
        if (action is DeliveryFeeAction.ShowInfo) {
            findNavController().openFragment(
                ProductSearchFragmentDirections.actionToDeliveryFeeInfo(
                    DeliveryFeeInfoScreenSpec(action.deliveryFee.info),
                ),
            )
        }
    }

    private fun showOrderInfo(action: OrderProgressAction) {
        if (action is OrderProgressAction.ShowOrderInfo) {
            OrderInfoDialog().showInfo(
                parentFragmentManager,
                action.title,
                action.subtitle,
                action.description,
                action.details,
            )
        }
    }

    /**
     * Recolours the root, status bar, search bar, error and no-result containers, start title and
     * cart panel with the prime palette.
     */
    private fun applyMerchantTheme(view: View) = with(binding) {
        if (navArgs.isPrime) {
            val backgroundColor = getColorCompat(R.color.prime_background)
            val contentColorRes = R.color.prime_text
            val contentColor = getColorCompat(contentColorRes)
            applyStatusBarColor(view, backgroundColor)

            val window = requireActivity().window
            window.setLightStatusBar(false)

            root.setBackgroundColor(backgroundColor)
            productSearchBar.applyPrimeStyle()
            errorContainer.applyPrimeStyle()
            noResultContainer.applyPrimeStyle()
            startTypeTitle.setTextColor(contentColor)

            cartPanel.setPrimeColors(
                R.color.prime_cart_background,
                contentColorRes,
                R.color.prime_cart_accent,
                R.color.prime_cart_secondary,
            )
        }
    }

    private companion object
}

internal fun View.showKeyboard(show: Boolean) {
    if (show) {
        // Focus is requested first because showSoftInput works on the focused view. Hiding goes
        // through the window token and needs no focus.
        requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } else {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}
