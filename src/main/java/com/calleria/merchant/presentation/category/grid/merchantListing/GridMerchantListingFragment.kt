/*
 * Shows one category's merchants as a two-column grid, with a subcategory card strip, fast-filter
 * chips and a cart panel, all fed by GridMerchantListingViewModel. onCreate injects the
 * dependencies. onViewCreated then subscribes to the view model's flows and LiveData and wires the
 * adapters, decorations and click handlers. User actions go to the view model, which answers
 * through eventFlow with ListingAction values that renderNavigation turns into navigation,
 * activity launches or dialogs. Subcategory picks made on other screens come back as fragment
 * results and are forwarded only when they change the current selection. The app bar offset
 * listener is added in onStart and removed in onStop, and it toggles the sticky search bar.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.cart.presentation.CartActivity
import app.fee.DeliveryBannerState
import app.fee.DeliveryProgressState
import app.fee.DialogState
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.ui.filter.widgets.FilterItem as FastFilterChipData
import com.calleria.core.merchant.ui.filter.widgets.FastFiltersCategoryComposeView
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.createConfirmDialog
import com.calleria.merchant.R
import com.calleria.merchant.databinding.FragmentGridMerchantListingBinding
import com.calleria.merchant.di.CategoriesScreenDependencies
import com.calleria.merchant.di.DaggerMerchantComponent
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.adapter.GroceryCategories
import com.calleria.merchant.presentation.category.CategoryNavGraphDirections
import com.calleria.merchant.presentation.ui.subcategoryCard.SubcategoryItemState
import com.calleria.merchant.presentation.ui.subcategoryCard.SubcategoryListAdapter
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.setStatusBarColor
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.ElevationScrollListener
import com.calleria.utils.VibrationHelper
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dpToPx
import com.calleria.utils.dpToPxFloat
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.gone
import app.result2.Result2
import com.calleria.utils.navigateSafe
import com.calleria.utils.setOnSingleClickListener
import com.calleria.utils.unsafeLazy
import com.calleria.utils.visible
import com.google.android.material.appbar.AppBarLayout
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import common.R as CommonR
import app.view.GridSpacingItemDecoration
import app.carousel.SpacingItemDecoration
import javax.inject.Inject
import app.analytics.di.MerchantPageEventSender
import fragment.binding.viewBinding

class GridMerchantListingFragment : BaseFragment(R.layout.fragment_grid_merchant_listing) {

    private val binding by viewBinding(FragmentGridMerchantListingBinding::bind)
    /**
     * The factory gets the injected viewModelFactory, this fragment and its arguments. Because
     * viewModels is lazy, the view model must not be touched before onCreate has injected
     * viewModelFactory.
     */
    private val viewModel: GridMerchantListingViewModel by viewModels {
        createSavedStateFactory(viewModelFactory, this, arguments)
    }
    private val navArgs: GridMerchantListingFragmentArgs by navArgs()
    private val navController by unsafeLazy { findNavController() }
    /**
     * This is built on first use in setUpUI. Merchant taps and favorite toggles go straight to the
     * view model.
     */
    private val scrollingContentAdapter by unsafeLazy {
        GridMerchantListingAdapter(
            viewModel::onMerchantClicked,
            viewModel::onFavoriteClicked
        )
    }
    private val subCategoryAdapter by unsafeLazy {
        SubcategoryListAdapter(viewModel::onSubcategoryClicked)
    }
    /**
     * Dagger sets this in onCreate. Because it is lateinit, any read before injection throws.
     */
    @Inject
    lateinit var viewModelFactory: GridMerchantListingObserver

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    /**
     * The field keeps the exact instance that onStart added, so onStop can remove that same
     * listener.
     */
    private var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    override val loading: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both injected fields are set before any later
        // lifecycle code reads them. A dependency lookup that returns null or another type fails
        // at the cast and throws here.
        DaggerMerchantComponent.factory().create(
            findComponentDependencies().get(CategoriesScreenDependencies::class.java) as CategoriesScreenDependencies
        )
            .injectGridMerchantListingFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // A new listener is made on each start because onStop clears the field.
        appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            updateStickySearchVisibility(verticalOffset)
        }
        binding.appBar.addOnOffsetChangedListener(appBarOffsetListener)
    }

    override fun onStop() {
        super.onStop()
        binding.appBar.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarOffsetListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        setUpUI()
        setStatusBarColor(R.color.status_bar)
    }

    private fun initObservers() = with(binding) {
        // This is the result from the chip selection screen. The pick is applied only when its id
        // differs from the current selection's id, so choosing the same subcategory again does not
        // call applySubcategorySelection. A null pick against a non-null selection still counts as
        // a change. The source type is set first, so the analytics sender has it before the
        // selection is applied.
        setFragmentResultListener(GridMerchantListingFragmentDefaults.REQUEST_KEY_CHIP_SELECTED) { _, bundle ->
            val chip = bundle.selectedSubcategory(GridMerchantListingFragmentDefaults.KEY_CHIP_SELECTED)
            val currentlySelectedSubcategory = viewModel.selectedSubcategory
            if (currentlySelectedSubcategory?.id != chip?.id) {
                merchantPageEventSender.setSourceType(SourceType.CATEGORY_MERCHANT_LISTING)
                viewModel.applySubcategorySelection(chip, isFromCategoryModal = false)
            }
        }
        // This is the result from the grid subcategory picker. It uses the same id check, but it
        // is flagged as coming from the category modal and leaves the analytics source type
        // unchanged.
        setFragmentResultListener(GridMerchantListingFragmentDefaults.REQUEST_KEY_GRID_SUBCATEGORY_SELECTED) { _, bundle ->
            val subcategory = bundle.selectedSubcategory(GridMerchantListingFragmentDefaults.KEY_GRID_SUBCATEGORY_SELECTED)
            val currentlySelectedSubcategory = viewModel.selectedSubcategory
            if (currentlySelectedSubcategory?.id != subcategory?.id) {
                viewModel.applySubcategorySelection(subcategory, isFromCategoryModal = true)
            }
        }
        with(viewModel) {
            // The header chip row and the sticky chip row get the same chips and the same filter
            // count, so they match whichever one is on screen.
            getFilterChipsStateFlow().collectWithLifecycle(viewLifecycleOwner.lifecycle) { filterChips ->
                fastFiltersComposeViewSticky.setFastFilters(filterChips)
                fastFiltersComposeView.setFastFilters(filterChips)
            }
            getSubcategoryCardsFlow().collectWithLifecycle(viewLifecycleOwner.lifecycle) { state ->
                renderSubCategoryState(state)
            }
            getFilterChipsFlow().collectWithLifecycle(viewLifecycleOwner.lifecycle) { count ->
                fastFiltersComposeViewSticky.setFilterTagCount(count)
                fastFiltersComposeView.setFilterTagCount(count)
            }
            // The adapter footer follows the loading flag, shown while true and hidden while
            // false.
            getLoadingFlow().collectWithLifecycle(viewLifecycleOwner.lifecycle) { loading ->
                scrollingContentAdapter.setFooterVisible(loading)
            }
            getMerchantsPagedList().collectWithLifecycle(viewLifecycleOwner.lifecycle) { list ->
                scrollingContentAdapter.submitList(list)
            }
            // One-shot actions from the view model are dispatched by renderNavigation.
            eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { navigation ->
                renderNavigation(navigation)
            }
            getMerchantsPagedList().collectWithLifecycle(viewLifecycleOwner.lifecycle) { list ->
                scrollingContentAdapter.submitList(list)
            }
            getListingStateFlow().collectWithLifecycle(viewLifecycleOwner.lifecycle) { screenState ->
                renderScreenState(screenState)
            }
            // The delivery fee config is LiveData tied to the view lifecycle. The other streams are
            // flows collected against the view lifecycle too.
            getDeliveryConfigState().observe(viewLifecycleOwner, ::processDeliveryFeeConfigUpdate)
            getCartPanelState().collectWithLifecycle(viewLifecycleOwner.lifecycle) { cartInfoModel ->
                processCartPanelUpdates(cartInfoModel)
            }
        }
    }

    private fun processCartPanelUpdates(cartInfoModel: CartPanelData) {
        binding.cartPanel.updateCartPanel(cartInfoModel)
    }

    private fun setUpUI() = with(binding) {
        setupPanelListeners()
        rvMerchantItems.adapter = scrollingContentAdapter
        rvSubcategory.adapter = subCategoryAdapter
        this@GridMerchantListingFragment.resources.run {
            // getDimension returns a float, so the margin and edge offset are truncated to whole
            // pixels before they go to the grid decoration with GRID_SPAN_COUNT.
            val margin = getDimension(R.dimen.grid_item_margin).toInt()
            val bannerOffset = getDimension(R.dimen.grid_edge_offset).toInt()
            rvMerchantItems.addItemDecoration(
                GridSpacingItemDecoration(GRID_SPAN_COUNT, margin, bannerOffset, false)
            )
        }
        // updateElevation gets the boolean from ElevationScrollListener and gives the app bar a
        // 4dp shadow only when it is true.
        rvMerchantItems.addOnScrollListener(ElevationScrollListener(::updateElevation))
        // The subcategory strip uses the item spacing between cards and the grid edge offset at
        // both ends, read as pixel sizes.
        rvSubcategory.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.subcategory_item_spacing),
                resources.getDimensionPixelSize(R.dimen.grid_edge_offset),
                resources.getDimensionPixelSize(R.dimen.grid_edge_offset)
            )
        )
        // The full header and the sticky header each have back and search buttons, and both copies
        // call the same view model methods, so behaviour does not depend on which header is
        // visible.
        backBtn.setOnSingleClickListener { viewModel.onBackClicked() }
        backBtnSticky.setOnSingleClickListener { viewModel.onBackClicked() }
        searchBtn.setOnSingleClickListener { viewModel.navigateToFastFilters(true) }
        searchBtnSticky.setOnSingleClickListener { viewModel.navigateToFastFilters(true) }
        // The error view's action button calls resetSelection on the view model.
        errorContainer.setOnActionButtonClickListener(viewModel::resetSelection)
    }

    /**
     * The strip hides only on Failure, and in that case the adapter keeps its last list. Loading
     * shows ITEM_COUNT_DEFAULT, that is 5, placeholder cards, and Success replaces them with the
     * real items.
     */
    private fun renderSubCategoryState(state: Result2<List<SubcategoryItemState>>) = with(binding) {
        rvSubcategory.isVisible = state !is Result2.Failure
        when (state) {
            is Result2.Success -> subCategoryAdapter.submitList(state.data)
            is Result2.Loading -> subCategoryAdapter.submitList(
                List(
                    GridMerchantListingFragmentDefaults.ITEM_COUNT_DEFAULT
                ) { SubcategoryItemState.LoadingState }
            )
            is Result2.Failure -> Unit
        }
    }

    /**
     * In every state exactly one of the merchant list, the no-result view and the error view is
     * visible.
     */
    private fun renderScreenState(state: ListingViewState) = with(binding) {
        when (state) {
            is ListingViewState.ErrorState -> {
                rvMerchantItems.gone()
                noResultContainer.gone()
                errorContainer.visible()
            }
            is ListingViewState.NoResultState -> {
                rvMerchantItems.gone()
                errorContainer.gone()
                noResultContainer.visible()
            }
            is ListingViewState.ListingState -> {
                errorContainer.gone()
                noResultContainer.gone()
                rvMerchantItems.visible()
            }
        }
    }

    /**
     * This maps each ListingAction to its UI effect. The when is used as an expression, so every
     * ListingAction subtype must be handled here.
     */
    private fun renderNavigation(event: ListingAction) = when (event) {
        is ListingAction.ToMerchantItem -> openMerchantPage(
            event.item.merchantId,
            event.item.productView,
            event.item.position
        )
        is ListingAction.UpdateFavorite -> {
            // Nothing vibrates when the fragment has no context. The row update still happens.
            context?.let { VibrationHelper.vibrate(it, 80L) }
            // An ItemFavorite payload is passed, so the adapter can rebind only the favorite state
            // of that row instead of the whole item.
            scrollingContentAdapter.notifyItemChanged(
                event.itemPosition
                ,
                ItemFavorite(
                    event.isFavorite
                )
            )
        }
        // This opens the category chooser with every subcategory wrapped in GroceryCategories and
        // the current selection, which may be null.
        ListingAction.ToSearch ->
            navController.navigateSafe(
                GridMerchantListingFragmentDirections.actionToChooseCategoryFragment(
                    GroceryCategories(viewModel.subcategories), viewModel.selectedSubcategory
                )
            )
        // Back finishes the hosting activity instead of popping the navigation stack.
        ListingAction.ToBack -> activity?.finish()
        // This navigates to the login graph with a flag of true.
        ListingAction.ToLoginPage ->
            navController.navigateSafe(GridMerchantListingFragmentDirections.actionToLoginNav(true))
        // The login-required case reuses the generic error dialog with retry and cancel buttons.
        ListingAction.ToLoginRequiredDialog -> showErrorDialog()
        is ListingAction.EmptyAction -> {
            // This opens general search for the same category, passing true plus two category
            // lists from the view model: a limited list, and a list that includes the all chip.
            navController.navigateSafe(
                GridMerchantListingFragmentDirections.actionToGeneralSearchFragment(
                    navArgs.categoryId,
                    navArgs.categoryName,
                    true, viewModel.getLimitedGroceryCategories(),
                    viewModel.getGroceryCategoriesWithAllChip()
                )
            )
        }
    }

    /**
     * The source type extra is always POPULAR_BRAND, whatever the entry point. Category id and
     * name appear twice, once as source and once as category. The level-2 and level-3 extras are
     * added only when a subcategory is selected. Their ids are sent as strings, and a null id
     * becomes an empty string. For example, a selected subcategory with id 12 gives
     * level2CategoryId "12". The level-3 values come from the selected card's merchantId and name.
     */
    private fun openMerchantPage(merchantId: Int, productViewType: ProductViewType, position: Int) {
        val extraSourceType = SourceType.POPULAR_BRAND.toString()
        val intent = Intent(requireContext(), MerchantPageActivity::class.java)
        intent.putExtra("merchant_id", merchantId)
        intent.putExtra("source_type", extraSourceType)
        intent.putExtra("source_id", navArgs.categoryId)
        intent.putExtra("source_name", navArgs.categoryName)
        // Both casts pick the Parcelable overload of putExtra. They throw ClassCastException if
        // the value does not implement Parcelable.
        intent.putExtra("product_view_type", productViewType as Parcelable)
        intent.putExtra("delivery_type", viewModel.deliveryType as Parcelable)
        intent.putExtra("listing_position", position)
        intent.putExtra("category_id", navArgs.categoryId)
        intent.putExtra("category_name", navArgs.categoryName)
        if (viewModel.hasSubcategorySelection()) {
            intent.putExtra("level2CategoryId", viewModel.selectedSubcategory?.id?.toString().orEmpty())
            intent.putExtra("level2CategoryName", viewModel.selectedSubcategory?.name)
            intent.putExtra("level3CategoryId", viewModel.getSelectedSubcategoryCard()?.merchantId?.toString().orEmpty())
            intent.putExtra("level3CategoryName", viewModel.getSelectedSubcategoryCard()?.name)
        }
        startActivity(intent)
    }

    /**
     * Every chip row uses the small chip style. The first callback does nothing, chip taps go to
     * onFilterChipClicked, and the final false is passed unchanged.
     */
    private fun FastFiltersCategoryComposeView.setFastFilters(
        newChips: List<FastFilterChipData>
    ) {
        update(
            newChips,
            ChipStyle.SmallChipStyle,
            {},
            viewModel::onFilterChipClicked,
            false
        )
    }

    /**
     * For example, with totalScrollRange 300, an offset of -300 shows the sticky search and -299
     * hides it. When the scroll range is 0, any offset shows it.
     */
    private fun updateStickySearchVisibility(verticalOffset: Int) {
        // The sticky search is shown only once the app bar is fully collapsed.
        val show = Math.abs(verticalOffset) >= binding.appBar.totalScrollRange
        binding.stickySearchContainer.isVisible = show
    }

    private fun updateElevation(show: Boolean) = with(binding) {
        appBar.elevation = (if (show) dpToPxFloat(4F) else 0F)
    }

    /**
     * This builds and shows a new dialog on each call. Neither button does anything beyond the two
     * handlers below.
     */
    private fun showErrorDialog() = createConfirmDialog(
        title = getString(CommonR.string.error_dialog_title),
        message = getString(CommonR.string.error_dialog_message),
        positiveButtonText = getString(CommonR.string.retry),
        negativeButtonText = getString(CommonR.string.cancel),
        onConfirm = ::onErrorDialogConfirmed,
        onCancel = ::onErrorDialogDismissed
    ).show()

    /**
     * Confirming calls the view model's onCartClicked and then closes the dialog. Cancelling only
     * closes it.
     */
    private fun onErrorDialogConfirmed(dialog: Dialog) = with(viewModel) {
        onCartClicked()
        dialog.dismiss()
    }

    private fun onErrorDialogDismissed(dialog: Dialog) = dialog.dismiss()

    private fun setupPanelListeners() {
        // All cart panel callbacks are registered once from setUpUI. Each forwards to a private
        // handler below, so the panel never talks to the view model directly.
        binding.cartPanel.setPanelHeightListener { height ->
            onPanelHeightChanged(height)
        }
        binding.cartPanel.setOnCartButtonScrollListener { scrollInfo ->
            onCartButtonScroll(scrollInfo)
        }
        binding.cartPanel.setOnGoToCartClickListener { orderBtnState ->
            onGoToCartClicked(orderBtnState)
        }
        binding.cartPanel.setOnDeliveryFeePanelClickListener { deliveryFeeState ->
            onDeliveryFeeClicked(deliveryFeeState)
        }
        binding.cartPanel.setOnOrderProgressClickListener {
            onOrderProgressClicked()
        }
    }

    /**
     * The LiveData observer passes each new delivery progress state straight into the cart panel.
     */
    private fun processDeliveryFeeConfigUpdate(config: DeliveryProgressState) {
        binding.cartPanel.updateDeliveryConfig(config)
    }

    /**
     * The list's bottom padding follows the panel height plus 16dp, so the last grid row can
     * scroll above the panel. For example, a 120px panel at density 2 gives 120 + 32 = 152px. The
     * other three paddings are kept.
     */
    private fun onPanelHeightChanged(height: Int) {
        val bottomInsetPadding = height + 16.dpToPx()
        binding.rvMerchantItems.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, bottomInsetPadding)
        }
    }

    private fun onCartButtonScroll(cartButtonInfo: CartButtonInfo) {
        // Scroll info from the cart button is forwarded so the view model can update the button
        // state.
        viewModel.updateCartButton(cartButtonInfo)
    }

    private fun onGoToCartClicked(cartButtonInfo: CartButtonInfo) {
        // A single cart that is a group order opens that merchant's page, tagged with
        // GROUP_ORDER_CART_BUTTON. Any other single cart opens the cart screen, and multiple carts
        // open the valvabex screen.
        when (cartButtonInfo.cartType) {
            CartType.SINGLE -> {
                // Only the GroupOrderCartButtonInfo subtype carries a merchantId. A plain single
                // cart falls to the cart screen.
                if (cartButtonInfo is CartButtonInfo.GroupOrderCartButtonInfo) {
                    startActivity(
                        MerchantPageActivity.newMerchantIntent(
                            requireContext(),
                            cartButtonInfo.merchantId,
                            SourceType.GROUP_ORDER_CART_BUTTON
                        )
                    )
                } else {
                    startActivity(
                        CartActivity.createIntent(requireContext())
                    )
                }
            }
            CartType.MULTI -> {
                startActivity(
                    ValvabexActivity.createIntent(requireContext())
                )
            }
        }
    }

    /**
     * This uses findNavController directly instead of the cached navController. Both resolve the
     * controller for this fragment.
     */
    private fun onDeliveryFeeClicked(it: DeliveryBannerState) {
        // Only the Progress state has fee info to show. Taps in every other state are ignored.
        when (it) {
            is DeliveryBannerState.Progress -> findNavController().navigateSafe(
                CategoryNavGraphDirections.actionToDeliveryFeeInfo(
                    DeliveryFeeInfoScreenSpec(it.deliveryFee.details)
                )
            )
            else -> {}
        }
    }

    private fun onOrderProgressClicked() {
        // The view model builds the dialog state from the activity. It is called on each tap, so
        // the dialog shows the current conditions.
        val orderState = viewModel.createDeliveryPanel(requireActivity())

        // The order info dialog opens only when the fee info is enabled. Other states do nothing.
        when (orderState) {
            is DialogState.Enabled -> {
                // The dialog is shown on the parent fragment manager with the title, subtitle,
                // icon and conditions taken from the Enabled state.
                OrderInfoDialog().showOrderInfoDialog(
                    parentFragmentManager,
                    orderState.title,
                    orderState.subtitle,
                    orderState.icon,
                    orderState.conditions
                )
            }
            else -> Unit
        }
    }

    /**
     * The request keys and bundle keys must match the ones the sending screens use when they set a
     * fragment result, or the listeners in initObservers never fire. ITEM_COUNT_DEFAULT sets the
     * number of loading placeholders, and GRID_SPAN_COUNT sets the grid column count passed to the
     * spacing decoration.
     */
    companion object GridMerchantListingFragmentDefaults {
        const val REQUEST_KEY_GRID_SUBCATEGORY_SELECTED = "GridMerchantListingFragment"
        const val KEY_GRID_SUBCATEGORY_SELECTED = "selected_grid_subcategory"
        const val REQUEST_KEY_CHIP_SELECTED = "selectedChipResult"
        const val KEY_CHIP_SELECTED = "selectedChip"
        const val ITEM_COUNT_DEFAULT = 5
        const val GRID_SPAN_COUNT = 2
    }
}

/**
 * From API 33 the typed getParcelable is used. Older versions use the deprecated untyped call with
 * a safe cast, so a missing key or a value of another type gives null rather than an exception.
 */
private inline fun Bundle.selectedSubcategory(key: String): Subcategory? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelable(key, Subcategory::class.java)
} else {
    @Suppress("DEPRECATION")
    getParcelable(key) as? Subcategory
}
