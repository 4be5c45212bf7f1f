/*
 * Shows the prime category screen: a paged list of merchant product rows and a carousel, with a
 * cart panel pinned at the bottom. The fragment takes its dependencies from the host activity's
 * component and gets its view model from an injected provider. Cart, cart panel and delivery fee
 * state flow from the view model into the panel and the list. The fragment also serves as the
 * list's cart-operations callback, so taps inside rows are checked and applied through the view
 * model before the affected rows and carousel items are redrawn.
 */
package com.calleria.merchant.presentation.category.prime

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.calleria.cart.presentation.CartActivity
import app.fee.DeliveryProgressState
import app.fee.DialogState
import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.databinding.FragmentPrimeCategoryPageBinding
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.merchant.presentation.category.prime.adapter.PrimeCategoryCartOps
import com.calleria.merchant.presentation.category.prime.adapter.PrimeCategoryDataSource
import com.calleria.merchant.presentation.category.prime.adapter.PrimeCategoryDiffCallback
import com.calleria.merchant.presentation.category.prime.adapter.PrimeCategoryListAdapterDelegate
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.setStatusBarColor
import com.calleria.showToast
import com.calleria.store.cart.MenuData
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.viewModelFromProvider
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import app.cart.CartAction
import app.cart.CartDiff
import app.cart.CartSummary
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.ui.showClearCartDialog
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import app.checkout2.DeliveryViewState
import app.fee.DeliveryBannerState
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import menu.items.MenuItem2
import menu.items.ProductEntry
import app.cart2.ProductIds
import app.analytics.di.MerchantPageEventSender
import fragment.binding.viewBinding

/**
 * Implements PrimeCategoryCartOps itself; the same instance is handed to the merchant products
 * delegate in createAdapterDelegateManager.
 */
class PrimeCategoryPageFragment : BaseFragment(R.layout.fragment_prime_category_page), PrimeCategoryCartOps {

    private val binding by viewBinding(FragmentPrimeCategoryPageBinding::bind)

    @Inject
    lateinit var viewModelProvider: Provider<PrimeCategoryViewModel>

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    @Inject
    lateinit var featureToggles: FeatureManager

    private val viewModel: PrimeCategoryViewModel by viewModelFromProvider { viewModelProvider.get() }
    private var cartVisible: Boolean = false

    /**
     * Kept as a field rather than only passed to the manager, because refreshMenuItem reads its
     * carouselAdapter to redraw carousel entries.
     */
    private val adapterDelegate = PrimeCategoryListAdapterDelegate()

    /**
     * Built during construction, before injection or any view exists. It holds no view references,
     * so it survives view recreation and is reattached in onViewCreated.
     */
    private val adapter = PagedListDelegationAdapter(
        createAdapterDelegateManager(adapterDelegate),
        PrimeCategoryDiffCallback()
    )

    /**
     * Injection runs before super.onCreate, so viewModelProvider is set before anything can first
     * access the lazily created viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    private fun injectDependencies() {
        // The host activity must implement CategoriesScreenComponentHolder; any other host fails
        // this cast with a ClassCastException.
        val merchantComponent = (activity as CategoriesScreenComponentHolder).merchantComponent
        merchantComponent.injectPrimeCategoryPageFragment(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cart panel when the view is torn down, so a recreated view starts with a
        // fresh panel.
        binding.cartPanel.clear()
    }
    override fun onResume() {
        super.onResume()
        // Reloads the cart on every resume, so changes made on other screens show in the
        // quantities and the panel.
        viewModel.refreshCart()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(R.attr.colorPrimary, isFullScreen = false)

        setupCartPanel()
        binding.contentList.adapter = adapter
        // With no item animator, the frequent notifyItemChanged calls from cart updates rebind
        // rows in place without change animations.
        binding.contentList.itemAnimator = null

        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClick)

        // The emitted message is passed along, but showErrorToast always displays the generic
        // error string.
        viewModel.message2.observe(viewLifecycleOwner) { showErrorToast(it) }

        // cartState is observed as LiveData, and its current value is also read directly in
        // onProductPageResult and addMerchantToCart. The next three sources feed the cart panel.
        viewModel.cartState.observe(viewLifecycleOwner, ::processCartUpdates)
        viewModel.cartPanelState.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::processCartPanelUpdates)
        viewModel.deliveryFeePanelState.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::processDeliveryFeePanelUpdates)
        viewModel.deliveryFeeInfo.observe(viewLifecycleOwner, ::processDeliveryFeeConfigUpdate)

        // The paging list is created only after the observers are registered, and its state
        // collection is tied to this view's lifecycle.
        updatePagingList(viewModel.primeCategoryDataSource)

        binding.appBarLayout.addOnOffsetChangedListener(::onAppBarOffsetChanged)
        binding.btnGoToHomepage.setOnSafeClickListener(::onGoToHomepageClick)
        // The product page returns its result under this key; the handler redraws affected items
        // and reloads the cart.
        setFragmentResultListener("root_product_page_result_key") { key, bundle ->
            onProductPageResult(key, bundle)
        }
    }

    private fun processCartPanelUpdates(cartPanelData: CartPanelData) {
        binding.cartPanel.updateCartPanel(cartPanelData)
    }

    /**
     * Walks the current paged list and finds every product entry inside a MerchantProductsItem
     * that matches the id. If the row's view holder is not on screen, the whole row is notified,
     * at most once per row. Otherwise only the nested position is notified. Example: row 3 holds
     * matching products at 0 and 2. With no holder, there is one notifyItemChanged(3). With a
     * holder, the nested adapter gets notifyItemChanged(0) and notifyItemChanged(2).
     */
    private fun refreshProductItem(productId: ProductIds) {
        adapter.currentList?.forEachIndexed { index, baseListItem ->
            if (baseListItem is MenuItem2.MerchantProductsItem) {
                // Rows that are not bound are rebound once; bound rows refresh only the nested product.
                var notifyMerchantItem = false
                baseListItem.items.forEachIndexed { i, productEntry ->
                    if (productEntry is ProductEntry.Product &&
                        productEntry.product.menuData.isSameProductId(productId)) {
                        // Returns null when the row has no laid-out view holder, for example when
                        // it is scrolled off screen.
                        val holder = binding.contentList.findViewHolderForAdapterPosition(index)
                        if (holder == null) {
                            if (!notifyMerchantItem) {
                                binding.contentList.adapter?.notifyItemChanged(index)
                                notifyMerchantItem = true
                            }
                        } else {
                            // Reaches into the bound row's nested RecyclerView. If that view or
                            // its adapter is missing, nothing is refreshed.
                            holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewCategories)?.adapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws each carousel entry whose product matches the id. If the carousel adapter has not
     * been created yet, the call does nothing.
     */
    private fun refreshMenuItem(productId: ProductIds) {
        adapterDelegate.carouselAdapter?.items?.forEachIndexed { index, baseListItem ->
            if (baseListItem is ProductEntry.Product && baseListItem.product.menuData.isSameProductId(productId)) {
                adapterDelegate.carouselAdapter?.notifyItemChanged(index)
            }
        }
    }

    private fun processCartUpdates(cart: CartDiff) {
        // Each changed product id in the diff is refreshed separately through refreshProductItem.
        cart.changes.toSequence().forEach(::refreshProductItem)
    }

    /**
     * Wraps the data source in a PagedList of 10 items per page with no placeholders. Pages are
     * fetched on the IO dispatcher and results are delivered on Main, where the adapter diffs
     * them.
     */
    private fun updatePagingList(dataSource: PrimeCategoryDataSource) {
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE)
            .build()

        val pagedList = PagedList.Builder(dataSource, config)
            .setNotifyDispatcher(Dispatchers.Main)
            .setFetchDispatcher(Dispatchers.IO)
            .build()

        adapter.submitList(pagedList)

        dataSource.state.collectWithLifecycle(viewLifecycleOwner.lifecycle) {
            when (it) {
                // LOADING leaves the current visibility unchanged; only a finished load switches
                // between the list and the empty view.
                PrimeCategoryDataSource.State.LOADING -> {
                }
                PrimeCategoryDataSource.State.LOADED_FULL -> {
                    setEmptyStateVisibility(false)
                }
                PrimeCategoryDataSource.State.LOADED_EMPTY -> {
                    setEmptyStateVisibility(true)
                }
            }
        }
    }

    private fun setupCartPanel() {
        binding.cartPanel.applyColors(
            R.color.primeCartPanelBackground,
            R.color.primeText,
            R.color.primeCartButtonBackground,
            R.color.primeCartButtonText
        )
        // The list's bottom padding follows the panel's height, so the last rows can scroll clear
        // of the panel.
        binding.cartPanel.setPanelHeightListener { height -> updateListPadding(height) }
        binding.cartPanel.setOnCartButtonScrollListener { onCartButtonInfoClick(it) }
        binding.cartPanel.setOnGoToCartClickListener { handleCartButtonClick(it) }

        binding.cartPanel.setOnDeliveryFeePanelClickListener { handleDeliveryFeeClick(it) }
        binding.cartPanel.setOnOrderProgressClickListener { onOrderProgressClick() }
    }

    private fun handleCartButtonClick(cartButtonInfo: CartButtonInfo) {
        // Routes by cart type. A single cart belonging to a group order opens that merchant's
        // page, any other single cart opens the cart screen, and a multi cart opens
        // ValvabexActivity.
        when (cartButtonInfo.cartType) {
            CartType.SINGLE -> {
                if (cartButtonInfo is CartButtonInfo.GroupOrderCartButtonInfo) {
                    startActivity(
                        MerchantPageActivity.newMerchantIntent(
                            requireContext(),
                            cartButtonInfo.merchantId,
                            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.GROUP_ORDER_CART_BUTTON
                        )
                    )
                } else {
                    startActivity(CartActivity.createIntent(requireContext()))
                }
            }
            CartType.MULTI -> {
                startActivity(ValvabexActivity.createIntent(requireContext()))
            }
        }
    }

    private fun handleDeliveryFeeClick(panelState: DeliveryBannerState) {
        // Only a Progress banner carries fee details to show; clicks in every other banner state
        // are ignored.
        val deliveryFeeInfo = panelState as? DeliveryBannerState.Progress ?: return
        NavigationUtils.navigate(
            findNavController(),
            PrimeCategoryPageFragmentDirections.actionToDeliveryFeeInfo(
                DeliveryFeeInfoScreenSpec(deliveryFeeInfo.deliveryFee.details)
            )
        )
    }

    override val loading: Boolean get() = cartVisible

    private fun setEmptyStateVisibility(isEmpty: Boolean) {
        binding.contentEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.contentList.visibility = if (isEmpty.not()) View.VISIBLE else View.GONE
    }

    private fun updateListPadding(bottomOffset: Int) {
        // Example: a 120 px panel plus 16 dp on a density-2 screen (32 px) gives 152 px of bottom
        // padding.
        val updatedHeight = bottomOffset + dpToPxInt(FRAME_VIEW_BOTTOM_OFFSET)
        binding.contentList.setPadding(
            binding.contentList.paddingLeft,
            binding.contentList.paddingTop,
            binding.contentList.paddingRight,
            updatedHeight
        )
    }

    /**
     * Wired as the panel's cart button scroll listener. It forwards the button info to the view
     * model and changes nothing in the view.
     */
    private fun onCartButtonInfoClick(type: CartButtonInfo) {
        viewModel.onCartButtonClicked(type)
    }

    private fun processDeliveryFeePanelUpdates(deliveryFeePanelState: DeliveryViewState) {
        binding.cartPanel.updateGroupOrder(deliveryFeePanelState)
    }

    private fun processDeliveryFeeConfigUpdate(deliveryPriceViewConfig: DeliveryProgressState) {
        binding.cartPanel.updateDeliveryConfig(deliveryPriceViewConfig)
    }

    private fun onNavigateUpClick(view: View) {
        // popBackStack returns false when this is the navigation graph's start destination, and in
        // that case the whole activity closes.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun showErrorToast(message: String) {
        showToast(getString(R.string.error_generic))
    }

    private fun onAppBarOffsetChanged(layout: AppBarLayout, offset: Int) {
        val barHeight = layout.totalScrollRange

        // The title shows only when the app bar is fully collapsed. Example: with a scroll range
        // of 300, an offset of -300 shows the prime title, while -150 sets a single space.
        if (abs(offset) - barHeight == 0) {
            binding.toolbar.title = getString(R.string.prime_title)
        } else {
            binding.toolbar.title = " "
        }
    }

    private fun onGoToHomepageClick(view: View) {
        openHomeScreen()
    }

    private fun onProductPageResult(key: String, bundle: Bundle) {
        // The result may lack menu_data; in that case no carousel entry is refreshed, but the rows
        // of cart products below are still redrawn.
        val menuData = bundle.get("menu_data") as MenuData?
        menuData?.let { refreshMenuItem(menuData.productKey) }

        val cartState = viewModel.cartState.value
        // Falls back to an empty summary when cartState has no value yet, so the loop below simply
        // does nothing.
        val cartSummary = cartState?.newCart ?: CartSummary.getEmpty()
        cartSummary.productKeys().forEach(::refreshProductItem)

        viewModel.refreshCart()
    }

    // region: PrimeCategoryCartOps

    override fun canAddToCart(
        merchant: Merchant,
        menuData: MenuData,
        totalPriceIncludingOptions: Int,
        cashbackPercent: Int
    ): Boolean {
        // Returns true only for Idle, and by then the product has already been added. Pending
        // opens the product page instead. MerchantSelected asks to clear the existing cart and
        // continues in addMerchantToCart on confirmation. Closed and Empty do nothing and return
        // false.
        val action = viewModel.checkAddToCombinedCart(menuData)
        when (action) {
            is CartAction.Idle -> addToCart(merchant, menuData, totalPriceIncludingOptions, cashbackPercent)

            is CartAction.Pending -> openProductPage(merchant, menuData)

            is CartAction.MerchantSelected -> showClearCartDialog(action.merchantInfo, differentVendor = false) {
                addMerchantToCart(merchant, menuData, totalPriceIncludingOptions, cashbackPercent)
            }

            is CartAction.Closed -> {
            }

            is CartAction.Empty -> {
            }
        }

        return action is CartAction.Idle
    }

    private fun addMerchantToCart(merchant: Merchant, menuData: MenuData, totalPriceIncludingOptions: Int, cashbackPercent: Int) {
        // The summary is read before the merchant switch, so the products from the old cart can be
        // redrawn afterwards.
        val cartState = viewModel.cartState.value
        val cartSummary = cartState?.newCart ?: CartSummary.getEmpty()

        viewModel.switchMerchant(merchant)
        viewModel.onMerchantSelected(requireActivity(), merchant)
        // Runs the check again after the switch; whatever action it now returns is handled as in
        // canAddToCart.
        canAddToCart(merchant, menuData, totalPriceIncludingOptions, cashbackPercent)
        refreshMenuItem(menuData.productKey)

        // Redraws the rows of every product from the previous cart so their quantities update
        // after the switch.
        cartSummary.productKeys().forEach(::refreshProductItem)
    }

    override fun getCartQuantity(menuData: MenuData): Int {
        // Called by rows while they bind, to show the current count for that product.
        return viewModel.getItemQuantity(menuData)
    }

    override fun addToCart(
        merchant: Merchant,
        menuData: MenuData,
        totalPriceIncludingOptions: Int,
        cashbackPercent: Int
    ) {
        // The merchant is selected before the add, and its name travels with the product into the
        // cart.
        viewModel.onMerchantSelected(requireActivity(), merchant)
        viewModel.addProductToCart(
            menuData,
            merchant,
            merchant.name,
            totalPriceIncludingOptions,
            cashbackPercent,
        )
        // Only the carousel entry is refreshed here. Paged-list rows are redrawn by
        // processCartUpdates when cartState emits a diff.
        refreshMenuItem(menuData.productKey)
    }

    override fun removeFromCart(
        merchant: Merchant,
        menuData: MenuData
    ) {
        viewModel.removeProductFromCart(
            menuData,
            merchant.name,
            null,
            null
        )

        // As with adding, only the matching carousel entry is redrawn directly.
        refreshMenuItem(menuData.productKey)
    }

    override fun openProductPage(merchant: Merchant, menuData: MenuData) {
        // The page is opened with the PRIME source type, and isCommerceMerchant is taken from the
        // merchant's isViewOrSubCategory.
        val event = ProductPageSpec(
            merchantId = merchant.id,
            productId = menuData.id,
            sourceType = AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.PRIME.toString(),
            isCommerceMerchant = merchant.isViewOrSubCategory,
        )

        // When this page closes, its result comes back through the listener registered in
        // onViewCreated.
        NavigationUtils.navigate(findNavController(), PrimeCategoryPageFragmentDirections.actionToProductPage(event))
    }

    // endregion

    private fun createAdapterDelegateManager(adapterDelegate: PrimeCategoryListAdapterDelegate): AdapterDelegatesManager<List<MenuItem2>> {
        // Two delegates are registered. Merchant product rows get onClickMerchant and this
        // fragment as cart ops. The second delegate opens a merchant page from the item's id, name
        // and merchant id.
        return AdapterDelegatesManager(
            adapterDelegate.getMerchantProductsAdapter(::onClickMerchant, this),
            adapterDelegate.getBrimeDexAdapter { item ->
                openMerchantPageById(
                    item.id,
                    item.merchantName,
                    item.merchantId
                )
            },
        )
    }

    private fun onClickMerchant(merchant: Merchant) {
        // Uses the event sender's source type when it has one and falls back to PRIME otherwise;
        // the merchant id is passed in two argument positions.
        startActivity(
            MerchantPageActivity.newMerchantPrimeIntent(
                requireContext(),
                merchant.id,
                merchantPageEventSender.eventSourceType()
                    ?: AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.PRIME,
                merchant.name,
                merchant.id,
                true
            )
        )
    }

    private fun onOrderProgressClick() {
        // The dialog appears only when the view model returns an Enabled state; every other state
        // leaves the click without effect.
        val dialogState = viewModel.loadDeliveryInfo(requireActivity())
        if (dialogState is DialogState.Enabled) {
            val orderInfoDialog = OrderInfoDialog()
            orderInfoDialog.showOrderInfoDialog(
                fragmentManager = parentFragmentManager,
                messageTitle = dialogState.title,
                messageSubtitle = dialogState.subtitle,
                messageIcon = dialogState.icon,
                conditions = dialogState.conditions
            )
        }
    }

    private fun openMerchantPageById(id: Int, merchantName: String, merchantId: Int) {
        val intent = MerchantPageActivity.newProductIntent(
            requireContext(),
            id,
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.PRIME_SECRET_MENU.toString(),
            merchantName,
            merchantId,
            isPrime = true,
        )
        // The merchant id is also put under the merchant_id extra, alongside the value given to
        // newProductIntent.
        intent.putExtra("merchant_id", merchantId)
        startActivity(intent)
    }

    private fun openHomeScreen() {
        val deepLink = "albevo://other"
        val intent = DeeplinkUtils.createDeeplinkIntent(requireActivity(), deepLink)
        // CLEAR_TASK together with NEW_TASK makes the home deeplink replace the whole existing
        // task rather than stack on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    // Valvabex changes carry only the string id; single-cart changes match on it too when present.
    private fun MenuData.isSameProductId(ids: ProductIds) =
        if (ids.productId != null) productId == ids.productId else id == ids.id

    private companion object {
        /**
         * Page size for both the initial load and later loads of the PagedList built in
         * updatePagingList.
         */
        const val PAGE_SIZE = 10
        /**
         * In dp; converted by dpToPxInt and added below the cart panel height.
         */
        const val FRAME_VIEW_BOTTOM_OFFSET = 16
    }
}
