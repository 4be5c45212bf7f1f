/*
 * Shows one category of a merchant's menu as a grid of section titles and product cards, with a
 * horizontal subcategory strip and chips that follow the grid's scroll position, plus a cart
 * panel. onViewCreated wires the click listeners and the grid, then observes the view model.
 * commerceItems fill MenuAdapter, menus build the strip and install the content scroll listener,
 * and categoryState and fragment results refresh single product cards. Picking a chip or strip
 * item goes through scrollToSection, which centres the chip and scrolls the grid with
 * isAutoScrolling set. While that flag is set, scroll callbacks skip section detection, and the
 * idle callback clears it. selectedSubcategory is the shared record of which section is current.
 */
package com.calleria.merchantPage.presentation.category

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartDiff
import cart.panel.CartButtonInfo
import app.checkout2.DeliveryViewState
import cart.panel.CartPanelData
import com.bumptech.glide.Glide
import com.calleria.cart.presentation.CartActivity
import com.calleria.core.merchant.entity.Menu
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchantPage.R
import com.calleria.merchantPage.databinding.FragmentCategoryPageBinding
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.merchantPage.presentation.category.adapter.GridSpacingDecoration
import com.calleria.merchantPage.presentation.category.adapter.MenuAdapter
import com.calleria.merchantPage.presentation.category.adapter.SubcategoriesAdapter
import com.calleria.setStatusBarColor
import com.calleria.store.cart.MenuData
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.SubcategoryChip
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dpToPx
import com.calleria.utils.navigateSafe
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.unsafeLazy
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.ui.showClearCartDialog
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.missing_product_feedback.ui.FeedbackSource
import com.albevo.product_card.CommerceListItem
import com.albevo.product_card.ProductListItem
import app.analytics.di.AnalyticsEvents
import glide.listener.DrawableRequestListener
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.cart.CartSummary
import app.fee.DeliveryBannerState
import app.fee.DialogState
import app.fee.Subcategory
import app.cart2.ProductIds
import app.cart.util.matchesProductIds
import fragment.binding.viewBinding

/**
 * Must be hosted by MerchantPageActivity, because onCreate casts the activity to it to inject
 * dependencies.
 */
class CategoryPageFragment :
    BaseFragment(R.layout.fragment_category_page) {

    override val loading: Boolean = false
    /**
     * Filled by injection in onCreate and read when viewModel is first accessed, so touching
     * viewModel before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: CategoryPageCallbacks
    @Inject lateinit var analyticsSender: AnalyticsSender

    internal val navArgs: CategoryPageFragmentArgs by navArgs()
    /**
     * Built lazily on first access from the navigation arguments; deliveryType is parsed from its
     * string argument with DeliveryType.fromString before it goes into the bundle.
     */
    private val viewModel: CategoryPageViewModel by viewModels {
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf(
                "merchantId" to navArgs.merchantId,
                "menuId" to navArgs.categoryId,
                "deliveryType" to deliveryType(),
                "sourceType" to navArgs.sourceType,
                "categoryTitle" to navArgs.categoryTitle,
                "viewType" to navArgs.viewType,
                "buttonType" to navArgs.buttonType,
                "carouselType" to navArgs.carouselType,
                "carouselSetType" to navArgs.categorySetType,
            )
        )
    }

    internal val binding by viewBinding(FragmentCategoryPageBinding::bind)
    /**
     * Section currently highlighted in the strip. scrollToSection and initSubCategories set it,
     * and the scroll listener compares its id with content items. It is a fragment field, so it
     * outlives the view, and initSubCategories reuses it instead of falling back to the first
     * menu.
     */
    private var selectedSubcategory: Subcategory? = null
    /**
     * True while a programmatic scroll toward a section runs. scrollToSection sets it before
     * posting the scroll, and scrollContentTo's jump branch or the idle-state handler clears it.
     * While it is true, onScrolled skips section detection, so the strip does not switch to
     * sections passed on the way.
     */
    private var isAutoScrolling: Boolean = false
    /**
     * Kept so the listener added by the previous menus emission can be removed before a new one is
     * added.
     */
    private var contentScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Casts on every access, so a layout manager of another type throws ClassCastException.
     */
    private val subcategoryLayoutManager: LinearLayoutManager
        get() = binding.subcategories.recyclerView.layoutManager as LinearLayoutManager

    /**
     * initRecyclerView installs a GridLayoutManager here, so this getter is only usable after
     * bindViews has run.
     */
    private val contentLayoutManager: GridLayoutManager
        get() = binding.contentList.layoutManager as GridLayoutManager

    /**
     * Read fresh from the adapter on every access; scrollSectionFor takes one snapshot so that all
     * its steps see the same list.
     */
    private val menuItems: List<CommerceListItem>
        get() = scrollingContentAdapter.getItems()

    /**
     * Strip taps call updateSelectedSubcategory with its default analytics source.
     */
    private val subcategoriesAdapter by unsafeLazy {
        SubcategoriesAdapter(::updateSelectedSubcategory)
    }

    /**
     * Creating the adapter reads viewModel properties, so the first access must come after
     * injection.
     */
    private val scrollingContentAdapter: MenuAdapter by unsafeLazy {
        createScrollingAdapter()
    }

    /**
     * One scroller instance is reused, and its targetPosition is reset before every
     * startSmoothScroll. It captures contentList's layout manager on first use, so it must not be
     * created before initRecyclerView.
     */
    private val smoothScroller: RecyclerView.SmoothScroller by unsafeLazy {
        GridAwareSmoothScroller(
            requireContext(),
            binding.contentList.layoutManager
        )
    }

    /**
     * Routes adapter callbacks to this fragment and the view model: a tap opens the product page,
     * and add or remove go through handlers that also refresh the card. The isTablet flag is
     * filled from viewModel.isChangeComplexProductDialogEnabled, the same flag that picks the
     * wider grid spacing in initRecyclerView.
     */
    internal fun createScrollingAdapter(): MenuAdapter =
        MenuAdapter(
            onMenuClicked = { openProduct(it.id) },
            addBtnListener = ::handleMenuDataAdd,
            deleteBtnListener = ::handleMenuDataRemove,
            countInit = viewModel::getQuantity,
            missingProductListener = ::openFeedback,
            isMerchantReadyForService = viewModel::isMerchantOpenNow,
            onBannerClicked = viewModel::trackMerchantViewed,
            isTablet = viewModel.isChangeComplexProductDialogEnabled,
        )

    /**
     * The card is refreshed whether or not the add succeeded, and the view model's result is
     * passed back to the adapter.
     */
    private fun handleMenuDataAdd(menuData: MenuData): Boolean {
        val result = viewModel.addItemToCart(menuData)
        updateProductCard(menuData.productKey)
        return result
    }

    /**
     * Always reports true to the adapter, whatever removeItem did.
     */
    private fun handleMenuDataRemove(menuData: MenuData): Boolean {
        viewModel.removeItem(menuData)
        updateProductCard(menuData.productKey)
        return true
    }

    /**
     * Reached from the cart panel when a single-type cart button carries group order info; the
     * merchant page is opened with the group-order cart button source type.
     */
    private fun openMerchantPage(merchantId: Int) {
        startActivity(
            MerchantPageActivity.newMerchantIntent(
                requireContext(),
                merchantId,
                AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.GROUP_ORDER_CART_BUTTON,
            )
        )
    }

    internal fun updateGroupOrder(deliveryViewState: DeliveryViewState) {
       binding.cartPanel.updateGroupOrder(deliveryViewState)
    }

    /**
     * Runs on every categoryState emission. It calls viewModel.onCartClicked first, then refreshes
     * each card whose key is in cart.changes.
     */
    internal fun updateProductCards(cart: CartDiff) {
        viewModel.onCartClicked(requireActivity())
        cart.changes.toSequence().forEach {
            updateProductCard(it)
        }
    }

    private fun updateCartPanel(cartSummary: CartSummary) {
        binding.cartPanel.setCartSummary(cartSummary)
    }

    internal fun bindCartPanel(cartPanelState: CartPanelData) {
        binding.cartPanel.updateCartPanel(cartPanelState)
    }

    private fun showErrorToast() {
        Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null header is ignored, which leaves the previous title on screen. subtitle is used as the
     * Glide image source; the avatar is shown before loading and hidden again if the load fails.
     */
    internal fun bindHeader(category: CategoryHeader?) {
        category ?: return

        binding.titleText.text = category.title
        if (category.subtitle != null) {
            binding.avatarImage.isVisible = true

            Glide.with(binding.avatarImage)
                .load(category.subtitle)
                .listener(
                    DrawableRequestListener(
                        onResourceFailed = {
                            binding.avatarImage.isVisible = false
                        }
                    )
                )
                .into(binding.avatarImage)
        } else {
            // Hides the avatar when there is no subtitle, so a view left visible by an earlier
            // header does not keep its old image.
            binding.avatarImage.isVisible = false
        }

    }

    /**
     * Returns the first and last visible adapter positions, which callers destructure; either can
     * be RecyclerView.NO_POSITION (-1) when nothing is laid out.
     */
    private fun getVisibleItemPositions(layoutManager: LinearLayoutManager): Array<Int> {
        val first = layoutManager.findFirstVisibleItemPosition()
        val second = layoutManager.findLastVisibleItemPosition()
        return arrayOf(first, second)
    }

    /**
     * The defaults read the current view model and adapter state; scrollSectionFor passes its own
     * snapshot instead. Nothing happens unless both the title position and the chip index are
     * found.
     */
    private fun scrollToSection(
        selectedChipId: Subcategory,
        subMenuScroll: Boolean = true,
        scrollingItems: List<Menu>? = viewModel.menus.value,
        menuItems: List<CommerceListItem> = this.menuItems,
    ) {
        // position is the index in the full list; selectedChipPos counts only title items and is
        // used both as the chip position and as the index into scrollingItems. Example: items [T5,
        // P, P, T7, P] with id 7 give position 3 and selectedChipPos 1.
        val position = findSectionPosition(selectedChipId, menuItems)
        val sectionsWithGaps = menuItems
            .filter { it.itemId == CommerceListItem.Type.TITLE.ordinal }
        val selectedChipPos = sectionsWithGaps.indexOfFirst { it.spanSize == selectedChipId.id }
        if (position != -1 && selectedChipPos != -1) {
            // Keeps the selected chip centered in the subcategory list
            val chipWidth = subcategoryLayoutManager.findViewByPosition(selectedChipPos)?.width
            // Centres the chip: with a screen 1080 px wide and a chip 200 px wide, the offset is
            // 540 − 100 = 440. If the chip is off-screen, findViewByPosition returns null and the
            // offset is 0, so the chip is aligned to the start; negative offsets are clamped to 0
            // below.
            val centerOffset = if (chipWidth != null) calculateCenterOffset(chipWidth) else 0
            subcategoryLayoutManager.scrollToPositionWithOffset(
                selectedChipPos,
                if (centerOffset <= 0) 0 else centerOffset
            )

            val subMenu = scrollingItems?.get(selectedChipPos)
            if (subMenu != null) {
                subcategoriesAdapter.setSelectedId(subMenu.id)
                // The whole range is rebound so that both the old and the new highlighted chip
                // redraw.
                subcategoriesAdapter.notifyItemRangeChanged(0, subcategoriesAdapter.itemCount)
                selectedSubcategory = subMenu.variantInfoLazy
            }

            // scrollSectionFor passes false, because the user is already scrolling through that
            // section and only the strip needs to follow.
            if (subMenuScroll) {
                isAutoScrolling = true
                // Posted so the scroll runs after the current layout pass. The flag is set first,
                // so scroll callbacks in the meantime skip section detection.
                binding.contentList.post {
                    scrollContentTo(position)
                }
            }
        }
    }

    private fun deliveryType() = DeliveryType.fromString(navArgs.deliveryType)

    private fun getMerchant() = viewModel.merchantLiveData.value

    private fun scrollContentTo(position: Int) {
        // Targets fewer than 30 positions away animate, and the flag stays set until the idle
        // handler clears it. Example: with first visible 10, target 35 animates and target 50
        // jumps. A jump does not pass through the dragging or settling scroll states, so the flag
        // is cleared here directly.
        if (abs(position - contentLayoutManager.findFirstVisibleItemPosition()) < 30) {
            smoothScroller.targetPosition = position
            contentLayoutManager.startSmoothScroll(smoothScroller)
        } else {
            // When jumping to the top while isHeaderExpanded holds, the app bar is expanded so the
            // header shows above the first item.
            if (isHeaderExpanded() && position == 0) {
                binding.appBar.setExpanded(true)
            }
            contentLayoutManager.scrollToPositionWithOffset(position, 0)
            isAutoScrolling = false
        }
    }

    /**
     * Half the screen width minus half the view width; this can be negative for wide views. If
     * activity is null the metrics stay zero and the result is negative, which the caller clamps
     * to 0.
     */
    private fun calculateCenterOffset(viewWidth: Int): Int {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        return metrics.widthPixels / 2 - viewWidth / 2
    }

    private fun openProduct(productId: Int) {
        val action =
            CategoryPageDirections.productPage(
                ProductPageSpec(
                    merchantId = navArgs.merchantId,
                    productId = productId,
                    sourceType = viewModel.sourceTypeName,
                    isCommerceMerchant = true,
                ),
            )
        findNavController().navigateSafe(action)
    }

    /**
     * Refreshes the returned product, then every product in the latest newCart, then asks the view
     * model to refresh the cart. An empty summary stands in when there is no state yet.
     */
    private fun onMenuDataUpdated(menuData: MenuData?) {
        if (menuData != null) {
            updateProductCard(menuData.productKey)
        }

        val cart = viewModel.categoryState.value?.newCart ?: CartSummary.getEmpty()
        cart.productKeys().forEach {
            updateProductCard(it)
        }
        viewModel.refreshCart()
    }

    private fun getSelectedMenuId(): Int {
        return navArgs.subcategoryId
    }

    /**
     * Matches the content item's viewType against menu ids. position must be a valid index into
     * menuItems, or the list access throws.
     */
    private fun findMenuAt(
        position: Int,
        scrollingItems: List<Menu>?,
        menuItems: List<CommerceListItem>
    ): Menu? {
        val itemId = menuItems[position].viewType
        return scrollingItems?.find { it.id == itemId }
    }

    /**
     * Returns -1 when no title item has a spanSize equal to the subcategory id.
     */
    private fun findSectionPosition(
        selectedChipId: Subcategory,
        menuItems: List<CommerceListItem> = this.menuItems,
    ): Int {
        return menuItems.indexOfFirst {
            it.spanSize == selectedChipId.id && isTitleType(it.itemId)
        }
    }

    /**
     * When the first visible item is not a title, it maps back to the first item with the same
     * viewType. Example: items 0–4 share viewType 3 and the first visible is 2, which gives 0. The
     * result is passed to findMenuAt.
     */
    private fun findSectionIndex(
        menuItems: List<CommerceListItem>,
        firstVisible: Int,
        lastVisible: Int,
    ): Int {
        val firstVisibleItem = if (!isTitleType(subcategoriesAdapter.getItemViewType(firstVisible))) {
            val id = menuItems[firstVisible].viewType
            menuItems.indexOfFirst {
                it.viewType == id
            }
        } else {
            firstVisible
        }

        // When the last visible position equals the content list's last index, the end of
        // the list is reached and lastVisible wins. This lets the final, short section be selected
        // even though its title never reaches the top.
        return if (menuItems.size - 1 == lastVisible) {
            lastVisible
        } else {
            firstVisibleItem
        }
    }

    /**
     * Uses one snapshot of the items. It returns early when no section or menu is found, and it
     * rebinds the strip only when the section differs from selectedSubcategory, so repeated scroll
     * frames inside one section do nothing.
     */
    private fun scrollSectionFor(firstVisible: Int, lastVisible: Int) {
        val items = menuItems
        val sectionIndex = findSectionIndex(items, firstVisible, lastVisible)
        if (sectionIndex == -1) return
        val scrollingItems = viewModel.menus.value
        val menu = findMenuAt(sectionIndex, scrollingItems, items) ?: return
        val current = selectedSubcategory
        if (current == null || current.id != menu.id) {
            scrollToSection(menu.variantInfoLazy, false, scrollingItems, items)
        }
    }

    /**
     * Entry point for strip taps and for the delayed initial selection in initSubCategories: it
     * scrolls first, then sends analytics.
     */
    internal fun updateSelectedSubcategory(
        selectedItem: Subcategory,
        source: String = AnalyticsConstants.Events.SubcategoryViewed.Params.Source.MENU_CATEGORY.toString(),
    ) {
        scrollToSection(selectedItem)
        trackSubcategoryViewed(selectedItem, source)
    }

    /**
     * The merchant can be null before it loads; its English name and business unit id then go out
     * as empty strings.
     */
    private fun trackSubcategoryViewed(
        selectedItem: Subcategory,
        source: String = AnalyticsConstants.Events.SubcategoryViewed.Params.Source.MENU_CATEGORY.toString(),
    ) {
        val sourceName = viewModel.currentTitle
        val merchant = getMerchant()
        analyticsSender.track(
            AnalyticsEvents.SnooSubcategoryViewed(
                selectedItem.id,
                selectedItem.englishName,
                sourceName,
                navArgs.merchantId,
                merchant?.englishName.orEmpty(),
                merchant?.businessUnitId.orEmpty(),
                source
            )
        )
    }

    private fun initCartPanelListeners() {
        // Keeps the last cards above the panel. Example: a panel 200 px tall plus 16 dp at density
        // 2 (32 px) gives 232 px of bottom padding.
        binding.cartPanel.setPanelHeightListener { height ->
            val bottomPadding = height + 16.dpToPx()
            binding.contentList.updatePadding(bottom = bottomPadding)
        }
        binding.cartPanel.setOnCartButtonScrollListener { cartButtonInfo ->
            viewModel.updateCartButton(cartButtonInfo)
        }
        // SINGLE carts with group order info open that merchant's page, other SINGLE carts open
        // CartActivity, and MULTI carts open ValvabexActivity.
        binding.cartPanel.setOnGoToCartClickListener { cartButtonInfo ->
            when (cartButtonInfo.cartType) {
                CartType.SINGLE -> {
                    when (cartButtonInfo) {
                        is CartButtonInfo.GroupOrderCartButtonInfo -> openMerchantPage(cartButtonInfo.merchantId)
                        else -> startActivity(CartActivity.createIntent(requireContext()))
                    }
                }

                CartType.MULTI -> {
                    startActivity(ValvabexActivity.createIntent(requireContext()))
                }
            }
        }
        // Only the Progress state has fee details to show, so taps in any other state do nothing.
        binding.cartPanel.setOnDeliveryFeePanelClickListener { state ->
            if (state is DeliveryBannerState.Progress) {
                findNavController().navigateSafe(
                    CategoryPageDirections.deliveryFeeInfoDialog(
                        DeliveryFeeInfoScreenSpec(state.deliveryFee.details)
                    )
                )
            }
        }
        // The dialog opens only when the view model returns DialogState.Enabled; other states
        // ignore the tap.
        binding.cartPanel.setOnOrderProgressClickListener {
            val dialogState = viewModel.getDeliveryFeeMessage(requireActivity())
            if (dialogState is DialogState.Enabled) {
                OrderInfoDialog().showOrderInfoDialog(
                    parentFragmentManager,
                    dialogState.title,
                    dialogState.subtitle,
                    dialogState.icon,
                    dialogState.conditions
                )
            }
        }
    }

    /**
     * Collected with the view lifecycle, so events are handled only while the view exists.
     * ProductSelected first asks to clear the cart, and the item is added only when the user
     * confirms.
     */
    private fun initNavigation() {
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { event ->
            when (event) {
                is CategoryNavEvent.MenuItemSelected -> openProduct(event.item.id)

                is CategoryNavEvent.ProductSelected ->
                    showClearCartDialog(
                        merchantInfo = event.merchantInfo,
                        differentVendor = false,
                        onClearListener = { onClearCartConfirmed(event) }
                    )
                is CategoryNavEvent.ShowChooseProducts -> {
                    openRemoveProductDialog(event.spec)
                }
            }
        }
    }

    private fun openRemoveProductDialog(spec: ChangeProductDialogSpec) {
        val action = CategoryPageDirections
            .chooseProductsDialog(spec)
        findNavController().navigateSafe(action)
    }

    /**
     * The cart snapshot is taken before reloadCart, so the cards of products that were in the old
     * cart are still refreshed after clearing, along with the newly added item.
     */
    private fun onClearCartConfirmed(event: CategoryNavEvent.ProductSelected) {
        val cart = viewModel.categoryState.value?.newCart ?: CartSummary.getEmpty()
        viewModel.reloadCart()
        viewModel.addItemToCart(event.item)
        updateProductCard(event.item.productKey)
        cart.productKeys().forEach {
            updateProductCard(it)
        }
    }

    /**
     * categoryState is observed twice: once for card updates and once for the cart summary.
     */
    private fun initObservers() = with(viewModel) {
        commerceItems.observe(viewLifecycleOwner, scrollingContentAdapter::setItems)
        categoryState.observe(viewLifecycleOwner, ::updateProductCards)
        deliveryFeePanelState.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::updateGroupOrder)
        getCartPanelState().collectWithLifecycle(viewLifecycleOwner.lifecycle, ::bindCartPanel)
        categoryState.observe(viewLifecycleOwner) { updateCartPanel(it.newCart) }
        merchantLiveData.observe(viewLifecycleOwner) {
            onCartClicked(requireActivity())
        }
        // Any non-empty load error shows the generic error toast.
        getError().observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) showErrorToast() }
        menus.observe(viewLifecycleOwner, ::initSubCategories)
        titleInfo.observe(viewLifecycleOwner, ::bindHeader)

        setFragmentResultListener("root_product_page_result_key") { _, result ->
            val menuData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("menu_data", MenuData::class.java)
            } else {
                result.getParcelable<Parcelable>("menu_data")
                    ?.takeIf { it is MenuData }
            }
           onMenuDataUpdated(menuData as? MenuData)
        }

        // getInt returns 0 when productId is absent, so the product page would then open with id
        // 0.
        setFragmentResultListener("FAVORITE_PRODUCT_RESULT") { _, result ->
            openProduct(result.getInt("productId"))
        }

        setFragmentResultListener("change_product_result_key") { _, result ->
            val menuData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("menu_data", MenuData::class.java)
            } else {
                result.getParcelable<Parcelable>("menu_data")
                    ?.takeIf { it is MenuData }
            }
            onMenuDataUpdated(menuData as? MenuData)
        }
    }

    internal fun openFeedback() {
        findNavController().navigateSafe(
            CategoryPageDirections.missingProductBottomSheet(
                FeedbackSource.Category(viewModel.currentCategoryId2),
                navArgs.brandId,
                navArgs.merchantId
            )
        )
    }

    /**
     * The span count and the span lookup both come from the adapter, so row layout follows the
     * adapter's item types.
     */
    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(
            context,
            scrollingContentAdapter.getSpanCount()
        ).apply {
            spanSizeLookup = scrollingContentAdapter.spanSizeLookup
        }

        binding.contentList.apply {
            adapter = scrollingContentAdapter
            layoutManager = gridLayoutManager
            // Spacing is 12 dp with a 24 dp start when the flag is on, otherwise 8 dp with a 20 dp
            // start.
            val spacing = if (viewModel.isChangeComplexProductDialogEnabled) 12 else 8
            val startSpacing = if (viewModel.isChangeComplexProductDialogEnabled) 24 else 20
            addItemDecoration(GridSpacingDecoration(spacing.dpToPx(), startSpacing.dpToPx()))
            // No item animator, so notifyItemChanged on a card rebinds it without change
            // animations.
            itemAnimator = null
            setHasFixedSize(true)
            setItemViewCacheSize(40)
        }
    }

    /**
     * An empty list returns early and leaves the strip, the chips and the previous scroll listener
     * as they are. The strip and the chips are both built from the same menus.
     */
    internal fun initSubCategories(menu: List<Menu>) {
        if (menu.isEmpty()) return

        binding.subcategories.recyclerView.apply {
            adapter = subcategoriesAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
        }

        binding.includedChips.chipsList.setChips(
            menu.map { SubcategoryChip(it.id, it.name, it.parentId) },
            ::selectMenuFromChip,
            {
                requireActivity().getString(R.string.subcategory_label, it)
            }
        )

        // This listener is set every time menus emits. The previous one is removed first, so only
        // one listener stays on the RecyclerView.
        contentScrollListener?.let { binding.contentList.removeOnScrollListener(it) }
        binding.contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                // Only the idle state matters; during dragging and settling, onScrolled handles
                // detection.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val canScrollUp = recyclerView.canScrollVertically(-1)
                val (firstVisible, lastVisible) = getVisibleItemPositions(contentLayoutManager)

                // In auto-scroll mode, the handler checks whether the target title became the
                // first visible item before clearing the flag.
                if (isAutoScrolling) {
                    val firstItemId = menuItems[firstVisible].spanSize
                    val canScrollDown = recyclerView.canScrollVertically(1)
                    if (selectedSubcategory != null) {
                        // If the target title is not first on screen and the list cannot scroll
                        // further down, the section is near the end and could not reach the top.
                        // The smooth scroll is then started again, and the flag stays set, unless
                        // the title is already on screen, in which case the flag is cleared.
                        if (selectedSubcategory?.id != firstItemId && !canScrollDown) {
                            // The target section could not reach the top, retry the scroll
                            selectedSubcategory?.let {
                                val position = findSectionPosition(it)
                                if (position in firstVisible..lastVisible) {
                                    isAutoScrolling = false
                                } else {
                                    smoothScroller.targetPosition = position
                                    contentLayoutManager.startSmoothScroll(smoothScroller)
                                }
                            }
                        } else {
                            isAutoScrolling = false
                        }
                    } else {
                        isAutoScrolling = false
                    }
                } else {
                    // After a user scroll stops, the section is picked again, which also catches
                    // fast scrolls that onScrolled skipped.
                    scrollSectionFor(firstVisible, lastVisible)
                }

                // isHeaderExpanded is true whenever appBar.bottom differs from its height. At the
                // very top of the list, if the selected section is the first one, the app bar is
                // fully expanded.
                if (isHeaderExpanded() && !canScrollUp) {
                    selectedSubcategory?.let {
                        if (findSectionPosition(it) == 0) {
                            binding.appBar.setExpanded(true)
                        }
                    }
                }
            }

            // Toolbar rule: hidden while position 0 is the first visible item, shown otherwise. It
            // is updated only when the toolbar is hidden or isHeaderExpanded holds.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentVisibility = binding.mToolbar.isVisible
                val (firstVisible, lastVisible) = getVisibleItemPositions(contentLayoutManager)

                if (!currentVisibility || isHeaderExpanded()) {
                    val isFirstSubcategory = firstVisible == 0
                    binding.mToolbar.isVisible = !isFirstSubcategory
                }
                if (isAutoScrolling) return

                // Frames that move more than 100 px are skipped, so fast scrolls do not rebind the
                // strip on every frame; the idle handler catches up.
                if (abs(dy) > 100) return
                scrollSectionFor(firstVisible, lastVisible)
            }
        }.also { contentScrollListener = it })

        // Keeps an existing selection across emissions and falls back to the first menu otherwise.
        val firstMenu = menu.firstOrNull()
        val selectedItem: Subcategory? = this.selectedSubcategory ?: firstMenu?.variantInfoLazy
        this.selectedSubcategory = selectedItem

        subcategoriesAdapter.updateItems(menu.map { it.variantInfoLazy }, selectedItem?.id)
        subcategoriesAdapter.notifyItemRangeChanged(0, subcategoriesAdapter.itemCount)

        // An index of -1 or 0 leaves the strip at position 0 and the content unmoved. A later
        // index jumps the content straight to that section's title.
        val index = menu.indexOfFirst { it.id == selectedSubcategory?.id }
        binding.subcategories.recyclerView.scrollToPosition(index.takeIf { it > 0 } ?: 0)
        if (index > 0) {
            selectedItem?.let { binding.contentList.scrollToPosition(findSectionPosition(it)) }
        }

        // When the subcategoryId argument matches a menu, that menu is selected as if tapped,
        // which means scrolling plus analytics. This happens after 300 ms and only once the view
        // is resumed; the coroutine runs in the view lifecycle scope, so it is cancelled with the
        // view.
        val menuOfSource = menu.find { it.id == getSelectedMenuId() }
        if (menuOfSource != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                whenResumed {
                    updateSelectedSubcategory(menuOfSource.variantInfoLazy)
                }
            }
        }
    }

    private fun bindViews(binding: FragmentCategoryPageBinding) {
        binding.arrowBackIcon.setOnSafeClickListener { onBackClick(it) }
        // backButton's click opens the commerce product search through onMerchantInfoClick.
        binding.backButton.setOnClickListener { onMerchantInfoClick(it) }
        initCartPanelListeners()
        initRecyclerView()
    }

    private fun onBackClick(view: View) {
        findNavController()
            .navigateUp()
    }

    /**
     * Does nothing until the merchant has loaded. A null branchId is passed as an empty string.
     */
    private fun onMerchantInfoClick(view: View) {
        val merchant = getMerchant() ?: return
        val action = CategoryPageDirections.commerceProductSearch(
            merchant.menuId,
            navArgs.merchantId,
            navArgs.merchantName,
            navArgs.brandId,
            deliveryType().type,
            merchant.isInventoryAvailable,
            merchant.branchId.orEmpty(),
            navArgs.categoryId
        )
        findNavController().navigateSafe(action)
    }

    /**
     * The app bar is collapsed even when the chip id matches no menu; for a known menu, analytics
     * go out with the default source before the scroll.
     */
    internal fun selectMenuFromChip(menu: SubcategoryChip) {
        val item = viewModel.menus.value?.find { it.id == menu.id }
        binding.appBar.setExpanded(false)
        if (item != null) {
            trackSubcategoryViewed(item.variantInfoLazy)
            scrollToSection(item.variantInfoLazy)
        }
    }

    /**
     * Example: a height of 400 with a bottom of 250 gives 150, which is true; a bottom of 400
     * gives false.
     */
    private fun isHeaderExpanded() =
        binding.appBar.height - binding.appBar.bottom != 0

    private fun isTitleType(viewType: Int): Boolean = viewType == CommerceListItem.Type.TITLE.ordinal

    /**
     * Scans every item for each key and notifies every matching product item. PRODUCT-typed items
     * are cast to ProductListItem, so one of any other class would throw ClassCastException.
     */
    private fun updateProductCard(productKey: ProductIds) {
        scrollingContentAdapter.getItems().forEachIndexed { index, item ->
            if (item.itemId == CommerceListItem.Type.PRODUCT.ordinal) {
                if ((item as ProductListItem).data.matchesProductIds(productKey)) {
                    scrollingContentAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Injection runs before super.onCreate and supplies viewModelFactory and analyticsSender from
     * the host activity's component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MerchantPageActivity).merchantPageComponent
            .injectCategoryPage(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cart panel after super.onDestroyView.
        binding.cartPanel.clear()
    }

    override fun onResume() {
        // Refreshed on every resume, so changes made on other screens show up when the user
        // returns here.
        super.onResume()
        // The cart is reloaded on each resume, because other screens such as the cart or valvabex
        // may have changed it.
        viewModel.refreshCart()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: the delivery fee panel is expanded while the fragment is started and
        // collapsed once it stops.
        viewModel.expandDeliveryFeePanel()
    }

    override fun onStop() {
        super.onStop()
        viewModel.collapseDeliveryFeePanel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews runs first because it installs the grid layout manager, which the smooth
        // scroller and the scroll listener added when menus emit both use.
        bindViews(binding)
        initObservers()
        initNavigation()
        setStatusBarColor(R.color.status_bar)
    }

    companion object
}
