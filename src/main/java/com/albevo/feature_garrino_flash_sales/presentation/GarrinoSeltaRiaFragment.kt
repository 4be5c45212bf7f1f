/*
 * Shows a flash-sale product list for one merchant, with a cart panel, a delivery-fee progress
 * panel and a footer, all driven by the screenSpec in the navigation arguments. onCreate injects
 * dependencies. onViewCreated subscribes to the view model's event, UI-data and delivery-state
 * flows, then initUI wires the views and may replay, once, an add or delete carried in the spec.
 * Each onResume reloads the list and the delivery-fee state. Adapter callbacks go to the view
 * model, then the fragment redraws the affected rows, and navigation events become nav-graph
 * moves, activities or dialogs.
 */
package com.albevo.feature_garrino_flash_sales.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.cart.CartAction
import app.cart.CartSummary
import app.cart2.ProductIds
import app.carousel.SpacingItemDecoration
import app.cart.util.matchesProductIds
import com.calleria.cart.presentation.CartActivity
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.navigateSafely
import com.calleria.utils.ScrollDirectionListener
import com.calleria.utils.canScrollUp
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.doubleOrZero
import com.calleria.utils.dpToPx
import com.calleria.utils.dpToPxInt
import com.calleria.utils.intOrZero
import com.calleria.utils.unsafeLazy
import com.obnerel.albevo.core.cart.ui.showCommonAlertDeleteCart
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelUIDelegate
import com.albevo.feature_garrino_flash_sales.di.DaggerSeltaRiaComponent
import com.albevo.feature_garrino_flash_sales.di.SeltaRiaDependencies
import com.albevo.feature_garrino_flash_sales.presentation.adapter.SeltaRiaAdapter
import com.albevo.feature_garrino_flash_sales.presentation.adapter.SeltaRiaAdapterDelegate
import com.albevo.feature_garrino_flash_sales.presentation.adapter.MenuActionListener
import fragment.binding.viewBinding
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.filterNotNull
import com.albevo.feature_garrino_flash_sales.databinding.FragmentGarrinoFlashSalesBinding
import com.albevo.feature_garrino_flash_sales.R

class GarrinoSeltaRiaFragment : Fragment(R.layout.fragment_garrino_flash_sales),
    MenuActionListener {

    /**
     * screenSpec supplies the brand, merchant, price threshold, delivery fee, timestamps and an
     * optional item to add or delete when the screen opens.
     */
    private val navArgs by navArgs<SeltaRiaFragmentArgs>()
    /**
     * Resolved on first access, which only happens while handling navigation events.
     */
    private val navController by unsafeLazy {
        findNavController()
    }

    @Inject
    lateinit var resultListAdapterDelegates: SeltaRiaAdapterDelegate

    @Inject
    lateinit var cartPanelUIDelegate: CartPanelUIDelegate

    @Inject
    lateinit var viewModelProvider: Provider<SeltaRiaResultViewModel>

    /**
     * Built through ViewModelFactory, so the instance comes from the injected provider; it is
     * first accessed in onViewCreated, after onCreate has run injection.
     */
    private val viewModel by viewModels<SeltaRiaResultViewModel> {
        ViewModelFactory()
    }

    private val binding by viewBinding(FragmentGarrinoFlashSalesBinding::bind)

    /**
     * False on a fresh start and true when restoring from saved state; initUI sets it to true, so
     * recreating the view does not repeat the spec's add or delete.
     */
    private var initialActionHandled = false

    /**
     * Created lazily through the injected delegate, with this fragment as the MenuActionListener,
     * so it cannot be built before injection.
     */
    private val resultListAdapter: SeltaRiaAdapter by unsafeLazy {
        createAdapter()
    }

    private fun createAdapter(): SeltaRiaAdapter {
        return resultListAdapterDelegates.createAdapter(this)
    }

    private inner class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every ViewModel this factory creates comes from the injected provider, whatever
            // class is requested. That makes the unchecked cast valid only for
            // SeltaRiaResultViewModel.
            return viewModelProvider.get() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the provider and delegates are set before any
        // later lifecycle step, including the view-model factory, can use them.
        DaggerSeltaRiaComponent.factory().create(
            ComponentDependencyLookup.getComponentDependencies(this)[SeltaRiaDependencies::class.java]
                as SeltaRiaDependencies,
        ).inject(this)
        // Saved state means the initial add or delete already ran in the earlier instance.
        initialActionHandled = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Both run on every resume, so the list and the delivery-fee state are rebuilt after
        // returning from the cart, a product page or any other screen.
        loadResult()
        refreshCartState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so events and data are only rendered while the
        // view exists.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::renderNavigation)

        // Nulls are dropped, so nothing renders until the view model has produced a first result.
        viewModel.uiDataFlow.filterNotNull().collectWithLifecycle(
            viewLifecycleOwner.lifecycle, ::renderItems
        )
        viewModel.deliveryStateFlow.filterNotNull().collectWithLifecycle(
            viewLifecycleOwner.lifecycle, binding.cartPanel::updateGroupOrder
        )
        // Runs after the collectors are attached, so the view model's reaction to a replayed add
        // or delete reaches collectors that are already in place.
        initUI()
    }

    private fun initUI() {
        val firstItem = navArgs.screenSpec.addedItem
        val secondItem = navArgs.screenSpec.deletedItem

        // If the spec carries both items, the add runs before the delete. Each call relies on the
        // listener's default source and position.
        if(firstItem != null && !initialActionHandled) {
            onAddClicked(firstItem)
        }

        if(secondItem != null && !initialActionHandled) {
            onDeleteClicked(secondItem)
        }
        initialActionHandled = true

        // The delegate reports the cart total and the item count; totals feed the delivery
        // progress and counts adjust the bottom paddings.
        cartPanelUIDelegate.setUp(
            fragment = this,
            cartPanelView = viewModel,
            cartPanel = binding.cartPanel,
            onPriceChanged = ::onTotalChanged,
            onCountChanged = ::adjustPaddings
        )
        val accentColor = R.color.flash_sales_accent
        binding.cartPanel.apply {
            // The panel uses the flash sales colour set.
            applyColors(
                R.color.flash_sales_cart_background,
                R.color.flash_sales_cart_text,
                accentColor,
                R.color.flash_sales_cart_secondary_text
            )
        }
        binding.cartButton.setOnClickListener(::onCartClick)
        binding.recyclerView.addOnScrollListener(ScrollDirectionListener(::scrollListener))
        val spacing = resources.getDimension(R.dimen.flash_sales_item_spacing).toInt()
        val spaceDecoration = SpacingItemDecoration(spacing, spacing)
        binding.bottomButton.setOnClickListener(::onBottomClick)
        binding.recyclerView.addItemDecoration(spaceDecoration)
        binding.recyclerView.adapter = resultListAdapter
        // Retry reloads with the same spec values that onResume uses.
        binding.errorContainer.setOnActionButtonClickListener { loadResult() }
    }

    /**
     * A null total counts as zero. For example, a total of 12.5 is compared with the spec's
     * totalPrice threshold and deliveryFee inside the view model.
     */
    private fun onTotalChanged(total: Double?) {
        viewModel.updateProgress(
            context = requireContext(),
            total = total.doubleOrZero(),
            threshold = navArgs.screenSpec.totalPrice,
            fee = navArgs.screenSpec.deliveryFee
        )
    }

    /**
     * Both paddings follow the height reported by the delegate. With bottom = 200 px at density 2,
     * the fee panel's bottom padding becomes 200 - 116 = 84 px and the list's becomes 200 + 48 =
     * 248 px.
     */
    private fun adjustPaddings(bottom: Int) {
        binding.deliveryFeePanel.setPadding(
            binding.deliveryFeePanel.paddingLeft,
            binding.deliveryFeePanel.paddingTop,
            binding.deliveryFeePanel.paddingRight,
            bottom - dpToPxInt(58)
        )
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            bottom + dpToPxInt(24)
        )
    }

    private fun onCartClick(view: View) {
        viewModel.onCartClick()
    }

    private fun onBottomClick(view: View) {
        viewModel.onSearchClicked()
    }

    /**
     * Gives the adapter the quantity of this item currently in the cart.
     */
    override fun getMenuIndex(item: MenuData): Int {
        return viewModel.getCartQuantity(item)
    }

    /**
     * The view model's check picks the outcome. Idle adds the item and returns true. Pending opens
     * the product page instead. MerchantSelected shows the delete-cart alert with
     * action.merchantInfo and retries the add only if the user clears the cart. Closed and Empty
     * do nothing. The result tells the caller whether the item was added now.
     */
    override fun onAddClicked(item: MenuData, source: String?, position: Int?): Boolean {
        return when (val action = viewModel.checkAddToCombinedCart(item)) {
            is CartAction.Idle -> {
                viewModel.addToCart(
                    item = item,
                    deliveryType = viewModel.deliveryType(),
                    sourceType = ProductAdded.Params.SourceType.FLASH_SALE.toString(),
                    sliderProductPosition = position
                )
                // Rows are redrawn both by product key, since the product may appear in several
                // rows, and by the clicked position.
                refreshMenuItem(item.productKey)
                refreshItemAt(position)
                true
            }

            is CartAction.Pending -> {
                onMenuClicked(item.id)
                false
            }

            is CartAction.MerchantSelected -> {
                showCommonAlertDeleteCart(
                    merchantInfo = action.merchantInfo,
                    onClearListener = {
                        addAfterConfirmation(item, source, position)
                    }
                )
                false
            }

            is CartAction.Closed -> false

            is CartAction.Empty -> false
        }
    }

    private fun addAfterConfirmation(item: MenuData, source: String?, position: Int?) {
        // The old cart is read before clearing so that its rows can be redrawn afterwards; with no
        // state, the empty summary yields no keys to refresh.
        val previousCart = viewModel.getCartStateLiveData().value?.oldCart
            ?: CartSummary.getEmpty()
        viewModel.clearCart()
        // Re-runs the full check on the now cleared cart instead of adding directly.
        onAddClicked(item, source, position)
        refreshMenuItem(item.productKey)
        refreshItemAt(position)
        previousCart.productKeys().forEach {
            refreshMenuItem(it)
        }
    }

    override fun onDeleteClicked(
        item: MenuData,
        sourceType: ProductDeleted.Params.SourceType,
        position: Int?
    ) {
        // After the view model updates the cart, the matching rows and the clicked row are redrawn
        // with the new quantity.
        viewModel.deleteFromCart(item = item, sourceType = sourceType, sliderProductPosition = position)
        refreshMenuItem(item.productKey)
        refreshItemAt(position)
    }

    override fun onMenuClicked(menuItemId: Int, position: Int?, screenName: String?) {
        // With no merchant, or one not deliverable now, the click does nothing.
        val merchant = viewModel.merchant() ?: return
        if (merchant.isDeliverableNow) {
            val spec = ProductPageSpec(
                merchantId = merchant.id,
                productId = menuItemId,
                sourceType = ProductPageViewed.Params.SourceType.FLASH_SALE.toString(),
                isCommerceMerchant = true,
                sliderProductPosition = position
            )
            viewModel.openProductDetails(spec)
        }
    }

    /**
     * On error the error container is shown, the list is hidden and the adapter keeps its old
     * items; otherwise the list shows the new items.
     */
    private fun renderItems(data: SeltaRiaResultUiData) {
        binding.errorContainer.isVisible = data.throwable != null
        binding.recyclerView.isVisible = data.throwable == null
        if (data.throwable != null) {
            binding.errorContainer.visibility = View.VISIBLE
        } else {
            resultListAdapter.items = data.items
        }
    }

    private fun renderNavigation(event: SeltaRiaNavEvent) {
        when (event) {
            SeltaRiaNavEvent.ToBack -> navController.navigateUp()
            SeltaRiaNavEvent.ToCart -> {
                Toast.makeText(requireContext(), "not implemented yet", Toast.LENGTH_SHORT).show()
            }
            is SeltaRiaNavEvent.ToProductDetails -> {
                navController.navigateSafely(
                    SeltaRiaNavDirections.toProductFragment(event.spec)
                )
            }

            SeltaRiaNavEvent.ToValvaBex -> {
                startActivity(ValvabexActivity.createIntent(requireContext()))
            }

            SeltaRiaNavEvent.ToSingleCart -> {
                startActivity(CartActivity.createIntent(requireContext()))
            }

            is SeltaRiaNavEvent.ToDeliveryFeeInfo -> {
                navController.navigateSafely(
                    SeltaRiaNavDirections.toDeliveryFeeInfoDialog(event.spec)
                )
            }

            is SeltaRiaNavEvent.ToOrderProgress -> {
                OrderInfoDialog().showOrderInfoDialog(
                    parentFragmentManager,
                    event.title,
                    event.subtitle,
                    event.icon,
                    event.conditions
                )
            }

            is SeltaRiaNavEvent.ToMerchantPage -> {
                // Skipped when the fragment has no context, since the intent is then null.
                val intent = context?.let {
                    DeeplinkUtils.createDeeplinkIntent(
                        it,
                        "albevo-internal://merchant/${event.merchantId}"
                    )
                }
                if (intent != null) {
                    startActivity(intent)
                }

            }

            is SeltaRiaNavEvent.SearchClicked -> {
                // menuId goes through intOrZero and the brand and branch ids through orEmpty, so
                // the search destination gets non-null values.
                navController.navigateSafely(
                    SeltaRiaNavDirections.toCommerceProductSearch(
                        menuId = event.menuId.intOrZero(),
                        merchantId = event.merchantId,
                        merchantName = event.merchantName,
                        brandId = event.brandId.orEmpty(),
                        branchId = event.branchId.orEmpty(),
                        deliveryType = event.deliveryType,
                        term = event.term,
                        hasInventory = event.hasInventory,
                        isFromSeltaRia=true
                    )
                )
            }
        }
    }

    private fun scrollListener(visible: Boolean) {
        // The footer background switches to the shadow drawable whenever canScrollUp reports true
        // for the list.
        binding.footer.setBackgroundResource(
            if (binding.recyclerView.canScrollUp()) R.drawable.flash_sales_footer_shadow
            else R.drawable.flash_sales_footer
        )

        // The visible flag from ScrollDirectionListener raises the footer to 10 dp, or flattens it
        // to 0.
        binding.footer.elevation = if (visible) 10f.dpToPx() else 0f

    }

    /**
     * Scans every adapter item and redraws each row whose key is MenuData matching these product
     * ids. It uses the delegate's resultAdapter, and does nothing if there is none.
     */
    private fun refreshMenuItem(key: ProductIds) {
        val adapter = resultListAdapterDelegates.resultAdapter ?: return
        adapter.getItems().forEachIndexed { index, adapterItem ->
            if ((adapterItem.getKey() as? MenuData)?.matchesProductIds(key) == true) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Positions are taken as one-based. Position 3 redraws adapter index 2, position 0 gives -1
     * and is skipped, and a null position is ignored.
     */
    private fun refreshItemAt(position: Int?) {
        val adapter = resultListAdapterDelegates.resultAdapter ?: return
        if (position != null) {
            val pos = position - 1
            if (pos != -1) {
                adapter.notifyItemChanged(pos)
            }
        }
    }

    /**
     * Runs on every resume with the spec's threshold, end timestamp, fee and free-delivery timer
     * offset.
     */
    private fun refreshCartState() {
        viewModel.initDeliveryFeeState(
            context = requireContext(),
            threshold = navArgs.screenSpec.totalPrice,
            toUtcTs = navArgs.screenSpec.unixTimestamp,
            deliveryFee = navArgs.screenSpec.deliveryFee,
            timerOffsetSeconds = navArgs.screenSpec.freeDeliveryTime
        )
    }

    private fun loadResult() {
        // The spec's merchantId is passed as the branchId.
        viewModel.loadResult(
            brandId = navArgs.screenSpec.brandId,
            branchId = navArgs.screenSpec.merchantId,
            merchantName = navArgs.screenSpec.merchantName
        )
    }

    companion object {
        const val SPAN_COUNT = 8
    }
}
