/*
 * Shows the product results for a shopping list whose branch, merchant and search items come from
 * the navigation arguments, and turns row actions into cart operations on the ViewModel. onCreate
 * injects the Dagger-built members, and onViewCreated then starts collecting the ViewModel's
 * navigation events and non-null UI state, wires the views and requests results. Adapter rows call
 * back through SearchProductCallbacks, and after each cart change the fragment re-binds every row
 * showing the affected product. previousScrollOffset is shared state: it decides the ViewModel's
 * ready flag and is the value handed to the bottom-padding listener that a row registers.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.cart.CartAction
import app.cart.CartSummary
import com.calleria.cart.presentation.CartActivity
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.ScrollDirectionListener
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.dpToPx
import com.calleria.utils.dpToPxInt
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateSafely
import com.calleria.utils.viewModelFromProvider
import com.obnerel.albevo.core.cart.ui.showCommonAlertDeleteCart
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_shop_list_builder.presentation.di.DaggerShopListBuilderComponent
import com.albevo.feature_shop_list_builder.presentation.di.ShopListPageDependencies
import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.ResultAdapter
import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.ResultListAdapterDelegates
import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.SearchProductItem
import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.SearchProductCallbacks
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelUIDelegate
import databinding.FragmentResultBinding
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import app.cart.util.matchesProductIds
import app.cart2.ProductIds
import app.carousel.SpacingItemDecoration
import res.ResultDimens
import res.ResultViewTypes
import fragment.binding.viewBinding

class ResultListFragment : Fragment(ResultViewTypes.fragmentResult), SearchProductCallbacks {

    @Inject
    lateinit var viewModelProvider: Provider<ResultViewModel>

    @Inject
    lateinit var cartPanelUIDelegate: CartPanelUIDelegate
    /**
     * Created lazily through the injected provider, so it must not be touched before
     * injectResultList has run in onCreate.
     */
    private val viewModel: ResultViewModel by viewModelFromProvider { viewModelProvider.get() }

    private val binding by viewBinding(FragmentResultBinding::bind)

    /**
     * Missing arguments fail fast with IllegalStateException on first access, not with a later
     * null error.
     */
    private val navArgs: ResultListFragmentArgs by NavArgsLazy(ResultListFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val navController by lazyNone {
        findNavController()
    }

    @Inject
    lateinit var resultListAdapterDelegates: ResultListAdapterDelegates

    private val resultListAdapter: ResultAdapter by lazyNone {
        // Passes this fragment as the callbacks object, so every row action is routed to the
        // overrides below.
        resultListAdapterDelegates.createDelegates(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the lateinit members are set before any
        // restored state or view code can reach them; the cast fails if the dependencies map has
        // no ShopListPageDependencies entry.
        DaggerShopListBuilderComponent.builder().create(
            dependencies = findComponentDependencies()[ShopListPageDependencies::class.java] as ShopListPageDependencies
        ).injectResultList(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Marks the screen as loaded whenever it leaves the foreground; refreshItemsFor resets the
        // flag to false after cart changes.
        viewModel.setLoaded(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { event ->
            renderNavigation(event)
        }
        // Null states are dropped, so nothing is rendered until the ViewModel publishes its first
        // real state.
        viewModel.getStateFlow().filterNotNull().collectWithLifecycle(viewLifecycleOwner.lifecycle) { state ->
            renderSearchItems(state)
        }
        initUI()
        // Runs on every view creation, so coming back from the back stack requests the results
        // again.
        loadResults()
    }

    /**
     * Starts at 58dp in pixels, for example 116 on a 2x density screen, until the first scroll
     * report replaces it.
     */
    private var previousScrollOffset = dpToPxInt(58)

    private fun initUI() {
        cartPanelUIDelegate.setUp(
            fragment = this,
            cartPanelView = viewModel,
            cartPanel = binding.cartPanel,
            onCountChanged = ::onListScrolled
        )

        binding.recyclerView.addOnScrollListener(ScrollDirectionListener(::updateElevation))

        binding.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }

        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spacing = resources.getDimension(ResultDimens.listItemSpacing).toInt()
            )
        )

        binding.recyclerView.adapter = resultListAdapter
        binding.errorContainer.setOnActionButtonClickListener { onActionButtonClicked() }
    }

    private fun onListScrolled(scrollOffset: Int) {
        // Ready means the offset did not grow; with a previous offset of 116, a new offset of 100
        // gives true and 200 gives false, and the new value is stored either way.
        viewModel.setReady(scrollOffset <= previousScrollOffset)
        previousScrollOffset = scrollOffset
        notifyBottomPadding(scrollOffset)
        // Reloading depends on the ViewModel's answer after setReady, not on the comparison alone.
        if (viewModel.isReadyToShow()) loadResults()
    }

    private fun onNavigationClicked(view: View) {
        viewModel.navigateBack()
    }

    private fun onActionButtonClicked() {
        loadResults()
    }

    private fun loadResults() {
        viewModel.loadResult(navArgs.branchId, navArgs.searchItems, navArgs.merchantId)
    }

    // Runs after the user confirms the cart alert: clears the cart, adds the item and refreshes affected rows.
    private fun addItemAfterConfirm(
        menuData: MenuData,
        count: Int?
    ) {
        // The cart is read before clearCart so that rows of products that were in the old cart can
        // still be refreshed once it is emptied.
        val cartDiff = viewModel.getCartStateLiveData().value
        val shownCart = cartDiff?.newCart ?: CartSummary.getEmpty()
        viewModel.clearCart()
        // Sends the item back through the same action check as a normal tap, now against the
        // cleared cart.
        canChangeCount(menuData, count)
        refreshItemsFor(menuData.getProductKey())
        notifyPreviousItemChanged(count)
        shownCart.productKeys().forEach(::refreshItemsFor)
    }

    private fun refreshItemsFor(productKey: ProductIds) {
        viewModel.setLoaded(false)
        // Uses the adapter held by the delegates, and does nothing if that adapter does not exist
        // yet.
        val adapter = resultListAdapterDelegates.resultAdapter ?: return
        // Every matching row is notified, so a product shown in several rows is re-bound in all of
        // them.
        adapter.getItems().forEachIndexed { index, adapterItem ->
            val item = (adapterItem as? SearchProductItem)?.data
            if (item is MenuData && item.matchesProductIds(productKey)) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun notifyPreviousItemChanged(count: Int?) {
        val adapter = resultListAdapterDelegates.resultAdapter ?: return
        if (count != null) {
            // The row index is the count minus one: a count of 3 refreshes index 2, a count of 0
            // gives -1 and is skipped, and null skips entirely.
            val position = count - 1
            if (position != -1) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun renderNavigation(navigation: ResultNavigationEvent) {
        when (navigation) {
            ResultNavigationEvent.ToBack -> navController.popBackStack()
            ResultNavigationEvent.ToCart -> {
                Toast.makeText(requireContext(), "not implemented yet", Toast.LENGTH_SHORT).show()
            }
            ResultNavigationEvent.ToValvaBex ->
                startActivity(ValvabexActivity.createIntent(requireContext()))
            ResultNavigationEvent.ToSingleCart -> {
                startActivity(CartActivity.createIntent(requireContext()))
            }
            is ResultNavigationEvent.ToDeliveryFeeInfo -> {
                navController.navigateSafely(
                    ResultFragmentDirections.toDeliveryFeeInfoDialog(navigation.spec)
                )
            }
            is ResultNavigationEvent.ToOrderProgress -> {
                // Shown on the parent fragment manager with the title, subtitle, icon and
                // conditions carried by the event.
                OrderInfoDialog().showOrderInfoDialog(
                    fragmentManager = parentFragmentManager,
                    messageTitle = navigation.title,
                    messageSubtitle = navigation.subtitle,
                    messageIcon = navigation.icon,
                    conditions = navigation.conditions
                )
            }
            is ResultNavigationEvent.ToProductDetails -> {
                navController.navigateSafely(
                    ResultFragmentDirections.toProductFragment(navigation.spec)
                )
            }
            is ResultNavigationEvent.ToMerchantPage -> {
                // If there is no context or no intent can be built for the link, nothing is
                // started and no error is reported.
                val deepLink = "shopapp-internal://merchant/${navigation.merchantId}"
                context?.let { context -> DeeplinkUtils.createDeeplinkIntent(context, deepLink)?.let { startActivity(it) } }
            }
        }
    }

    private fun renderSearchItems(data: ResultUIData) {
        // On error the list is hidden and the error view shown; the adapter items are replaced
        // only on success, so the last good list stays in the adapter behind the error.
        binding.errorContainer.isVisible = data.throwable != null
        binding.recyclerView.isGone = data.throwable != null
        if (data.throwable != null) {
            binding.errorContainer.isVisible = true
        } else {
            resultListAdapter.items = data.items
        }
        // Reapplies the bottom padding with the stored offset after every state update.
        notifyBottomPadding(previousScrollOffset)
    }

    override fun canChangeCount(menuData: MenuData, pos: Int?): Boolean {
        // Each action type is handled in its own branch, and the Boolean result tells the row
        // whether its count was changed here.
        val action = viewModel.checkAddToCombinedCart(menuData)
        return when (action) {
            is CartAction.Idle -> {
                // Only the Idle case adds right away and returns true, after re-binding the
                // product's rows.
                viewModel.addToCart(
                    menuData,
                    deliveryType = viewModel.deliveryType(),
                    sourceType = AnalyticsConstants.Events.ProductAdded.Params.SourceType.SHOPPING_LIST_BUILDER.toString(),
                    sliderProductPosition = pos
                )
                refreshItemsFor(menuData.getProductKey())
                notifyPreviousItemChanged(pos)
                true
            }
            is CartAction.Pending -> {
                // A pending cart opens the product page instead of adding to the cart.
                onMenuClicked(menuData.id)
                false
            }
            is CartAction.MerchantSelected -> {
                // Returns false at once; the add only happens later, inside the confirm callback
                // of the delete-cart alert.
                requireContext().showCommonAlertDeleteCart(action.merchantInfo) {
                    addItemAfterConfirm(menuData, pos)
                }
                false
            }
            is CartAction.Closed -> false
            is CartAction.Empty -> false
        }
    }

    override fun setOnCountChanged(applyBottomPadding: (Int) -> Unit) {
        // The listener is stored and then called at once with the current offset, so a newly
        // registered row gets the padding without waiting for a scroll.
        bottomPaddingListener = applyBottomPadding
        applyBottomPadding(previousScrollOffset)
    }

    /**
     * A no-op until a row registers through setOnCountChanged.
     */
    private var bottomPaddingListener: (itemCount: Int) -> Unit = {}

    private fun notifyBottomPadding(scrollY: Int) {
        bottomPaddingListener(scrollY)
    }

    override fun countOf(menuData: MenuData): Int = viewModel.getCartQuantity(menuData)

    override fun onDeleteClicked(
        menuData: MenuData,
        sourceType: AnalyticsConstants.Events.ProductDeleted.Params.SourceType,
        pos: Int?
    ) {
        // The row position is passed along with the analytics source, and the affected rows are
        // refreshed right after.
        viewModel.deleteFromCart(menuData, sourceType, sliderProductPosition = pos)
        refreshItemsFor(menuData.getProductKey())
        notifyPreviousItemChanged(pos)
    }

    override fun onMenuClicked(menuId: Int, pos: Int?) {
        // Navigation needs a known merchant that can deliver now; otherwise the tap does nothing.
        val merchant = viewModel.merchant() ?: return
        if (merchant.isDeliverableNow) {
            ProductPageSpec(
                merchantId = merchant.id,
                productId = menuId,
                sourceType = com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.SHOPPING_LIST_BUILDER.toString(),
                isCommerceMerchant = true,
                sliderProductPosition = pos
            ).let(viewModel::navigateToProductPage)
        }
    }

    private fun updateElevation(raise: Boolean) {
        // The app bar is raised to 4dp when the scroll listener asks for it and is flat otherwise.
        binding.appBar.elevation = if (raise) 4f.dpToPx() else 0f
    }

    companion object
}
