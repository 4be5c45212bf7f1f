/*
 * Drives a marketplace screen: an app bar header with search bar, category title, expandable
 * subcategory grid and fast filters, then a top list of blocks and a paged list of blocks below
 * it, with a cart panel on top. The view model feeds each area through LiveData that the render
 * methods apply, sends navigation actions through an event flow, and sends queued events that
 * clear saved nested-list state. Cart changes are pushed to both lists as payload notifications
 * aimed at the matching product rows only. Dependency injection must run in onCreate before the
 * view model, adapters or delegates are first touched.
 */
package com.calleria.merchant.presentation.marketplace

import app.carousel.FallbackDelegate
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.Banner
import app.catalog.model.ItemsOnlySection
import app.catalog.model.LabeledSection
import app.catalog.model.ProductItem as MarketplaceBlock
import app.cart2.ProductIds
import app.cart.util.matchesProductIds
import app.cart.CartDiff
import com.calleria.applyStatusBarColor
import com.calleria.doWhenAtLeast
import com.calleria.forefront.ForefrontActivity
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedFragment
import com.calleria.merchant.presentation.marketplace.delegate.block.MarketplaceItemDiffCallback
import com.calleria.merchant.presentation.marketplace.delegate.block.bannersBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.block.marketplaceStoryBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.block.createMerchantBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.block.popularBrandsBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.block.productsBlockDelegate
import com.calleria.merchant.presentation.marketplace.delegate.productItemDelegate
import com.calleria.merchant.presentation.marketplace.delegate.seeAllItemDelegate
import com.calleria.merchant.presentation.marketplace.tags.model.TagsSelectionResult
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.setNavigationResultListener
import com.calleria.createConfirmDialog
import com.calleria.cart.presentation.CartActivity
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.featuretoggle.getFeature
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.expandable_grid.ExpandableGridView
import com.calleria.utils.back
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dpToPx
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateSafe
import com.calleria.utils.navigateWithArgs
import com.calleria.utils.popTo
import com.google.android.material.appbar.AppBarLayout
import com.obnerel.albevo.cart_panel.ui.CartPanel
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.featuretoggle.FeatureManager
import databinding.FragmentMarketplaceBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager as DelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegationAdapter
import app.fee.DeliveryBannerState
import app.catalog2.Subcategory2 as MarketplaceSubcategory
import app.base.viewmodel.QueueObserver
import app.base.viewmodel.QueuedEvent
import app.featureflags3.MarketplaceStoriesState
import javax.inject.Inject
import kotlin.math.abs
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter as PagedDelegationAdapter
import cart.adapter.ProductItemIndexPayload as ProductItemIndex
import res.ColorIds
import res.DimenIds
import res.DrawableRes
import res.LayoutIds
import res.StringIds
import res.ViewIds
import marketplace.state.CategoryItemState
import marketplace.state.ContentEffect
import marketplace.state.ContentState
import marketplace.state.ContentState2
import marketplace.state.ErrorPlaceholder
import marketplace.state.FastFilterState
import marketplace.state.PlaceholderState
import fragment.binding.viewBinding

/**
 * Fragment that renders marketplace blocks and routes the view model's navigation actions to
 * screens and activities, with cart handling shared through BaseCartRelatedFragment.
 */
class MarketplaceFragment : BaseCartRelatedFragment(LayoutIds.fragmentMarketplace) {

    /**
     * The base cart fragment reaches these views through overrides, so binding must already exist
     * whenever it reads them, which holds only while the view is created.
     */
    override val restrictedZoneBanner: RestrictedZoneBannerView
        get() = binding.restrictedZoneBanner

    override val cartPanel: CartPanel
        get() = binding.cartPanel

    override val loading: Boolean
        get() = pendingRefresh

    /**
     * Rather than showing a dialog here, the blocked item is handed to the view model's menu-item
     * click handler; the block type is not passed on.
     */
    override fun showBlockedItemDialog(item: MenuData, blockType: MarketplaceBlockType?) {
        viewModel.onMenuItemClick(item)
    }

    private companion object

    private val navArgs: MarketplaceFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentMarketplaceBinding::bind)

    /**
     * One pool shared by both lists and handed to the block delegates, so item views of the same
     * view type can be reused across the top list, the paged list and the nested rows.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Nested view state for the blocks in the top list; it is cleared when an ErrorPlaceholder
     * event arrives.
     */
    private val productsViewState = SparseArray<Parcelable>()
    /**
     * Nested view state for the blocks in the paged list; it is cleared when a PlaceholderState
     * event arrives.
     */
    private val pagedViewState = SparseArray<Parcelable>()

    /**
     * Built on first use, which happens in setupTopContentList; the delegates it creates read
     * injected fields and the view model, so it must not be touched before onCreate has injected
     * them.
     */
    private val blocksAdapter by lazyNone {
        // Each adapter builds its own inner item manager rather than sharing one instance with the
        // other adapter.
        val blockAdapterManager = createBlockItemsAdapterDelegatesManager()
        val mainManager = createBlockAdapterDelegatesManager(
            blockItemAdapterDelegatesManager = blockAdapterManager,
            viewState = productsViewState,
            recycledViewPool = recycledViewPool
        )

        // An AsyncListDiffer-based adapter, so setItems diffs on a background thread with
        // MarketplaceItemDiffCallback and can run a callback once the new list is committed.
        DelegationAdapter(MarketplaceItemDiffCallback(), mainManager)
    }

    /**
     * Same delegate setup as blocksAdapter but paged and tied to pagedViewState, so the two lists
     * keep separate nested state while sharing the view pool.
     */
    private val pagedAdapter by lazyNone {
        val blockAdapterManager = createBlockItemsAdapterDelegatesManager()
        val mainManager = createBlockAdapterDelegatesManager(
            blockItemAdapterDelegatesManager = blockAdapterManager,
            viewState = pagedViewState,
            recycledViewPool = recycledViewPool
        )

        PagedDelegationAdapter(mainManager, MarketplaceItemDiffCallback())
    }

    /**
     * The factory gets the injected viewModelFactory plus the screen spec from navigation
     * arguments under the key "spec" as default arguments, so this must not be read before
     * injection in onCreate.
     */
    override val viewModel: MarketplaceViewModel by viewModels {
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf("spec" to spec)
        )
    }

    private val spec: MarketplaceScreenSpec
        get() = navArgs.spec

    /**
     * Value reported to the base class through the loading override.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Running app bar offset animation, kept so a new animation or onPause can cancel it.
     */
    private var appBarAnimator: ValueAnimator? = null

    @Inject
    lateinit var combinedCartUseCase: CartOperations

    @Inject
    lateinit var viewModelFactory: MarketplaceView

    @Inject
    lateinit var userStore: UserStore

    @Inject
    override lateinit var featureManager: FeatureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CategoriesScreenComponentHolder)
            .categoriesScreenComponent
            .injectMarketplaceFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        // Stops any running app bar animation when the fragment leaves the foreground; the update
        // listener also applies offsets only while the lifecycle is at least STARTED.
        appBarAnimator?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The view model is told to recheck the location on every resume, so a location changed on
        // another screen is picked up on return.
        viewModel.onLocationChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters and listeners are set up before observers are registered, so the first LiveData
        // values that arrive find the lists ready.
        initUI()
        subscribeToObservers()
        initNavigation()

        applyStatusBarColor(ColorIds.statusBar)
    }

    /**
     * Rebinds only the product rows in either list whose product matches the updated ids, using a
     * payload instead of refreshing whole blocks; a null adapter list (nothing submitted yet) is
     * skipped.
     */
    override fun onCartItemUpdated(productIds: ProductIds) {
        blocksAdapter.items?.forEachProductItem(
            predicate = { it.matchesProductIds(productIds) },
            action = { position, itemIndex ->
                notifyItemChangedWithPayload(binding.topDynamicContentList, position, itemIndex)
            }
        )

        pagedAdapter.currentList?.forEachProductItem(
            predicate = { it.matchesProductIds(productIds) },
            action = { position, itemIndex ->
                notifyItemChangedWithPayload(binding.dynamicContentList, position, itemIndex)
            }
        )
    }

    /**
     * Keeps the last paged items scrollable above the cart panel by setting bottom padding to the
     * panel height plus 16 dp in pixels; the other three paddings are kept as they are.
     */
    override fun onPanelHeightChanged(spacing: Int) {
        with(binding.dynamicContentList) {
            setPadding(paddingLeft, paddingTop, paddingRight, spacing + 16.dpToPx())
        }
    }

    /**
     * Animates the app bar behavior's top-and-bottom offset between two pixel values. Any earlier
     * animation is cancelled first, so only one runs at a time; when both values are equal it
     * stops after that cancel and nothing moves.
     */
    private fun animateAppBarOffset(from: Int, to: Int) {
        appBarAnimator?.cancel()
        if (from == to) return

        val appBarBehavior = getAppBarBehavior()
        val animator = ValueAnimator.ofInt().apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                doWhenAtLeast(Lifecycle.State.STARTED) {
                    // Each frame sets the offset on the behavior directly and then asks the app
                    // bar to lay out again so the new offset is applied.
                    appBarBehavior.setTopAndBottomOffset(animation.animatedValue as Int)
                    binding.appBar.requestLayout()
                }
            }
            setIntValues(from, to)
            duration = calculateAnimationDuration(from, to)
            start()
        }

        appBarAnimator = animator
    }

    /**
     * Duration is half a millisecond per pixel of travel, capped at 500 ms. For example, from -300
     * to 0 gives 300 * 500 / 1000 = 150 ms, while from -1200 to 0 gives 600, capped to 500.
     */
    private fun calculateAnimationDuration(from: Int, to: Int): Long {
        val offsetFactor = abs(from - to)
        val duration = 500L
        return (offsetFactor * duration / 1_000).coerceAtMost(duration)
    }

    private fun showLeaveDialog() {
        createConfirmDialog(
            title = getString(StringIds.leaveDialogTitle),
            message = getString(StringIds.leaveDialogMessage),
            positiveButtonText = getString(StringIds.leaveDialogConfirm),
            negativeButtonText = getString(StringIds.leaveDialogCancel),
            onConfirm = ::onLeaveConfirmed,
            onCancel = ::onLeaveCancelled
        ).show()
    }

    /**
     * Reports the confirmation to the view model before closing the dialog.
     */
    private fun onLeaveConfirmed(dialog: Dialog) {
        viewModel.onLeaveConfirmed()
        dialog.dismiss()
    }

    private fun onLeaveCancelled(dialog: Dialog) {
        viewModel.onLeaveCancelled()
        dialog.dismiss()
    }

    private fun navigateToStore(event: MarketplaceNavAction.OpenProductsWithFilters) {
        val context = requireContext()
        startActivity(
            MerchantPageActivity.newMerchantDeliveryIntent(
                context,
                event.shopId,
                event.sourceType,
                event.productCount,
                event.sourceName,
                event.productViewType,
                event.deliveryType,
                event.sortOrder
            )
        )
    }

    /**
     * Opens another instance of this marketplace destination with the spec carried by the event.
     */
    private fun navigateToPlaceholder(event: MarketplaceNavAction.OpenMarketplace) {
        findNavController().navigateSafe(MarketplaceFragmentDirections.toMarketplaceFragment(event.spec))
    }

    /**
     * Opens the login destination with only_login set to true in its arguments.
     */
    private fun navigateToOnlyLoginPrompt() {
        val extras = bundleOf("only_login" to true)
        findNavController().navigateWithArgs(ViewIds.loginDestination, extras)
    }

    private fun navigateToMerchantCategory(event: MarketplaceNavAction.OpenStore) {
        val context = requireContext()
        startActivity(
            MerchantCategoryActivity.createProductListIntent(
                context,
                event.shopId,
                event.navigatedFrom
            )
        )
    }

    private fun navigateToMerchantPage(event: MarketplaceNavAction.OpenProductListFromSource) {
        val context = requireContext()
        // The page limit goes where the merchant page takes the carousel position.
        startActivity(
            MerchantPageActivity.newMerchantDeliveryIntent(
                context,
                event.shopId,
                event.sourceType,
                event.productCount,
                event.sourceName,
                event.productViewType,
                event.deliveryType,
                event.pageLimit
            )
        )
    }

    private fun navigateToCategory(event: MarketplaceNavAction.OpenCategory) {
        val context = requireContext()
        startActivity(
            MerchantCategoryActivity.createBannerIntent(
                context,
                event.sourceId,
                event.navigatedFrom,
                event.position
            )
        )
    }

    private fun navigateToCartScreen() {
        startActivity(CartActivity.createIntent(requireContext()))
    }

    private fun navigateToCheckout() {
        startActivity(ValvabexActivity.createIntent(requireContext()))
    }

    private fun navigateToDetails(event: MarketplaceNavAction.OpenProductPage) {
        findNavController().navigateSafe(MarketplaceFragmentDirections.toProductFragment(event.spec))
    }

    private fun navigateToHome() {
        startActivity(Intent(requireContext(), ForefrontActivity::class.java))
    }

    private fun navigateToBanner(event: MarketplaceNavAction.OpenStory) {
        findNavController().navigateSafe(MarketplaceFragmentDirections.toStoryFragment(event.spec))
    }

    private fun navigateBack() {
        back()
    }

    private fun handleBack() {
        // When login is required and the user is not logged in, the login prompt opens instead of
        // popping back.
        if (userStore.isLoginRequired && !userStore.isLoggedIn()) {
            showLoginPrompt()
            return
        }
        navigateUp()
    }

    private fun showLoginPrompt() {
        navigateToOnlyLoginPrompt()
    }

    private fun navigateToProductList(event: MarketplaceNavAction.OpenProductList) {
        findNavController().navigateSafe(
            MarketplaceFragmentDirections.toMarketplaceProductListFragment(event.spec)
        )
    }

    private fun navigateUp() {
        // Pops the back stack to the popUpDestination entry.
        findNavController().popTo(ViewIds.popUpDestination)
    }

    private fun navigateToSearch(event: MarketplaceNavAction.OpenCategoryDetail) {
        findNavController().navigateSafe(MarketplaceFragmentDirections.toGeneralSearchFragment(event.categoryId, event.categoryName))
    }

    /**
     * Walks every block and calls action with the block's adapter position and the product's index
     * inside that block for each product that matches. Only ItemsOnlySection and LabeledSection
     * are searched; other blocks are skipped. For example, a block at position 2 whose products at
     * indexes 0 and 3 match gives action(2, 0) and then action(2, 3).
     */
    private fun List<MarketplaceBlock>.forEachProductItem(
        predicate: (MenuData) -> Boolean,
        action: (Int, Int) -> Unit
    ) {
        forEachIndexed { position, part ->
            when (part) {
                is ItemsOnlySection -> {
                    part.body.items.forEachIndexed { itemIndex, item ->
                        if (predicate(item.product)) {
                            action(position, itemIndex)
                        }
                    }
                }

                is LabeledSection -> {
                    part.body.items.forEachIndexed { itemIndex, item ->
                        if (predicate(item.product)) {
                            action(position, itemIndex)
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    private fun setupDynamicContentList() {
        with(binding.dynamicContentList) {
            // With no item animator, payload rebinds and list updates apply at once, without the
            // default change animation flickering the rows.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            // Setting the shared pool before the adapter lets this list take views recycled by the
            // other list.
            setRecycledViewPool(recycledViewPool)
            adapter = pagedAdapter
        }
    }

    private fun setupTopContentList() {
        with(binding.topDynamicContentList) {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            setRecycledViewPool(recycledViewPool)
            adapter = blocksAdapter
        }
    }

    private fun initUI() {
        with(binding) {
            with(searchBar) {
                setSearchHint(getString(StringIds.searchHint))
                setMenuVisible(false)
                setOnBackButtonClickListener {
                    viewModel.onBackClick()
                }
                setOnSearchButtonClickListener {
                    viewModel.openCategoryScreen()
                }
            }
        }

        // Both clicks go straight to view model handlers; the grid click is set through the typed
        // subcategoriesGrid property.
        subcategoriesGrid.setOnItemClickListener(viewModel::onSubcategoryClick)

        binding.fastFilters.setOnItemClickListener(viewModel::onFastFilterItemClick)

        setupTopContentList()
        setupDynamicContentList()
        setupCartPanel()
    }

    private fun initNavigation() {
        // Navigation events are collected under the view lifecycle, so they are handled only
        // while it is active.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { event ->
            when (event) {
                is MarketplaceNavAction.Back -> navigateBack()
                is MarketplaceNavAction.OpenCategory -> navigateToCategory(event)
                is MarketplaceNavAction.OpenStore -> navigateToMerchantCategory(event)
                is MarketplaceNavAction.OpenStory -> navigateToBanner(event)
                is MarketplaceNavAction.OpenProductList -> navigateToProductList(event)
                is MarketplaceNavAction.OpenProductPage -> navigateToDetails(event)
                is MarketplaceNavAction.OpenCategoryDetail -> navigateToSearch(event)
                is MarketplaceNavAction.OpenProductListFromSource -> navigateToMerchantPage(event)
                is MarketplaceNavAction.OpenProductsWithFilters -> navigateToStore(event)
                is MarketplaceNavAction.OpenMarketplace -> navigateToPlaceholder(event)
                is MarketplaceNavAction.OpenTags ->
                    findNavController().navigateSafe(MarketplaceFragmentDirections.toMarketplaceTagsFragment(event.spec))
                is MarketplaceNavAction.OpenChangeProduct ->
                    findNavController().navigateSafe(MarketplaceFragmentDirections.toChooseProductsDialog(event.spec))
                // These actions are compared as singleton objects, while the branches above match
                // by type. Unlisted actions are ignored.
                MarketplaceNavAction.ToChangeLocation ->
                    findNavController().navigateSafe(MarketplaceFragmentDirections.toCategoryDeliveryLocationDialog(true))
                MarketplaceNavAction.ToHome -> navigateToOnlyLoginPrompt()
                MarketplaceNavAction.ToRestrictedBanner -> navigateToCartScreen()
                MarketplaceNavAction.Dismiss -> findNavController().popTo(ViewIds.marketplaceDestination)
                // Scrolls the paged list back to its first block and expands the app bar so the
                // header shows again.
                MarketplaceNavAction.ScrollToTop -> {
                    binding.dynamicContentList.scrollToPosition(0)
                    binding.appBar.setExpanded(true)
                }
                else -> Unit
            }
        }
    }

    private fun subscribeToObservers() {
        viewModel.run {
            // Every observer is bound to viewLifecycleOwner, so it stops when the view is
            // destroyed and is registered again on the next onViewCreated.
            filtersStateLiveData.observe(viewLifecycleOwner) { renderDynamicContentState(state = it) }
            topContentLiveData.observe(viewLifecycleOwner) { renderTopContentState(state = it) }
            categoryLiveData.observe(viewLifecycleOwner) { renderSearchState(state = it) }
            productsLiveData.observe(viewLifecycleOwner) { submitPagedList(items = it) }
            fastFiltersStateLiveData.observe(viewLifecycleOwner) { renderFastFiltersState(state = it) }
            loadingStateLiveData.observe(viewLifecycleOwner) { renderStubState(state = it) }
            getCartState().observe(viewLifecycleOwner, ::applyCartStateToLists)
        }

        // Queued events only reset saved nested-list state here; event types not listed are
        // ignored.
        viewModel.events.observe(viewLifecycleOwner, object : QueueObserver() {
            override fun handle(event: QueuedEvent) {
                when (event) {
                    is ErrorPlaceholder -> productsViewState.clear()
                    is PlaceholderState -> pagedViewState.clear()
                }
            }
        })

        // Subscribe to tag screen selection result

        setNavigationResultListener(
            "tags_screen_request_key",
            ViewIds.marketplaceDestination
        ) { resultBundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the typed getParcelable is used; below that the untyped call
                // is used with a safe cast, so a missing value or one of another type gives null
                // and onTagsSelected is not called.
                resultBundle.getParcelable(
                    "key_tags_selection_result",
                    TagsSelectionResult::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                resultBundle.getParcelable<Parcelable>("key_tags_selection_result") as? TagsSelectionResult
            }
            result?.let(viewModel::onTagsSelected)
        }

        // Subscribe to restricted zone bottom sheet action

        setNavigationResultListener(
            "restricted_zone_bottom_sheet_action",
            ViewIds.marketplaceDestination
        ) { viewModel.onLocationChanged() }
    }

    private fun setupCartPanel() {
        // The delivery fee info dialog opens only when the banner is in the Progress state, using
        // that state's fee details; clicks in any other state do nothing.
        cartPanel.setOnDeliveryFeePanelClickListener {
            if (it is DeliveryBannerState.Progress) {
                findNavController().navigateSafe(
                    MarketplaceFragmentDirections.toDeliveryFeeInfoDialog(DeliveryFeeInfoScreenSpec(it.deliveryFee.details))
                )
            }
        }
    }

    /**
     * Applies the top-block state. Loaded content fills and shows the top list, and empty content
     * clears the adapter and hides the list.
     */
    internal fun renderTopContentState(state: ContentState2) {
        when (state) {
            is ContentState2.ContentLoaded -> {
                val blocks = state.content.blocks

                if (state.isExpanded) {
                    // The current offset is read before the new blocks are submitted, so the
                    // animation starts from where the app bar was; it runs in the commit callback,
                    // after the new list has been applied.
                    val offset = getAppBarBehavior().topAndBottomOffset
                    val collapseOffset = calculateCollapseOffset()
                    blocksAdapter.setItems(blocks) {
                        animateAppBarOffset(
                            from = offset,
                            to = collapseOffset
                        )
                    }
                } else {
                    blocksAdapter.setItems(blocks)
                }
                binding.topDynamicContentList.isVisible = true
            }

            is ContentState2.ContentEmpty -> {
                blocksAdapter.setItems(emptyList())
                binding.topDynamicContentList.isGone = true
            }
        }
    }

    /**
     * Assumes the app bar sits in a CoordinatorLayout with an AppBarLayout.Behavior; either cast
     * throws ClassCastException if not.
     */
    private fun getAppBarBehavior(): AppBarLayout.Behavior {
        val layoutParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        return layoutParams.behavior as AppBarLayout.Behavior
    }

    /**
     * Offset that scrolls the header out of view while keeping half of the remaining toolbar
     * height. For example, a toolbar container of 200 px, a search bar of 56 and filters of 48
     * give 96, half of that is 48, and a header of 300 gives -(300 - 48) = -252.
     */
    private fun calculateCollapseOffset(): Int {
        val actionBarsHeight = binding.run {
            toolbarContainer.height - searchBar.height - fastFilters.height
        }
        val headerContentSize = binding.header.height
        val centeredOffset = actionBarsHeight / 2
        return -(headerContentSize - centeredOffset)
    }

    /**
     * Only CategoryItem is handled; any other state leaves the header unchanged.
     */
    internal fun renderSearchState(state: CategoryItemState) {
        val subcategoriesGrid = subcategoriesGrid

        when (state) {
            is CategoryItemState.CategoryItem -> binding.run {
                searchBar.setSearchHint(getString(StringIds.searchInCategoryHint, state.category.name))
                categoryName.text = state.category.name

                // The grid receives the state's count as its position argument together with the
                // items.
                subcategoriesGrid.setItems(state.subcategories, position = state.count)

                // Bottom padding of the category name depends on whether the grid is shown, and
                // the grid is hidden when there are no subcategories.
                if (state.subcategories.isNotEmpty()) {
                    categoryName.setPadding(
                        categoryName.paddingLeft,
                        categoryName.paddingTop,
                        categoryName.paddingRight,
                        resources.getDimensionPixelSize(DimenIds.categoryNameBottomPaddingWithGrid),
                    )
                    subcategoriesGrid.isVisible = true
                } else {
                    categoryName.setPadding(
                        categoryName.paddingLeft,
                        categoryName.paddingTop,
                        categoryName.paddingRight,
                        resources.getDimensionPixelSize(DimenIds.categoryNameBottomPadding),
                    )
                    subcategoriesGrid.isGone = true
                }
            }
        }
    }

    internal fun renderFastFiltersState(state: FastFilterState) {
        when (state) {
            is FastFilterState.FastFilterEmpty -> {
                binding.fastFilters.run {
                    // Items are cleared before the row is hidden, so stale filters cannot reappear
                    // when it is shown again.
                    setItems(emptyList())
                    isGone = true
                }
            }

            is FastFilterState.FastFilterLoaded -> {
                binding.fastFilters.run {
                    // Shows the current fast filters from the loaded UI state.
                    setItems(state.uiState.currentFastFilters)
                    isVisible = true
                }
            }
        }
    }

    internal fun renderStubState(state: ContentState) {
        // Hidden (Empty) and Loading (Loaded) need no setup. Visibility of both stubs follows from the
        // state below; a failed static load (ResetEvent) shows the problem stub.
        when (state) {
            is ContentState.ContentStateEmpty,
            is ContentState.ContentStateLoaded -> {}

            is ContentState.ResetEvent -> with(binding.problemView) {
                setProblemImage(DrawableRes.errorImage)
                setProblemTitle(StringIds.errorTitle)
                setProblemDescription(StringIds.errorDescription)
                setActionButtonText(StringIds.errorAction)
                // Retry on the full-screen problem view asks the view model to load again.
                setOnActionButtonClickListener { viewModel.onRetryLoading() }
            }
        }

        // ContentStateLoaded shows only the loading stub, ResetEvent shows only the problem stub,
        // and ContentStateEmpty hides both.
        binding.loadingStub.isVisible = state is ContentState.ContentStateLoaded
        binding.problemStub.isVisible = state is ContentState.ResetEvent
    }

    /**
     * Chooses between the paged list and a problem view: ContentEffectNone shows the list, and the
     * other two states hide it and show the problem container with different content.
     */
    internal fun renderDynamicContentState(state: ContentEffect) {
        when (state) {
            is ContentEffect.ContentEffectNone -> {
                binding.dynamicContentList.isVisible = true
                binding.dynamicContentProblemViewContainer.isVisible = false
            }

            is ContentEffect.ContentEffectWithAction -> {
                with(binding.dynamicContentProblemView) {
                    setProblemImage(DrawableRes.emptyContentImage)
                    setProblemTitle(StringIds.emptyContentTitle)
                    setProblemDescription(StringIds.emptyContentDescription)
                    setActionButtonText(StringIds.emptyContentAction)
                    // Whether the reset-filters button is shown comes from the state's value.
                    setActionButtonVisible(state.value)
                    setOnActionButtonClickListener { viewModel.onResetFiltersClick() }
                }

                binding.dynamicContentList.isGone = true
                binding.dynamicContentProblemViewContainer.isVisible = true
            }

            is ContentEffect.EmptyState -> {
                with(binding.dynamicContentProblemView) {
                    setProblemImage(DrawableRes.errorImage)
                    setProblemTitle(StringIds.errorTitle)
                    setProblemDescription(StringIds.errorDescription)
                    setActionButtonText(StringIds.errorAction)
                    // In this error state the retry button is always shown, unlike the
                    // empty-content state.
                    setActionButtonVisible(true)
                    setOnActionButtonClickListener { viewModel.onRetryLoading() }
                }

                binding.dynamicContentList.isGone = true
                binding.dynamicContentProblemViewContainer.isVisible = true
            }
        }
    }

    /**
     * Inner row delegates used inside product blocks: view type 4 draws products, with click, add
     * and remove routed to the view model and the base cart handlers and counts read from the view
     * model, and view type 5 draws a see-all item that reports a block click.
     */
    private fun createBlockItemsAdapterDelegatesManager(): DelegatesManager<List<Any>> {
        return DelegatesManager<List<Any>>().apply {
            addDelegate(
                4,
                productItemDelegate(
                    null,
                    null,
                    3,
                    true,
                    { viewModel.onProductClick(it) },
                    ::onAddItemToCart,
                    ::onDeleteItemFromCart,
                    { viewModel.getItemCount(it.product) }
                ),
            )

            addDelegate(
                5,
                seeAllItemDelegate(::onBlockItemChanged)
            )
        }
    }

    /**
     * Top-level block delegates, keyed by fixed view type numbers. The merchant and products
     * blocks take the inner item manager, the shared view state, the cart operations and the
     * shared pool to build their nested rows.
     */
    private fun createBlockAdapterDelegatesManager(
        blockItemAdapterDelegatesManager: DelegatesManager<List<Any>>,
        viewState: SparseArray<Parcelable>,
        recycledViewPool: RecyclerView.RecycledViewPool,
    ): DelegatesManager<List<MarketplaceBlock>> {
        return DelegatesManager<List<MarketplaceBlock>>().apply {
            addDelegate(
                1,
                createMerchantBlockDelegate(
                    ::onBlockItemChanged,
                    blockItemAdapterDelegatesManager,
                    viewState,
                    combinedCartUseCase,
                    recycledViewPool,
                )
            )

            addDelegate(
                2,
                productsBlockDelegate(
                    ::onBlockItemChanged,
                    blockItemAdapterDelegatesManager,
                    viewState,
                    combinedCartUseCase,
                    recycledViewPool,
                )
            )

            addDelegate(
                3,
                bannersBlockDelegate(this@MarketplaceFragment, ::onSubcategoryChanged),
            )

            addDelegate(
                6,
                popularBrandsBlockDelegate(viewModel::onPopularBrandClick)
            )

            val marketplaceStoriesFeature =
                featureManager.getFeature<MarketplaceStoriesState>()

            // The story block delegate is registered only while the MarketplaceStoriesState
            // feature is enabled; the feature is read once, when the manager is built.
            if (marketplaceStoriesFeature.isEnabled) {
                addDelegate(
                    7,
                    marketplaceStoryBlockDelegate(viewModel::onStoryClick)
                )
            }

            // Blocks that no registered delegate handles go to the fallback delegate instead of
            // failing the lookup.
            setFallbackDelegate(FallbackDelegate("MarketPlaceAdapter"))
        }
    }

    /**
     * The binding exposes the grid without this type argument; generic erasure means the cast is
     * not checked at runtime, so a wrong item type would fail only where items are used.
     */
    @Suppress("UNCHECKED_CAST")
    private val subcategoriesGrid: ExpandableGridView<MarketplaceSubcategory>
        get() = binding.subcategoriesGrid as ExpandableGridView<MarketplaceSubcategory>

    /**
     * Rebinds the product rows in both lists whose product key is among the cart changes, with the
     * same payload path as onCartItemUpdated.
     */
    internal fun applyCartStateToLists(cart: CartDiff) {
        val predicate: (MenuData) -> Boolean = { product ->
            cart.changes.containsProduct(product.productKey)
        }

        blocksAdapter.items?.forEachProductItem(
            predicate = predicate,
            action = { position, itemIndex ->
                notifyItemChangedWithPayload(binding.topDynamicContentList, position, itemIndex)
            }
        )

        pagedAdapter.currentList?.forEachProductItem(
            predicate = predicate,
            action = { position, itemIndex ->
                notifyItemChangedWithPayload(binding.dynamicContentList, position, itemIndex)
            }
        )
    }

    /**
     * The paged adapter diffs the new list against the current one with
     * MarketplaceItemDiffCallback.
     */
    internal fun submitPagedList(items: PagedList<MarketplaceBlock>) {
        pagedAdapter.submitList(items)
    }

    // The payload tells the block which of its products changed
    private fun notifyItemChangedWithPayload(view: RecyclerView, position: Int, itemIndex: Int) {
        view.adapter?.notifyItemChanged(position, ProductItemIndex(itemIndex))
    }

    /**
     * Forwards the banner and its position to the view model's banner click handler.
     */
    private fun onSubcategoryChanged(item: Banner, position: Int) {
        viewModel.onBannerClick(item, position)
    }

    /**
     * The position defaults to null for callers that have no item position to report.
     */
    private fun onBlockItemChanged(block: MarketplaceBlock, position: Int? = null) {
        viewModel.onMarketplaceBlockClick(block, position)
    }
}
