/*
 * Screen that tracks one order and refreshes it from the view model. Dagger injection and one-time
 * sheets from the arguments run in onCreate; onResume starts a fetch and onPause stops the timer.
 * Flows collected while started, plus LiveData, come back through small collector objects into the
 * internal update methods, which bind views. The last order shown is kept so the call-driver
 * button can use its phone number.
 */
package com.calleria.feature_order.orderTracking.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.analytics.di.MerchantPageEventSender
import app.banner.Banner
import app.carousel.ItemClickListener
import app.cart.di2.CartDependencies
import app.product.model.FlashSaleOrderDetails as GarrinoOrderFlashSaleDetails
import com.albevo.feature.charizard.OrderTrackingFragmentArgs
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType as CategorySourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.entity.OrderInformation
import com.albevo.order_rate.presentation.BottomOrderImproveFragment
import com.albevo.orderinfo.presentation.mapper.OrderInformationAdapterItemsMapper
import com.calleria.feature_order.R
import com.calleria.feature_order.orderTracking.di.OrderTrackingDiComponent
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionTopUpSuccessStatusBehavior
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.model.Resource
import com.obnerel.albevo.core.banner.domain.entity.RedirectType
import fragment.binding.viewBinding
import java.time.LocalDateTime
import javax.inject.Provider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Follows one order while it is on its way: its status and the time left, the merchant, the
 * delivery address, the driver, and what the customer can still do (cancel while the merchant
 * allows it, call the driver, get help, say "I'm here" at a drive-thru, order the same again).
 * The order is polled while the screen is in front.
 *
 * Arguments (OrderTrackingFragmentArgs): orderId, finishActivity, sourceType, timeStamp (when the
 * order was placed, -1 if unknown), openHelpUsFindYou, openOrderImprove and rating.
 */
class OrderTrackingFragment : OrderTrackingBaseFragment(R.layout.fragment_order_tracking) {

    /**
     * These four fields are set by the inject call in onCreate.
     */
    lateinit var featureToggle: FeatureManager
    lateinit var session: MerchantPageEventSender
    lateinit var itemsMapper: OrderInformationAdapterItemsMapper
    lateinit var viewModelProvider: Provider<OrderTrackingViewModel>

    /** The provider the screen's view model factory builds the view model from. */
    val orderTrackingViewModelProvider: Provider<OrderTrackingViewModel>
        get() = viewModelProvider

    private val binding by viewBinding(OrderTrackingBindingFactory)

    /**
     * The view model is built through the injected provider exposed above.
     */
    private val viewModel: OrderTrackingViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(ViewModelFactory(this)))

    /**
     * Argument getters read the bundle on each use; a missing timeStamp gives -1.
     */
    private val orderId: Int get() = requireArguments().getInt(ARG_ORDER_ID)
    private val timeStamp: Long get() = requireArguments().getLong(ARG_TIME_STAMP, -1L)
    private val finishActivity: Boolean get() = requireArguments().getBoolean(ARG_FINISH_ACTIVITY)

    /**
     * The last order shown, used by the call-driver tap between polls.
     */
    private var currentOrder: OrderInformation? = null
    /**
     * Makes sure the viewed event goes out at least once per fragment instance.
     */
    private var orderViewedSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so every injected field is set before the fragment
        // goes on.
        OrderTrackingDiComponent.builder()
            .createComponent(findComponentDependencies(this)[CartDependencies::class.java] as CartDependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
        // Only on first creation; after a recreation the bundle is non-null, so the sheets aren't
        // opened a second time.
        if (savedInstanceState == null) openFromArgs(OrderTrackingFragmentArgs.fromBundle(requireArguments()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { leave() }
        binding.cancelButton.setOnClickListener { viewModel.cancelOrder(orderId) }
        binding.helpButton.setOnClickListener { viewModel.navigateToHelp() }
        binding.chatButton.setOnClickListener { openChat(orderId) }
        binding.callDriverButton.setOnClickListener {
            // A missing or blank phone does nothing on tap.
            currentOrder?.driverInfo?.phone?.takeIf { it.isNotBlank() }?.let(::callPhoneNumber)
        }
        binding.reorderButton.setOnClickListener { viewModel.reorderCurrentOrder() }
        binding.notifyButton.setOnClickListener(View.OnClickListener { NotifyTaldeTecAction(viewModel)() })
        binding.replacementLabel.setOnClickListener(View.OnClickListener { ClickProductReplacementLabel(viewModel)() })

        val orderState = OrderStateCollector(this)
        val navigation = NavigationCollector(this)
        val infoBanner = InfoBannerCollector(this)
        val infoMessage = InfoMessageCollector(this)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors stop when the view drops below STARTED and start again when it
            // returns, so updates arrive only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.orderInformationFlow.collect { orderState(it) } }
                launch { viewModel.eventFlow.collect { navigation(it) } }
                // Null flash-sale values are skipped, so the banner only redraws for real details.
                launch { viewModel.getFlashSaleFlow().filterNotNull().collect { infoBanner(it) } }
                launch { viewModel.getFlashSaleTimerFlow().filterNotNull().collect { infoMessage(it) } }
                launch {
                    viewModel.taldeTecNotifyState.collect { state ->
                        binding.notifyButton.isEnabled = !state.isNotified
                    }
                }
            }
        }
        viewModel.timedBannersState.observe(viewLifecycleOwner, FunctionObserver(SpecialOffersCollector(this)::invoke))
        viewModel.cancelOrderResult.observe(viewLifecycleOwner, FunctionObserver(::onCancelResult))
        binding.infoBanner.setupRecyclerView()
        // Asks for the flash-sale data of this order once per view.
        viewModel.loadSeltaRia(orderId)
    }

    /** The home opens tracking with the help-find-you sheet or, after a low rating, the improvement sheet on top. */
    private fun openFromArgs(args: OrderTrackingFragmentArgs) {
        if (args.openHelpUsFindYou) findNavController().navigate(OrderTrackingDirections.actionToHelpUsFindYouBottomSheet(orderId))
        if (args.openOrderImprove) BottomOrderImproveFragment.newInstance(args.rating, args.sourceType)
            .show(requireActivity().supportFragmentManager, "BottomOrderImproveFragment")
    }

    /**
     * Each resume fetches the order again, and onPause stops the timer, so polling runs only while
     * the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchOrder(orderId, timeStamp)
        viewModel.getTimedBanners()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopTimer()
    }

    /** Shows the order as the last poll returned it; the flag tells whether it is the first load. */
    internal fun updateOrder(result: Resource<Pair<OrderInformation, Boolean>>) {
        // The spinner shows only for Loading and hides on any result.
        binding.progressBar.isVisible = result is Resource.Loading
        when (result) {
            is Resource.Success -> {
                val (order, firstLoad) = result.data
                currentOrder = order
                bindOrder(order)
                updateMapInfo(MapInfoMapper().toMapInfo(order))
                // The event is sent on a first load or when none has gone out yet. For example, a
                // first poll with flag true sends it, later polls with false don't, and a later
                // poll with true sends it again.
                if (firstLoad || !orderViewedSent) {
                    sendOrderViewedEvent(order)
                    orderViewedSent = true
                }
            }
            is Resource.Failure -> showError(result.message)
            is Resource.Error -> showError(result.message)
            Resource.Loading -> Unit
        }
    }

    private fun bindOrder(order: OrderInformation) {
        binding.contentGroup.isVisible = true
        binding.statusView.bindStatus(
            StatusInfo(
                isSelfPickup = order.isSelfPickup,
                isFood = order.merchant.isFoodMerchant,
                isTaldeTec = order.isTaldeTec,
                isTaldeTecNotified = order.isTaldeTecNotified,
                orderStatus = order.orderStatus,
            )
        )
        binding.statusTitleText.text = order.statusTexts?.title.orEmpty()
        binding.statusSubtitleText.text = order.statusTexts?.subtitle.orEmpty()
        // Examples: min "10", max "20" gives the range; min "15", max "15" or min "15", max blank
        // gives one time of 15; min blank, max "20" gives 20; both blank gives an empty text.
        binding.etaText.text = when {
            order.minEta.isNullOrBlank() && order.maxEta.isNullOrBlank() -> ""
            order.maxEta.isNullOrBlank() || order.maxEta == order.minEta -> getString(R.string.order_tracking_eta_single, order.minEta)
            order.minEta.isNullOrBlank() -> getString(R.string.order_tracking_eta_single, order.maxEta)
            else -> getString(R.string.order_tracking_eta_range, order.minEta, order.maxEta)
        }
        binding.etaText.isVisible = order.orderStatus.isInProgress
        binding.merchantNameText.text = order.merchant.name
        binding.orderNumberText.text = getString(R.string.order_tracking_order_number, order.orderId)
        // Self-pickup orders never show an address. The parts present among label, address and
        // details are joined with ", ", so null parts leave no empty gaps.
        binding.addressText.isVisible = !order.isSelfPickup && order.address != null
        binding.addressText.text = order.address?.let { listOfNotNull(it.label, it.address, it.details).joinToString(", ") }
        binding.orderSummaryView.setContent { OrderSummaryContent(order.isSelfPickup, order, this).RenderContent() }
        binding.itemsText.text = order.orderItems.joinToString("\n") { "${it.count} × ${it.name}" }
        binding.totalText.text = getString(R.string.order_tracking_total, order.paidTotal)
        val driver = order.driverInfo
        // The driver block depends only on a name, while the call button needs a non-blank phone.
        binding.driverGroup.isVisible = driver?.name != null
        binding.driverNameText.text = driver?.name.orEmpty()
        binding.callDriverButton.isVisible = !driver?.phone.isNullOrBlank()
        binding.cancelButton.isVisible = order.allowCancel
        // Needs both the order flag and the view model's flow switch.
        binding.notifyButton.isVisible = order.isTaldeTec && viewModel.isTaldeTecFlowEnabled
        binding.replacementLabel.isVisible = order.showStockOutLabel
        // Reorder is offered only once the order is no longer in progress.
        binding.reorderButton.isVisible = !order.orderStatus.isInProgress
    }

    /** The timed banners in the carousel, as on the home; a tap opens what the banner links to. */
    internal fun updateBanners(result: Resource<List<Banner>>) {
        // Anything but a success clears the carousel, which then hides.
        val banners = (result as? Resource.Success)?.data.orEmpty()
        binding.vpBanners.setData(banners)
        // The listener is set again on each update, so taps use the current list position.
        binding.vpBanners.clickListener = ItemClickListener { position, item -> openBanner(item as Banner, position) }
        binding.vpBanners.isVisible = banners.isNotEmpty()
    }

    /** No route leads from the tracking to the courier, so a delivery banner opens nothing here. */
    private fun openBanner(banner: Banner, position: Int) {
        val from = CategorySourceType.ORDER_TRACKING.toString()
        when (banner.redirectType) {
            RedirectType.MERCHANT -> startActivity(MerchantPageActivity.newMerchantIntent(requireContext(), banner.itemId, SourceType.ORDER_TRACKING))
            RedirectType.CATEGORY -> startActivity(MerchantCategoryActivity.createBannerIntent(requireContext(), banner.itemId, from, position))
            RedirectType.PRODUCT_LIST -> startActivity(MerchantCategoryActivity.createProductListIntent(requireContext(), banner.itemId, from))
            // With no additionalId the banner opens nothing.
            RedirectType.PRODUCT_BASED_CATEGORY -> banner.additionalId?.let {
                startActivity(MerchantCategoryActivity.createProductBasedCategoryIntent(requireContext(), it, from))
            }
            RedirectType.DELIVERY, null -> Unit
        }
    }

    internal fun updateMapInfo(mapInfo: MapInfo) {
        // The map itself is drawn by the map view; the screen keeps the courier line readable.
        binding.courierText.isVisible = mapInfo.driverPosition != null
    }

    internal fun renderSeltaRiaInfoBanner(details: GarrinoOrderFlashSaleDetails) = with(details) {
        // Visibility comes from the view model, not from the details passed in.
        binding.infoBanner.isVisible = viewModel.isFlashSaleAvailable()
        binding.infoBanner.setProducts(products)
        binding.infoBanner.initItemsCountFunction = viewModel::getItemQuantity
        binding.infoBanner.seeAllClick = {
            viewModel.openSeltaRia(merchantEnglishName, mainCategoryId, merchantName, unixTimestamp, merchantId, orderId, brandId, totalPrice, freeDeliveryTime)
        }
        // An item with a source opens the list at that item; one without opens the general list
        // with the same merchant and order data.
        binding.infoBanner.onItemClick = { item ->
            item.source?.let { viewModel.navigateToSeltaRiaWithItem(merchantEnglishName, mainCategoryId, merchantName, unixTimestamp, merchantId, orderId, brandId, it, totalPrice, freeDeliveryTime) }
                ?: viewModel.navigateToGarrinoSeltaRia(merchantEnglishName, mainCategoryId, merchantName, unixTimestamp, merchantId, orderId, brandId, totalPrice, freeDeliveryTime)
        }
        // Same choice as a plain tap; the lambda returns true.
        binding.infoBanner.onAddItemClick = { item ->
            item.source?.let { viewModel.navigateToSeltaRiaWithAddedItem(merchantEnglishName, mainCategoryId, merchantName, unixTimestamp, merchantId, orderId, brandId, it, totalPrice, freeDeliveryTime) }
                ?: viewModel.navigateToGarrinoSeltaRia(merchantEnglishName, mainCategoryId, merchantName, unixTimestamp, merchantId, orderId, brandId, totalPrice, freeDeliveryTime)
            true
        }
    }

    internal fun renderSeltaRiaTime(time: String) {
        binding.infoBanner.setTime(time)
    }

    /**
     * Turns one-off view-model events into toasts, navigation or leaving the screen.
     */
    internal fun renderNavigation(event: OrderTrackingEvent) {
        val navController = findNavController()
        when (event) {
            is OrderTrackingEvent.TextEvent -> showError(event.text)
            is OrderTrackingEvent.SuccessTransactionDialog -> navController.navigate(OrderTrackingDirections.actionToTransactionStatus(
                TransactionTopUpSuccessStatusBehavior(event.refundTipsResult.tipsAmount, LocalDateTime.now(), description = getString(R.string.tips_refund_success))
            ))
            OrderTrackingEvent.ErrorTransactionDialog ->
                navController.navigate(OrderTrackingDirections.actionToTransactionStatus(TransactionErrorStatusBehavior(LocalDateTime.now(), description = getString(R.string.tips_refund_failed))))
            OrderTrackingEvent.DismissReplacementModal -> Unit
            OrderTrackingEvent.SupportBottomSheet -> navController.navigate(OrderTrackingDirections.actionToSupport(orderId))
            is OrderTrackingEvent.GarrinoSeltaRiaScreen ->
                navController.navigate(OrderTrackingDirections.actionToGarrinoSeltaRia(event.seltaRiaScreenSpec))
            is OrderTrackingEvent.ProductReplacementLabelClicked -> navController.navigate(
                OrderTrackingDirections.actionToProductReplacementLabel(
                    orderId = event.orderId,
                    timeStamp = event.timeStamp,
                    merchantId = event.merchantId,
                    merchantEnglishName = event.merchantEnglishName,
                    businessUnitId = event.businessUnitId,
                    isDecisionMade = event.isDecisionMade,
                )
            )
            is OrderTrackingEvent.ProductReplacementDeeplinkOpened -> navController.navigate(
                OrderTrackingDirections.actionToProductReplacementDeeplink(event.timeStamp, event.orderId, event.merchantId)
            )
            is OrderTrackingEvent.OrderTimer -> navController.navigate(
                OrderTrackingDirections.actionToProductReplacementDeeplink(event.timerValue, event.orderId, event.merchantId)
            )
            // The message is shown first; leave then finishes or pops as the arguments say.
            OrderTrackingEvent.OrderCanceledByMerchant -> {
                Toast.makeText(requireContext(), R.string.order_tracking_canceled_by_merchant, Toast.LENGTH_LONG).show()
                leave()
            }
        }
    }

    /**
     * A successful cancel moves on to the reason screen for this order.
     */
    private fun onCancelResult(result: Resource<String>) {
        binding.progressBar.isVisible = result is Resource.Loading
        when (result) {
            is Resource.Success -> findNavController().navigate(OrderTrackingDirections.actionToReasonCancellationFragment(orderId))
            is Resource.Failure -> showError(result.message)
            is Resource.Error -> showError(result.message)
            Resource.Loading -> Unit
        }
    }

    private fun showError(message: String?) {
        // A null message falls back to the generic error text.
        Toast.makeText(requireContext(), message ?: getString(R.string.order_tracking_error), Toast.LENGTH_SHORT).show()
    }

    private fun leave() {
        // Finishes the whole activity when the screen was opened with finishActivity, otherwise
        // only pops this destination.
        if (finishActivity) requireActivity().finish() else findNavController().popBackStack()
    }

    /**
     * Bundle keys read by the argument getters above.
     */
    companion object {
        const val ARG_ORDER_ID = "orderId"
        const val ARG_FINISH_ACTIVITY = "finishActivity"
        const val ARG_SOURCE_TYPE = "sourceType"
        const val ARG_TIME_STAMP = "timeStamp"
    }
}
