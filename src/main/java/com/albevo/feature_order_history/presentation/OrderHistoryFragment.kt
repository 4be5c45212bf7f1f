/*
 * Shows the user's orders as a paged list with a shimmer placeholder and pull to refresh, and
 * turns the view model's one-off actions into navigation, chat, deeplink and analytics calls.
 * onCreate must inject through the Dagger component before anything reads the view model, because
 * the view model factory takes its instance from the injected provider. onViewCreated then wires
 * the toolbar, list and refresh, starts paging unless the data source already reports LOADED, and
 * collects the message, action and paged-list streams with the view's lifecycle. Row clicks go to
 * the view model, which answers through eventFlow, and renderNavigation handles those actions.
 */
package com.albevo.feature_order_history.presentation

import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import fragment.binding.viewBinding
import app.cart.CartNavigation
import app.chat.launcher.ChatLauncher
import app.chat.launcher.ChatOpenRequest
import com.calleria.toast
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createDeeplinkIntent
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateSafely
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.ui.showClearCartDialog
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_order_history.R
import com.albevo.feature_order_history.databinding.FragmentOrderHistoryPageBinding
import com.albevo.feature_order_history.di.DaggerOrderHistoryComponent
import com.albevo.feature_order_history.di.OrderHistoryDependencies
import com.albevo.feature_order_history.presentation.adapter.OrderHistoryAdapterDelegate
import orders.list.ListItem
import com.albevo.feature_order_history.presentation.paging.OrderHistoryDataSource
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.order.domain.entity.SnoosendOrderDetail
import orders.Order
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import app.list.diff2.ListItemDiffCallback
import analytics.events2.HelpRequestedEvent
import app.featureflags3.RefundAutomationState
import javax.inject.Inject
import javax.inject.Provider

class OrderHistoryFragment : BaseFragment(R.layout.fragment_order_history_page) {

    private val binding by viewBinding(FragmentOrderHistoryPageBinding::bind)

    /**
     * Backs the loading override at the end of the class.
     */
    private var helpEnabled = false

    /**
     * A Provider rather than an instance, so the factory builds the view model only when the
     * ViewModelProvider needs a new one.
     */
    @Inject
    lateinit var viewModelProvider: Provider<OrderHistoryViewModel>

    @Inject
    lateinit var chatLauncher: ChatLauncher

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * The first access must come after injection in onCreate: the factory reads the lateinit
     * viewModelProvider, which throws if it is still unset.
     */
    private val viewModel by viewModels<OrderHistoryViewModel> { ViewModelFactory() }
    /**
     * The adapter is held by the fragment, not the view, so a recreated view reattaches the same
     * adapter on the next line that sets binding.list.adapter.
     */
    private val adapter by lazyNone { createAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getComponentDependencies()[OrderHistoryDependencies::class.java] as OrderHistoryDependencies)
            .also { DaggerOrderHistoryComponent.factory().create(it).inject(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.list.adapter = adapter
        // When the view is recreated while the view model keeps a LOADED source, paging is not
        // restarted, and the pagedList collection below submits the existing list again.
        if (viewModel.dataSourceProperty.state.value != OrderHistoryDataSource.State.LOADED) updatePagingList(viewModel.dataSourceProperty)
        binding.swipeRefresh.setOnRefreshListener(::onRefresh)
        viewModel.message2.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::renderNavigation)
        viewModel.pagedList.collectWithLifecycle(viewLifecycleOwner.lifecycle) { adapter.submitList(it) }
    }

    /**
     * There are two delegates, one for order rows and one for header rows, and
     * ListItemDiffCallback diffs the ListItem entries.
     */
    private fun createAdapter(): PagedListDelegationAdapter<ListItem> {
        val delegate = OrderHistoryAdapterDelegate()
        return PagedListDelegationAdapter(
            AdapterDelegatesManager(
                delegate.getOrderItemDelegate(
                    onClick = viewModel::onOrderItemClick,
                    onClickReorder = ::onClickReorder,
                    onClickSupport = { order ->
                        if (featureManager.getFeature<RefundAutomationState>().isEnabled) {
                            viewModel.openOrderDetail(order)
                        } else {
                            viewModel.openOrderReceipt(order)
                        }
                    }
                ),
                delegate.getOrderHeaderItemDelegate()
            ),
            ListItemDiffCallback()
        )
    }

    /**
     * Orders without merchantInfo are ignored. For SwitchCart the order is reordered straight into
     * the target cart type. For OpenMerchant only a confirmed dialog clears the cart and reorders.
     */
    private fun onClickReorder(order: Order) {
        val merchant = order.merchantInfo ?: return
        when (val navigation = viewModel.checkReorder(merchant)) {
            is CartNavigation.SwitchCart -> viewModel.reorderOrder(order, navigation.targetCartType)
            is CartNavigation.OpenMerchant -> {
                // The dialog's differentVendor flag comes from navigation.clearCart.
                showClearCartDialog(
                    merchantInfo = navigation.merchantInfo,
                    differentVendor = navigation.clearCart,
                    onClearListener = { confirmCartReplace(order) }
                )
            }
        }
    }

    private fun confirmCartReplace(order: Order) {
        // The progress bar is shown before clearSingleCart, and onCartReplaced hides it once the
        // callback runs.
        binding.progressBar.isVisible = true
        viewModel.clearSingleCart(order.merchantEnglishName) { onCartReplaced(order) }
    }

    private fun onCartReplaced(order: Order) {
        // The reorder always targets CartType.SINGLE, the cart that clearSingleCart just emptied.
        viewModel.reorderOrder(order, CartType.SINGLE)
        binding.progressBar.isVisible = false
    }

    private fun onNavigationClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * A refresh restarts paging on the same dataSourceProperty, so LOADING brings back the shimmer
     * and LOADED stops the spinner.
     */
    private fun onRefresh(): Unit = updatePagingList(viewModel.dataSourceProperty)

    private fun showMessage(message: String) {
        toast(message)
    }

    private fun openChat(orderId: Int) {
        chatLauncher.openChat(ChatOpenRequest(requireActivity(), orderId))
    }

    /**
     * An OrderReordered action with a null orderHash does nothing. OrderTrackingOpened goes to
     * reorder, which opens chat, and OrderRated goes to contactSupport, which opens customer care.
     */
    private fun renderNavigation(action: OrderHistoryAction) {
        when (action) {
            is OrderHistoryAction.OrderIdSelected -> navigateToOrder(action.orderId)
            is OrderHistoryAction.OrderDetailsOpened -> navigateToOrderDetail(action.order.id)
            is OrderHistoryAction.OrderReordered -> action.order.orderHash?.let { navigateToOrderByCode(it) }
            is OrderHistoryAction.SnoosendOrderOpened -> navigateToSnoosendOrder(action.order)
            is OrderHistoryAction.OrderTrackingOpened -> reorder(action.order)
            is OrderHistoryAction.CartTypeChanged -> openCart(action.cartType)
            is OrderHistoryAction.OrderRated -> contactSupport(action.order)
        }
    }

    /**
     * Both help paths tag the event with the ORDERS_LIST source. This chat path sends
     * refundsStatus false, while contactSupport sends true.
     */
    private fun reorder(order: Order) {
        openChat(order.id)
        sendHelpRequestEvent(order, AnalyticsConstants.Events.HelpRequested.Params.SourceType.ORDERS_LIST, false)
    }

    private fun openCart(cartType: CartType) {
        val intent = when (cartType) {
            // Only the SINGLE deeplink carries the status bar color extra, and the extra holds the
            // color resource id, not a resolved color.
            CartType.SINGLE -> requireContext().createDeeplinkIntent("albevo://cart").apply {
                putExtra("arg_status_bar_color", R.color.status_bar_cart)
            }
            CartType.MULTI -> requireContext().createDeeplinkIntent("albevo://valvabex")
        }
        startActivity(intent)
    }

    private fun contactSupport(order: Order) {
        navigateToCustomerCare(order.id)
        sendHelpRequestEvent(order, AnalyticsConstants.Events.HelpRequested.Params.SourceType.ORDERS_LIST, true)
    }

    /**
     * The branches are checked in order: an order with a scheduled time counts as SCHEDULED.
     * A non-scheduled order that is not takeaway counts as DELIVERY.
     */
    private fun getOrderType(order: Order): AnalyticsConstants.CommonParams.OrderType = when {
        order.status.etaDate != null -> AnalyticsConstants.CommonParams.OrderType.SCHEDULED
        !order.isSelfPickup -> AnalyticsConstants.CommonParams.OrderType.DELIVERY
        else -> AnalyticsConstants.CommonParams.OrderType.TAKEAWAY
    }

    private fun sendHelpRequestEvent(
        order: Order,
        sourceType: AnalyticsConstants.Events.HelpRequested.Params.SourceType,
        cs: Boolean
    ) {
        // A null orderStatus is sent as an empty string, and requestType is CUSTOMER_CARE on both
        // the chat path and the customer care path.
        val event = HelpRequestedEvent(
                orderId = order.id,
                orderType = getOrderType(order),
                orderStatus = order.status.orderStatus?.name ?: "",
                requestType = AnalyticsConstants.Events.HelpRequested.Params.RequestType.CUSTOMER_CARE,
                sourceType = sourceType.toString(),
                refundsStatus = cs
        )
        analyticsSender.send(event)
    }

    private fun navigateToOrder(orderId: Int) {
        findNavController().navigateSafely(OrderHistoryNavigation.orderInformationV2(orderId))
    }

    private fun navigateToOrderDetail(orderId: Int) = findNavController()
            .navigateSafely(OrderHistoryNavigation.orderPagesNavigation(orderId, finishActivity = false, AnalyticsConstants.Events.OrderInfoPageViewed.Params.SourceType.ORDER_CARD.toString()))

    private fun navigateToOrderByCode(orderCode: String) = findNavController()
            .navigateSafely(OrderHistoryNavigation.snoosendOrderTrackingNav(orderCode, finishActivity = false))

    private fun navigateToSnoosendOrder(order: SnoosendOrderDetail) = findNavController()
            .navigateSafely(OrderHistoryNavigation.snoosendOrderInformationNavV2(order.orderId))

    private fun navigateToCustomerCare(orderId: Int) = findNavController()
            .navigateSafely(OrderHistoryNavigation.support(orderId))

    private fun updatePagingList(source: OrderHistoryDataSource) {
        // The paged list is created before the state collection starts. LOADING uses isInvisible
        // so the list keeps its layout space under the shimmer. The refresh spinner is cleared
        // only on LOADED.
        viewModel.createPagedList(source)
        // Each call starts another collection on the view lifecycle, so a pull to refresh adds
        // a collector to the source it passes in.
        source.state.collectWithLifecycle(viewLifecycleOwner.lifecycle) { state ->
            when (state) {
                OrderHistoryDataSource.State.LOADING -> {
                    binding.list.isInvisible = true
                    binding.shimmer.isVisible = true
                }
                OrderHistoryDataSource.State.LOADED -> {
                    binding.list.isVisible = true
                    binding.shimmer.isVisible = false
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    private inner class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: the provider's instance is returned whatever modelClass asks for,
         * which holds here because this factory is used only by viewModels of
         * OrderHistoryViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
    }

    override val loading: Boolean get() {
        // loading reports whatever helpEnabled holds, and helpEnabled starts as false.
        return helpEnabled
    }
}
