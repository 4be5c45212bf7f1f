/*
 * Shows a paged two-column grid of marketplace products for the screen spec passed in navigation
 * arguments, with a grid of placeholder cells while loading and a problem view for empty or failed
 * results. The view model drives the screen: uiState picks which of the shimmer, the content list
 * and the problem stub is visible, pagedProducts feeds the paged adapter, and eventFlow carries
 * one-shot navigation actions. Cart changes arrive through cartState and the onCartItemUpdated
 * override, and both redraw only the rows whose product matches. The cart panel from the base
 * class reports its height so the list can pad its bottom edge above it.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import com.calleria.R
import com.calleria.setSafeFragmentResultListener
import com.calleria.merchant.databinding.FragmentMarketplaceProductListBinding
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedFragment
import com.calleria.merchant.presentation.marketplace.delegate.productItemDelegate
import com.calleria.merchant.presentation.marketplace.product_list.delegate.productListItemStubDelegate
import com.calleria.merchant.presentation.marketplace.product_list.state.ProductListState
import com.calleria.setShimmerVisible
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import fragment.binding.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.obnerel.albevo.cart_panel.ui.CartPanel
import app.cart.CartDiff
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import app.catalog2.CatalogItem as MarketplaceProductItem
import app.catalog2.MerchantProduct
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.featuretoggle.FeatureManager
import app.view.GridSpacingItemDecoration
import app.fee.DeliveryBannerState
import cart.adapter.CartItemDiffCallback
import app.carousel.FallbackDelegate
import app.cart2.ProductIds
import javax.inject.Inject
import app.cart.util.matchesProductIds

class MarketplaceProductListFragment : BaseCartRelatedFragment(R.layout.fragment_marketplace_product_list) {

    private val args: MarketplaceProductListFragmentArgs by navArgs()
    /**
     * Reads the navigation arguments on every access, and the same spec is also handed to the view
     * model's saved-state bundle.
     */
    private val screenSpec: MarketplaceProductListScreenSpec get() = args.spec

    override val viewModel: MarketplaceProductListViewModel by viewModels {
        // The default bundle stores the spec under the key "spec", taken from the Args property
        // name, so the saved-state handle can read it by that key.
        createSavedStateFactory(viewModelFactory, this, bundleOf(MarketplaceProductListFragmentArgs::spec.name to screenSpec))
    }
    private val binding by viewBinding(FragmentMarketplaceProductListBinding::bind)

    @Inject lateinit var userStore: UserStore
    @Inject override lateinit var featureManager: FeatureManager
    @Inject lateinit var viewModelFactory: MarketplaceProductListView
    @Inject lateinit var combinedCartUseCase: CartOperations

    /**
     * Renders placeholder cells only; its items are plain Any objects filled in by
     * initLoadingStubUI.
     */
    private val loadingAdapter = ListDelegationAdapter<List<Any>>(productListItemStubDelegate())
    /**
     * Built on first access, which setupContentList triggers when it attaches the adapter, so it
     * exists before any observer delivers data.
     */
    private val contentAdapter: PagedListDelegationAdapter<MarketplaceProductItem> by lazyNone { createContentAdapter() }

    private var isRestored = false
    override val loading: Boolean get() = isRestored

    override val cartPanel: CartPanel get() = binding.cartPanel
    override val restrictedZoneBanner: RestrictedZoneBannerView get() = binding.restrictedZoneBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CategoriesScreenComponentHolder).merchantComponent.injectMarketplaceProductListFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from screens this fragment opens, such as the
        // delivery location dialog.
        viewModel.onLocationChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        subscribeToObservers()
        initNavigation()
        // Only when this activity is the task root does system back go through goBack; the
        // callback is tied to viewLifecycleOwner, so it is removed with the view.
        if (requireActivity().isTaskRoot) registerBackHandler()
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { viewModel.onBack() }
        initLoadingStubUI()
        setupContentList()

        setupDeliveryFeePanel()
    }

    private fun subscribeToObservers() {
        // Observers are bound to the view lifecycle, so they stop with the view and attach again
        // on the next onViewCreated.
        viewModel.uiState.observe(viewLifecycleOwner, ::renderProductListState)

        viewModel.pagedProducts.observe(viewLifecycleOwner, ::renderProductListContent)
        viewModel.cartState.observe(viewLifecycleOwner, ::processCartUpdates)

        // A result sent under this key from the restricted zone bottom sheet is treated as a cart
        // click.
        setSafeFragmentResultListener("restricted_zone_bottom_sheet_action", R.id.restricted_zone_bottom_sheet) {
            viewModel.onCartClicked()
        }
    }

    private fun initNavigation() {
        // This collects one-shot navigation events for as long as the view lifecycle is
        // active. Every ProductListAction subtype is mapped here.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { action ->
            when (action) {
                is ProductListAction.ToProductPage -> navigateToItemDetail(action)
                is ProductListAction.ToChangeProductDialog -> navigateToItem(action)
                is ProductListAction.ToRestrictedBanner -> navigateToCart()
                is ProductListAction.ToChangeLocation -> handleExitRequest()
                is ProductListAction.ToEmptyAction -> goBack()
            }
        }
    }

    private fun processCartUpdates(diff: CartDiff) {
        // currentList is null until the first submitList, and then nothing is redrawn; otherwise
        // every loaded item is checked and only matching positions rebind.
        contentAdapter.currentList?.forEachIndexed { index, item ->
            if (diff.changes.containsProduct(item.product.productKey)) {
                contentAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     *
     * PRODUCT STATE
     *
     */
    private fun renderProductListContent(list: PagedList<MarketplaceProductItem>) {
        // The adapter diffs the new page list against the old one with CartItemDiffCallback, which
        // is built on the cart operations.
        contentAdapter.submitList(list)
    }

    private fun renderProductListState(state: ProductListState) {
        // The title is applied for every state before the branch chooses which views to show.
        binding.toolbar.title = state.title
        // Each branch leaves exactly one of the shimmer, the content list and the problem stub
        // visible.
        when (state) {
            is ProductListState.Loading -> {
                binding.loadingStubShimmer.setShimmerVisible(true)
                binding.contentList.isVisible = false
                binding.problemStub.isVisible = false
            }
            is ProductListState.Content -> {
                binding.loadingStubShimmer.setShimmerVisible(false)
                binding.contentList.isVisible = true
                binding.problemStub.isVisible = false
            }
            is ProductListState.Empty -> {
                binding.problemView.apply {
                    setProblemImage(R.drawable.ic_empty_product_list)
                    setProblemTitle(R.string.product_list_empty_title)
                    setProblemDescription(R.string.product_list_empty_description)
                    setActionButtonText(R.string.product_list_action_button)
                    // The empty state's button calls onRefresh, while the problem state below
                    // calls onRetry with the same button text.
                    setOnActionButtonClickListener(viewModel::onRefresh)
                }
                binding.loadingStubShimmer.setShimmerVisible(false)
                binding.contentList.isVisible = false
                binding.problemStub.isVisible = true
            }
            is ProductListState.Problem -> {
                binding.problemView.apply {
                    setProblemImage(R.drawable.ic_product_list_problem)
                    setProblemTitle(R.string.product_list_problem_title)
                    setProblemDescription(R.string.product_list_problem_description)
                    setActionButtonText(R.string.product_list_action_button)
                    setOnActionButtonClickListener(viewModel::onRetry)
                }
                binding.loadingStubShimmer.setShimmerVisible(false)
                binding.contentList.isVisible = false
                binding.problemStub.isVisible = true
            }
        }
    }

    /**
     *
     * DELIVERY BANNER
     *
     */
    private fun setupDeliveryFeePanel() = with(cartPanel) {
        setOnDeliveryFeePanelClickListener(::onDeliveryFeeClick)
    }

    private fun onDeliveryFeeClick(state: DeliveryBannerState) {
        // Clicks are ignored unless the banner is in Progress, the only state whose delivery fee
        // details are used to open the info dialog.
        if (state is DeliveryBannerState.Progress) {
            val dir = MarketplaceProductListFragmentDirections.actionToDeliveryFeeInfoDialog(
                DeliveryFeeInfoScreenSpec(state.deliveryFee.details)
            )
            NavigationUtils.navigate(findNavController(), dir)
        }
    }

    /**
     *
     * CONTENT STATE
     *
     */
    private fun setupContentList() = with(binding.contentList) {
        itemAnimator = null
        // With two spans and every span size returning 1, each card takes one column, so items
        // fill the grid in pairs.
        layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Before any list is submitted, or when it is empty, the size is 1 without
                    // asking the adapter for a view type.
                    return when (contentAdapter.currentList.isNullOrEmpty()) {
                        true -> 1
                        else -> when (val type = contentAdapter.getItemViewType(position)) {
                            // Only view type 1, the one the product delegate is registered under,
                            // is accepted; any other type throws.
                            1 -> 1
                            else -> throw IllegalArgumentException("Unsupported item view type: $type")
                        }
                    }
                }
            }
        }
        // Uses the same arguments as the loading grid, so the placeholders and the real cards
        // share their spacing.
        val spacingDecoration = GridSpacingItemDecoration(2, dpToPxInt(12), dpToPxInt(20), false)
        addItemDecoration(spacingDecoration)
        adapter = contentAdapter
    }

    @Suppress("UNCHECKED_CAST")
    private fun createContentAdapter(): PagedListDelegationAdapter<MarketplaceProductItem> = PagedListDelegationAdapter(
        AdapterDelegatesManager<List<MarketplaceProductItem>>().apply {
            // Registered as view type 1 to match the span lookup; the cast to the product-item
            // list type is unchecked, hence the suppression.
            addDelegate(
                1,
                productItemDelegate(
                    cardStyle = 3,
                    showCounter = true,
                    onItemClick = ::onItemTapped,
                    onAddButtonClick = ::onAddItemToCart,
                    onDeleteButtonClick = ::onDeleteItemFromCart,
                    countInit = ::getItemViewType
                ) as AdapterDelegate<List<MarketplaceProductItem>>
            )
            // Handles any item that no registered delegate claims.
            setFallbackDelegate(FallbackDelegate("MarketplaceListAdapter"))
        },
        CartItemDiffCallback(combinedCartUseCase)
    )

    private fun onItemTapped(item: MerchantProduct) {
        addItemToCart(item)
    }

    private fun getItemViewType(item: MerchantProduct): Int {
        // Supplies each card's counter from the view model's count for that product.
        return viewModel.getItemCount(item.product)
    }

    private fun addItemToCart(item: MarketplaceProductItem) {
        viewModel.onProductClicked(item)
    }

    /**
     *
     * LOADING STUB
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initLoadingStubUI() = with(binding.list) {
        itemAnimator = null
        layoutManager = object : GridLayoutManager(context, 2) {
            // Vertical scrolling is off, so the placeholder grid stays still behind the shimmer.
            override fun canScrollVertically(): Boolean = false
        }
        val spacingDecoration = GridSpacingItemDecoration(2, dpToPxInt(12), dpToPxInt(20), false)
        addItemDecoration(spacingDecoration)
        // Ten placeholder cells; setting items does not notify the adapter, so
        // notifyDataSetChanged is called explicitly, and the lint warning is suppressed for it.
        loadingAdapter.items = MutableList(10) { Any() }
        loadingAdapter.notifyDataSetChanged()
        adapter = loadingAdapter
    }

    private fun handleExitRequest() {
        // A logged-in user with at least one saved address gets the delivery location dialog;
        // anyone else goes to the home destination.
        if (userStore.isLoggedIn() && !userStore.savedAddressListIsEmpty) {
            navigateToSignIn()
        } else {
            navigateToHome()
        }
    }

    /**
     *
     * CART ACTIONS
     *
     */
    override fun onCartItemUpdated(productIds: ProductIds) {
        // Same scan as processCartUpdates, but the match is made against the ProductIds with
        // matchesProductIds; nothing happens while currentList is null.
        contentAdapter.currentList?.forEachIndexed { newIndex, item ->
            if (item.product.matchesProductIds(productIds))
                contentAdapter.notifyItemChanged(newIndex)
        }
    }

    override fun onPanelHeightChanged(height: Int) {
        with(binding.contentList) {
            // The bottom padding becomes the panel height plus the offset dimension, for example
            // 180 px plus 16 px gives 196 px; the other three paddings are kept.
            val paddingBottom = height + this@MarketplaceProductListFragment.resources.getDimensionPixelSize(R.dimen.cart_panel_content_offset)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    override fun showBlockedItemDialog(item: MenuData, type: MarketplaceBlockType?) {
        // Blocked items open the product page through the view model; the block type is not used
        // here.
        viewModel.openProductPage(item)
    }

    private fun navigateToItem(action: ProductListAction.ToChangeProductDialog) {
        NavigationUtils.navigate(
            findNavController(),
            MarketplaceProductListFragmentDirections.actionToChooseProductsDialog(action.spec)
        )
    }

    private fun navigateToItemDetail(action: ProductListAction.ToProductPage) {
        val dir = MarketplaceProductListFragmentDirections.actionToProductFragment(action.spec)
        NavigationUtils.navigate(findNavController(), dir)
    }

    /**
     *
     * BACK HANDLER
     *
     */
    private fun registerBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
    }

    /**
     *
     * NAVIGATION
     *
     */
    private fun goBack() {
        NavigationUtils.navigateBack(this)
    }

    private fun navigateToHome() {
        NavigationUtils.navigateToDestination(findNavController(), R.id.home_fragment)
    }

    private fun navigateToSignIn() {
        // Opens the delivery location dialog with its single argument set to true.
        NavigationUtils.navigate(findNavController(), MarketplaceProductListFragmentDirections.actionToCategoryDeliveryLocationDialog(true))
    }

    private fun navigateToCart() {
        // Follows an action that takes no arguments.
        NavigationUtils.navigate(findNavController(), MarketplaceProductListFragmentDirections.actionWithoutArguments())
    }

    private companion object
}
