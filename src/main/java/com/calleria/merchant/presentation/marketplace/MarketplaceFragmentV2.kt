/*
 * Shows the marketplace screen: a search bar, fast filters, a subcategory grid, a top list of
 * blocks and a paged list of blocks below it. Injection in onCreate must finish before the view
 * model or the adapters are first touched, because both read injected fields. The view model
 * pushes state through LiveData (stubs, top blocks, pagers, fast filters, category) and navigation
 * through eventFlow. Each renderer or dispatcher here applies one of those to the views. Both
 * lists use block delegates built by createBlockDelegates with the same view-type ids and share
 * one RecycledViewPool. Results from the sort, all-filters and tags dialogs are fed back into the
 * view model, and cart changes redraw both lists.
 */
package com.calleria.merchant.presentation.marketplace

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.Banner
import app.catalog2.MarketplaceSubcategory
import app.fee.DeliveryBannerState
import app.carousel.FallbackDelegate
import app.catalog.model.ProductItem as MarketplaceBlock
import app.cart.CartDiff
import app.cart2.ProductIds
import com.calleria.cart.presentation.CartActivity
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.merchant.presentation.dialog.allFilters.SelectedItems
import com.calleria.merchant.presentation.marketplace.tags.model.TagsSelectionResult
import com.calleria.ui.components.expandable_grid.ExpandableGridView
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedFragment
import com.calleria.merchant.presentation.marketplace.delegate.block.MarketplaceItemDiffCallback
import com.calleria.merchant.presentation.marketplace.delegate.block.bannersBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.block.createMerchantBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.block.createMerchantListBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.block.productFeedBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.block.marketplaceStoryBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.block.popularBrandsBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.block.productsBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.productItemDelegate
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.GaldaDor
import com.calleria.merchant.presentation.marketplace.delegate.seeAllItemDelegate
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.DelegatingPagingAdapter
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateSafe
import com.calleria.utils.popTo
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.obnerel.albevo.cart_panel.ui.CartPanel
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager as DelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegationAdapter
import app.featureflags3.MarketplaceStoriesState
import databinding.FragmentMarketplaceBinding
import fragment.binding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import marketplace.state.CategoryGroupState
import marketplace.state.ContentState
import marketplace.state.ContentState2
import marketplace.state.FastFilterState
import marketplace.state.GaldaDorState
import com.albevo.uicompose.theme.AppTheme
import vectorres.DimenResources
import res.DrawableRes
import res.LayoutIds
import res.StringIds
import res.ViewIds
import javax.inject.Inject

/**
 * The marketplace screen on MarketplaceViewModelV2: the same layout and block delegates as
 * MarketplaceFragment, with the dynamic content paged through a Pager.
 */
class MarketplaceFragmentV2 : BaseCartRelatedFragment(LayoutIds.fragmentMarketplace) {

    /**
     * Both overrides read through the binding, so the base class may use them only while the
     * fragment's view exists.
     */
    override val restrictedZoneBanner: RestrictedZoneBannerView
        get() = binding.restrictedZoneBanner

    override val cartPanel: CartPanel
        get() = binding.cartPanel

    private val navArgs: MarketplaceFragmentV2Args by navArgs()

    private val binding by viewBinding(FragmentMarketplaceBinding::bind)

    /**
     * Shared by the two lists and passed into the merchant and products block delegates for their
     * carousels. Sharing is consistent because both adapters register the same view-type ids.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Scroll positions of nested carousels are kept per list. The top list's positions are never
     * cleared here, while the paged list's are cleared on every new Pager.
     */
    private val topViewState = SparseArray<Parcelable>()
    private val pagedViewState = SparseArray<Parcelable>()
    /**
     * This is the collection of the current Pager's flow. It is kept so the next Pager can cancel
     * it before collecting its own.
     */
    private var pagerJob: Job? = null
    /**
     * The listener is held so onDestroyView can remove it. The adapter is a fragment field and
     * outlives the view the listener writes to.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * The adapter is built lazily on first use, which must come after onCreate's injection.
     * createBlockDelegates reads the lateinit combinedCartUseCase and featureManager, and touching
     * them earlier throws.
     */
    private val blocksAdapter by lazyNone { DelegationAdapter(MarketplaceItemDiffCallback(), createBlockDelegates(topViewState)) }

    internal val dynamicAdapter by lazyNone { DelegatingPagingAdapter(createBlockDelegates(pagedViewState), MarketplaceItemDiffCallback()) }

    /**
     * The factory gets the navigation "spec" under the key "spec" to seed the view model's saved
     * state. It reads viewModelFactory, so the first access must also follow injection.
     */
    override val viewModel: MarketplaceViewModelV2 by viewModels {
        createSavedStateFactory(viewModelFactory, this, bundleOf("spec" to navArgs.spec))
    }

    @Inject
    lateinit var combinedCartUseCase: CartOperations

    @Inject
    lateinit var viewModelFactory: MarketplaceV2View

    @Inject
    lateinit var userStore: UserStore

    @Inject
    override lateinit var featureManager: FeatureManager

    /**
     * The activity must implement CategoriesScreenComponentHolder or this cast throws. Injection
     * runs before super.onCreate so the lateinit fields, including the overridden featureManager,
     * are set before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CategoriesScreenComponentHolder)
            .categoriesScreenComponent
            .injectMarketplaceFragmentV2(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * The view model is told on every resume, not only the first, so a location changed while the
     * screen was away is picked up.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onLocationChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // This is only the initial hint; renderCategoryState replaces it with the
            // category-specific one once a category group arrives.
            searchBar.setSearchHint(getString(StringIds.searchHint))
            searchBar.setMenuVisible(false)
            searchBar.setOnBackButtonClickListener { viewModel.onBackPressed() }
            searchBar.setOnSearchButtonClickListener { viewModel.onSearchClick() }
            fastFilters.setOnItemClickListener(viewModel::onFastFilterItemClick)
            // The Compose content collects galdaDorFlow with the view lifecycle. Any state other
            // than GaldaDorLoaded renders the buttons from an empty list.
            galdaDor.setContent {
                AppTheme {
                    val state = viewModel.galdaDorFlow.collectAsStateWithLifecycle()
                    val buttons = (state.value as? GaldaDorState.GaldaDorLoaded)?.uiState?.currentGaldaDor.orEmpty()
                    GaldaDor(buttons, { FastButtonClickReference(viewModel).invoke(it.data) }, ClearFilterReference(viewModel)::invoke, Modifier.padding(dimensionResource(DimenResources.screenPadding)))
                }
            }
            (subcategoriesGrid as ExpandableGridView<MarketplaceSubcategory>).setOnItemClickListener(SubcategoryClickReference(viewModel)::invoke)
            // Only a Progress banner carries the fee details the info dialog needs. Clicks in any
            // other banner state do nothing.
            cartPanel.setOnDeliveryFeePanelClickListener {
                if (it is DeliveryBannerState.Progress) {
                    findNavController().navigateSafe(MarketplaceV2Directions.actionToDeliveryFeeInfoDialog(DeliveryFeeInfoScreenSpec(it.deliveryFee.details)))
                }
            }
            // The top list and the paged list get the same setup: no animator, vertical layout and
            // the shared pool.
            setupList(topDynamicContentList, blocksAdapter)
            setupList(dynamicContentList, dynamicAdapter)
            // The empty-state view is configured once here. Whether it shows is decided by the
            // load state listener below.
            with(dynamicContentProblemView) {
                setProblemImage(DrawableRes.emptyContentImage)
                setProblemTitle(StringIds.emptyContentTitle)
                setProblemDescription(StringIds.emptyContentDescription)
                setActionButtonText(StringIds.emptyContentAction)
                setOnActionButtonClickListener(DynamicContentEmptyActionReference(viewModel)::invoke)
            }
            // Loaded to the end without any items: the empty state, whose button resets the filters.
            val listener: (CombinedLoadStates) -> Unit = { states ->
                val empty = states.source.refresh is LoadState.NotLoading && states.append.endOfPaginationReached && dynamicAdapter.itemCount == 0
                dynamicContentList.isGone = empty
                dynamicContentProblemViewContainer.isVisible = empty
            }
            // The listener is stored before registering so that onDestroyView can unregister
            // exactly this instance.
            loadStateListener = listener
            dynamicAdapter.addLoadStateListener(listener)
        }

        // All observers are bound to viewLifecycleOwner, so they stop with the view and are
        // re-attached on the next onViewCreated.
        viewModel.run {
            screenState.observe(viewLifecycleOwner, ::renderStubState)
            topDynamicContentLiveData.observe(viewLifecycleOwner, ::renderTopContentState)
            pagerLiveData.observe(viewLifecycleOwner, ::renderDynamicContent)
            fastFiltersLiveData.observe(viewLifecycleOwner, ::renderFastFiltersState)
            categoryLiveData.observe(viewLifecycleOwner, ::renderCategoryState)
            eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::dispatchNavigation)
        }
        // A bundle without "selectedSortingId" passes -1 to applySorting unchanged.
        setFragmentResultListener("sortProductsCode") { _, bundle -> viewModel.applySorting(bundle.getInt("selectedSortingId", -1)) }
        // If the bundle has no SelectedItems, getParcelable returns null and the result is dropped
        // without telling the view model.
        setFragmentResultListener("all_filters_screen_request_key") { _, bundle ->
            bundle.getParcelable<SelectedItems>("all_filters_screen_selected_items")?.let(viewModel::applySelectedItems)
        }
        // A missing TagsSelectionResult is likewise dropped. MarketplaceTagsFragment sends this
        // key only when the user confirms.
        setFragmentResultListener("tags_screen_request_key") { _, bundle ->
            bundle.getParcelable<TagsSelectionResult>("key_tags_selection_result")?.let(viewModel::onTagsSelectionResult)
        }
    }

    /**
     * The listener is removed before super.onDestroyView while the adapter is still reachable, and
     * the reference is cleared so a later view registers a fresh one.
     */
    override fun onDestroyView() {
        loadStateListener?.let(dynamicAdapter::removeLoadStateListener)
        loadStateListener = null
        super.onDestroyView()
    }

    /**
     * Blocked items are handled like an ordinary menu item click on the view model; blockType is
     * not used.
     */
    override fun showBlockedItemDialog(item: MenuData, blockType: MarketplaceBlockType?) {
        viewModel.onMenuItemClick(item)
    }

    /**
     * productIds is not used. Every item of both lists is rebound, so one call refreshes all cards
     * no matter which product changed.
     */
    override fun onCartItemUpdated(productIds: ProductIds) {
        blocksAdapter.notifyDataSetChanged()
        dynamicAdapter.notifyDataSetChanged()
    }

    /** Refreshes the lists for each product the cart change touched. */
    internal fun processCartUpdates(cart: CartDiff) {
        // Each entry of the diff triggers onCartItemUpdated once. For example, a diff touching 3
        // products rebinds both lists 3 times.
        cart.changes.toSequence().forEach(::onCartItemUpdated)
    }

    /** Each new Pager (filters changed) replaces the previous collection and resets saved scroll states. */
    internal fun renderDynamicContent(pager: Pager<Int, MarketplaceBlock>) {
        // Old carousel positions are dropped first, so blocks of the new Pager at the same adapter
        // positions do not restore the previous filter's scroll.
        pagedViewState.clear()
        pagerJob?.cancel()
        // collectLatest cancels an unfinished submitData when newer PagingData arrives. The view
        // lifecycle scope ends collection when the view is destroyed.
        pagerJob = viewLifecycleOwner.lifecycleScope.launch {
            pager.flow.collectLatest(dynamicAdapter::submitData)
        }
    }

    internal fun onBannerClick(banner: Banner, position: Int) {
        viewModel.onBannerClick(banner, position)
    }

    /**
     * This is the click path for products blocks; it passes null as the view model's second
     * argument.
     */
    internal fun onMarketplaceBlockClick(block: MarketplaceBlock) {
        viewModel.onMarketplaceBlockClick(block, null)
    }

    /**
     * With no item animator, the full redraws from onCartItemUpdated rebind without change
     * animations.
     */
    private fun setupList(list: RecyclerView, listAdapter: RecyclerView.Adapter<*>) {
        list.itemAnimator = null
        list.layoutManager = LinearLayoutManager(list.context)
        list.setRecycledViewPool(recycledViewPool)
        list.adapter = listAdapter
    }

    /**
     * The retry listener is set only when a ResetEvent arrives. For any other state except the two
     * checked, both stubs are hidden.
     */
    internal fun renderStubState(state: ContentState) {
        if (state is ContentState.ResetEvent) {
            binding.problemView.setOnActionButtonClickListener { viewModel.retryLoad() }
        }
        binding.loadingStub.isVisible = state is ContentState.ContentStateLoaded
        binding.problemStub.isVisible = state is ContentState.ResetEvent
    }

    /**
     * Any state other than ContentLoaded clears the top list and hides it, the same way an empty
     * block list does.
     */
    internal fun renderTopContentState(state: ContentState2) {
        val blocks = (state as? ContentState2.ContentLoaded)?.content?.blocks.orEmpty()
        blocksAdapter.setItems(blocks)
        binding.topDynamicContentList.isGone = blocks.isEmpty()
    }

    /**
     * Non-loaded states clear the chips and hide the fast filter row.
     */
    internal fun renderFastFiltersState(state: FastFilterState) {
        val filters = (state as? FastFilterState.FastFilterLoaded)?.uiState?.currentFastFilters.orEmpty()
        binding.fastFilters.setItems(filters)
        binding.fastFilters.isGone = filters.isEmpty()
    }

    /**
     * States other than CategoryGroup change nothing, so the previous hint, name and grid stay on
     * screen.
     */
    internal fun renderCategoryState(state: CategoryGroupState) {
        if (state !is CategoryGroupState.CategoryGroup) return
        binding.searchBar.setSearchHint(getString(StringIds.searchInCategoryHint, state.category.name))
        binding.categoryName.text = state.category.name
        binding.subcategoriesGrid.isGone = state.subcategories.isEmpty()
        (binding.subcategoriesGrid as ExpandableGridView<MarketplaceSubcategory>).setItems(state.subcategories, position = state.count)
    }

    /**
     * Destinations inside this graph go through navigateSafe, and the category, store and product
     * list events start other activities. Any event not matched here is ignored.
     */
    private fun dispatchNavigation(event: MarketplaceNavAction) {
        val nav = findNavController()
        when (event) {
            is MarketplaceNavAction.OpenMarketplaceV2 -> nav.navigateSafe(MarketplaceV2Directions.actionToMarketplaceFragmentV2(event.spec))
            is MarketplaceNavAction.OpenStory -> nav.navigateSafe(MarketplaceV2Directions.actionToStoryFragment(event.spec))
            is MarketplaceNavAction.OpenProductPage -> nav.navigateSafe(MarketplaceV2Directions.actionToProductFragment(event.spec))
            is MarketplaceNavAction.OpenProductList -> nav.navigateSafe(MarketplaceV2Directions.actionToMarketplaceProductListFragment(event.spec))
            is MarketplaceNavAction.OpenProductBasedSearch -> nav.navigateSafe(MarketplaceV2Directions.actionToSubcategorySearchFragment(event.spec))
            is MarketplaceNavAction.OpenTags -> nav.navigateSafe(MarketplaceV2Directions.actionToMarketplaceTagsFragment(event.spec))
            is MarketplaceNavAction.OpenChangeProduct -> nav.navigateSafe(MarketplaceV2Directions.actionToChooseProductsDialog(event.spec))
            is MarketplaceNavAction.OpenAllFilters -> nav.navigateSafe(MarketplaceV2Directions.actionToMarketplaceAllFiltersFragment(event.spec))
            is MarketplaceNavAction.OpenSortProducts -> nav.navigateSafe(MarketplaceV2Directions.actionToSortProductsDialog(event.spec))
            is MarketplaceNavAction.OpenCategoryDetail -> nav.navigateSafe(
                MarketplaceV2Directions.actionToGeneralSearchFragment(event.categoryId, event.categoryName, navArgs.spec?.marketplaceCategoryId)
            )
            is MarketplaceNavAction.OpenCategory -> startActivity(
                MerchantCategoryActivity.createBannerIntent(requireContext(), event.sourceId, event.navigatedFrom, event.position)
            )
            is MarketplaceNavAction.OpenStore -> startActivity(
                MerchantCategoryActivity.createProductListIntent(requireContext(), event.shopId, event.navigatedFrom)
            )
            is MarketplaceNavAction.OpenProductListFromSource -> startActivity(
                MerchantPageActivity.newMerchantDeliveryIntent(
                    requireContext(), event.shopId, event.sourceType, event.productCount, event.sourceName,
                    event.productViewType, event.deliveryType, event.pageLimit
                )
            )
            is MarketplaceNavAction.OpenProductsWithFilters -> startActivity(
                MerchantPageActivity.newMerchantDeliveryIntent(
                    requireContext(), event.shopId, event.sourceType, event.productCount, event.sourceName,
                    event.productViewType, event.deliveryType, event.sortOrder
                )
            )
            // The true argument is passed straight to the location dialog's direction.
            MarketplaceNavAction.ToChangeLocation -> nav.navigateSafe(MarketplaceV2Directions.actionToCategoryDeliveryLocationDialog(true))
            MarketplaceNavAction.ToRestrictedBanner -> startActivity(CartActivity.createIntent(requireContext()))
            // ToHome and Back both go through the activity's back dispatcher, so any registered
            // back callbacks run first.
            MarketplaceNavAction.ToHome, MarketplaceNavAction.Back -> requireActivity().onBackPressedDispatcher.onBackPressed()
            // Dismiss pops the back stack to the marketplace destination from ViewIds.
            MarketplaceNavAction.Dismiss -> nav.popTo(ViewIds.marketplaceDestination)
            // The scroll goes back to the start of the paged list and the app bar is expanded, so
            // the header is visible again.
            MarketplaceNavAction.ScrollToTop -> {
                binding.dynamicContentList.scrollToPosition(0)
                binding.appBar.setExpanded(true)
            }
            else -> Unit
        }
    }

    /**
     * Builds the delegate set used by both adapters. The inner manager (ids 4 and 5) renders items
     * inside product carousels and is shared by the merchant and products blocks. The outer
     * manager maps block view types 1, 2, 3, 6, 8 and 9, plus 7 when stories are enabled. The
     * feature flag is read once per adapter, so a toggle change applies only to adapters created
     * afterwards.
     */
    private fun createBlockDelegates(viewState: SparseArray<Parcelable>): DelegatesManager<List<MarketplaceBlock>> {
        val itemDelegates = DelegatesManager<List<Any>>().apply {
            addDelegate(
                4,
                productItemDelegate(
                    null, null, 3, true,
                    { viewModel.onProductClick(it) },
                    AddItemToCartFunction(this@MarketplaceFragmentV2),
                    DeleteItemFromCartFunction(this@MarketplaceFragmentV2),
                    { viewModel.getItemCount(it.product) }
                )
            )
            addDelegate(5, seeAllItemDelegate(viewModel::onMarketplaceBlockClick))
        }
        return DelegatesManager<List<MarketplaceBlock>>().apply {
            addDelegate(1, createMerchantBlockDelegate(viewModel::onMarketplaceBlockClick, itemDelegates, viewState, combinedCartUseCase, recycledViewPool))
            addDelegate(2, productsBlockDelegate(::onMarketplaceBlockClick, itemDelegates, viewState, combinedCartUseCase, recycledViewPool))
            addDelegate(3, bannersBlockDelegate(this@MarketplaceFragmentV2, BannerClickFunction(this@MarketplaceFragmentV2)))
            addDelegate(6, popularBrandsBlockDelegate(viewModel::onCategoryBrandClick))
            addDelegate(8, createMerchantListBlockDelegate(MerchantClickFunction(viewModel), MerchantListSeeAllFunction(viewModel)))
            addDelegate(9, productFeedBlockDelegate(3, 2, true, ProductFeedItemClickFunction(viewModel), AddItemToCartFunction(this@MarketplaceFragmentV2), DeleteItemFromCartFunction(this@MarketplaceFragmentV2), viewModel::getItemCount))
            // When stories are off, view type 7 has no delegate and such blocks go to the fallback
            // delegate.
            if (featureManager.getFeature<MarketplaceStoriesState>().isEnabled) {
                addDelegate(7, marketplaceStoryBlockDelegate(viewModel::onStoryClick))
            }
            // The fallback delegate takes any block type without a registered delegate, so an
            // unknown block type still gets a delegate.
            setFallbackDelegate(FallbackDelegate("MarketPlaceAdapter"))
        }
    }
}
