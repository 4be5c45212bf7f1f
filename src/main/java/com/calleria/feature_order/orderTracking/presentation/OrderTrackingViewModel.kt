/*
 * Backs the order tracking screen. fetchOrder polls the order on the interval set by
 * TrackingOrderState, and each result is pushed to orderInformationFlow, stateLiveData, the
 * TaldeTec notify state and the post-order info box. The same result also drives one-time
 * navigation. Cancelling, banners, refunds, TaldeTec notification and reorder run as separate
 * coroutines that write their own LiveData or StateFlow, or emit navigation events through the
 * delegated NavigationEvents. The post-order countdown and the flash-sale countdown share the
 * single timerJob, so starting either one cancels whichever is running.
 */
package com.calleria.feature_order.orderTracking.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.banner.mapping2.BannerMapper2 as BannerMapper
import app.base.viewmodel.BaseViewModel
import com.calleria.cart.presentation.cart.CartLocalStore
import com.calleria.domain.entity.OrderStatus
import com.calleria.feature_order.orderTracking.presentation.view.InfoBannerData
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.ui.ResourceHolder
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation as navigate
import com.calleria.utils.orFalse
import com.calleria.utils.orZero
import com.calleria.utils.timer.TimeFormatter
import com.calleria.utils.timer.TimerUseCase
import com.calleria.utils.timer.calculateRemainingSeconds
import com.calleria.utils.timer.remainingSeconds
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations as CartRemoteService
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature.charizard.TrackingOrderState
import com.albevo.feature_garrino_flash_sales.presentation.GarrinoSeltaRiaScreenSpec
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.order.domain.entity.OrderInformation
import com.albevo.order.domain.entity.toMenuDataList
import com.albevo.orderinfo.domain.OrderInformationUseCase
import drivethruevents.TaldeTecNotifiedEvent
import app.featureflags3.TaldeTecOrderFlowState as TaldeTecFlowFeature
import app.featureflags3.TaldeTecImprovementsState as TaldeTecImprovementsFeature
import app.featureflags3.GroupOrderState as GroupOrderFeature
import app.featureflags3.KmmOrderDetailsState as KmmOrderDetailsFeature
import app.featureflags3.KmmOrderInformationState as KmmOrderFeature
import app.featureflags4.PostOrderPreferenceFlagState as PostOrderPreferenceFeature
import app.featureflags3.GarrinoSeltaRiaValue as GarrinoSeltaRiaFeature
import app.product.model.FlashSaleOrderDetails as GarrinoOrderFlashSaleDetails
import app.seltaria.service.SeltaRiaService
import analytics.events2.HelpRequestedEvent
import ui.infobox.BoxType
import ui.infobox.InfoBoxState
import ui.infobox.InfoLevel
import app.order.mapper2.KmmOrderMapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import orderdetail.OrderDetailUseCase
import app.fee.ProductMerchantData
import app.cart.VerticalSelection as OrderMerchantData
import res.R
import com.calleria.utils.model.Resource as Result
import result.dataOrNull
import app.banner.Banner
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class OrderTrackingViewModel internal constructor(
    private val orderDetailUseCase: OrderDetailUseCase,
    private val viewStateMapper: MapInfoMapper,
    private val orderInformationUseCase: OrderInformationUseCase,
    private val kmmOrderInformationUseCase: OrderRemoteService,
    private val featureManager: FeatureManager,
    private val userStore: UserStore,
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CartRemoteService,
    private val checkReorderUseCase: CheckReorderUseCase,
    private val analyticsSender: AnalyticsSender,
    private val timerUseCase: TimerUseCase,
    private val timerMapper: TimeFormatter,
    private val kmmOrderInformationMapper: KmmOrderMapper,
    private val bannerMapper: BannerMapper,
    private val kmmOrderUseCase: OrderUseCase,
    private val garrinoSeltaRiaUseCase: SeltaRiaService,
    private val preferences: CartLocalStore,
    navigationDelegate: NavigationEvents<OrderTrackingEvent>,
) : BaseViewModel(),
    NavigationEvents<OrderTrackingEvent> by navigationDelegate {

    /**
     * Holds the mapped view state and is rewritten on every successful poll in fetchOrder.
     */
    val stateLiveData = MutableLiveData<MapInfo>()

    /**
     * Goes Loading, then Success or Error, for each cancelOrder call.
     */
    val cancelOrderResult = MutableLiveData<Result<String>>()

    val taldeTecNotifyState = MutableStateFlow(TaldeTecNotifyState())

    val timedBannersState = MutableLiveData<Result<List<Banner>>>()

    /**
     * The Boolean in the pair is true only for the poll that replaced the initial Loading value,
     * so collectors can tell the first load apart from later refreshes.
     */
    val orderInformationFlow = MutableStateFlow<Result<Pair<OrderInformation, Boolean>>>(Result.Loading)

    private val isPostOrderPreferenceFeatureEnabled by lazyNone {
        featureManager.getFeature<PostOrderPreferenceFeature>().isEnabled()
    }
    val isTaldeTecFlowEnabled by lazyNone { featureManager.isFeatureEnabled<TaldeTecFlowFeature>() }
    val isTaldeTecImprovementsEnabled by lazyNone { featureManager.isFeatureEnabled<TaldeTecImprovementsFeature>() }
    val isGroupOrderEnabled by lazyNone { featureManager.isFeatureEnabled<GroupOrderFeature>() }
    val isGarrinoSeltaRiaEnabled by lazyNone { featureManager.isFeatureEnabled<GarrinoSeltaRiaFeature>() }

    /**
     * A null value means no post-order box is shown. The value is only set while
     * PostOrderPreferenceFeature is enabled and the order is canceled.
     */
    private val _postOrderBoxFlow = MutableStateFlow<InfoBoxState?>(null)

    private var _flashSaleState = MutableStateFlow<GarrinoOrderFlashSaleDetails?>(null)

    private var _flashSaleTimerState = MutableStateFlow<String?>(null)

    /**
     * Holds the most recently polled order. Navigation helpers and timer callbacks read it, so it
     * must be assigned before they run.
     */
    private var orderInformation: OrderInformation? = null
    /**
     * Makes navigateToOrderTimer fire at most once per view model, even though every poll calls
     * it.
     */
    private var hasNavigated = false
    /**
     * Shared by the post-order countdown and the flash-sale countdown. Only stopTimer resets it to
     * null, and cancelling it on completion does not.
     */
    private var timerJob: Job? = null

    /**
     * Runs on every poll, so a still-running countdown is restarted from the freshly computed
     * remaining seconds each time. For example, a stockOutDateTime 90 seconds ahead shows the
     * error box with a timer and counts down from 90. A time that is already in the past shows the
     * ran-out label and starts no timer.
     */
    private fun updatePostOrderInfoBoxState(orderInfo: OrderInformation) {
        if (isPostOrderPreferenceFeatureEnabled && orderInfo.canceled) {
            val remainingTimeSeconds = orderInfo.stockOutDateTime.remainingSeconds()

            val postOrderBoxState = if (remainingTimeSeconds > 0L) {
                InfoBoxState(
                    level = InfoLevel.Error,
                    type = BoxType.PrimaryWithTimer,
                    text = ResourceHolder.StrRes(R.string.label_post_order_preferences_timer),
                    timerValue = timerMapper.format(remainingTimeSeconds),
                    timerIcon = R.drawable.ic_timer,
                    onEndIconClicked = ::navigateToOrderDetails,
                )
            } else {
                createTimerRanOutLabel(orderInfo.merchant.isFoodMerchant)
            }

            _postOrderBoxFlow.value = postOrderBoxState

            if (remainingTimeSeconds > 0L) {
                // The callback treats the string "COMPLETED" as the end of the countdown and any
                // other string as the formatted time to show.
                restartTimerJob(remainingTimeSeconds) { newTimerValue ->
                    if (newTimerValue == "COMPLETED") {
                        timerJob?.cancel()
                        // Reads the field instead of orderInfo because the callback can fire after
                        // later polls have replaced the order. If no order is stored, the non-food
                        // wording is used.
                        _postOrderBoxFlow.value =
                            createTimerRanOutLabel(orderInformation?.merchant?.isFoodMerchant.orFalse())
                    }
                    _postOrderBoxFlow.update { boxState ->
                        boxState?.copy(timerValue = newTimerValue)
                    }
                }
            }
        }
    }

    /**
     * Does nothing until a poll has stored an order. The last event argument is true only when no
     * countdown job is held, for example after stopTimer.
     */
    fun navigateToOrderDetails() {
        val orderInfo = orderInformation ?: return

        navigate(
            OrderTrackingEvent.ProductReplacementLabelClicked(
                orderInfo.stockOutDateTime,
                orderInfo.merchant.id,
                orderInfo.merchant.englishName.orEmpty(),
                orderInfo.merchant.businessUnitId,
                orderInfo.orderId,
                orderInfo.merchant.isFoodMerchant,
                timerJob == null,
            ),
        )
    }

    /**
     * Food merchants get the preparation-time wording and all other merchants get the
     * delivery-time wording, nested inside the shared time-passed text. The arrow icon routes to
     * order details.
     */
    private fun createTimerRanOutLabel(isFoodMerchant: Boolean): InfoBoxState {
        val timePassedLabel = if (isFoodMerchant) {
            R.string.label_allowed_preparation_time_passed
        } else {
            R.string.label_allowed_deliver_time_passed
        }
        return InfoBoxState(
            level = InfoLevel.Attention,
            type = BoxType.Primary,
            text = ResourceHolder.StrRes(
                R.string.label_post_order_preferences_time_passed,
                ResourceHolder.StrRes(timePassedLabel),
            ),
            startIcon = R.drawable.ic_arrow_forward,
            onEndIconClicked = ::navigateToOrderDetails,
        )
    }

    /**
     * Called on every poll, so this event is emitted each time a poll returns CANCELED_BY_MERCHANT
     * while the flag is on.
     */
    private fun handleOrderStatusChange(orderStatus: OrderStatus) {
        if (isPostOrderPreferenceFeatureEnabled && orderStatus == OrderStatus.CANCELED_BY_MERCHANT) {
            navigate(OrderTrackingEvent.OrderCanceledByMerchant)
        }
    }

    /**
     * Cancels any running countdown first, whichever feature started it, so only one timer ever
     * writes through its onTick. Ticks are produced on Dispatchers.Default and tied to
     * viewModelScope.
     */
    private fun restartTimerJob(remainingOffsetSeconds: Long, onTick: (String) -> Unit) {
        timerJob?.cancel()
        timerJob = timerUseCase.start(remainingOffsetSeconds.seconds)
            .onEach { value -> onTick(value) }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    /**
     * Converts the configured interval from seconds to milliseconds, so 30 becomes 30000. Zero or
     * a negative value makes fetchOrder stop polling.
     */
    private fun getTimerDurationMillis(): Long {
        return TimeUnit.SECONDS.toMillis(
            featureManager.getFeature<TrackingOrderState>().orderListFrequencySeconds,
        )
    }

    /**
     * Scheduled is checked first, so a scheduled self-pickup order is reported as SCHEDULED. Only
     * unscheduled orders split into DELIVERY and TAKEAWAY.
     */
    private fun getOrderType(orderInformation: OrderInformation) =
        if (orderInformation.isScheduled) {
            AnalyticsConstants.CommonParams.OrderType.SCHEDULED
        } else if (!orderInformation.isSelfPickup) {
            AnalyticsConstants.CommonParams.OrderType.DELIVERY
        } else {
            AnalyticsConstants.CommonParams.OrderType.TAKEAWAY
        }

    private fun updateOrderStatusState(orderInformation: OrderInformation) {
        // If data doesn't change no need to update state
        if (orderInformation.isTaldeTecNotified == taldeTecNotifyState.value.isNotified) return

        taldeTecNotifyState.update { it.copy(isNotified = orderInformation.isTaldeTecNotified) }
    }

    /**
     * A timerValue of -1 is treated as no timer. In fetchOrder the order field is already set, so
     * orderId and merchantId come from the polled order and not from the zero fallbacks.
     */
    private fun navigateToOrderTimer(timerValue: Long) {
        if (timerValue != -1L && !hasNavigated && isPostOrderPreferenceFeatureEnabled) {
            val orderId = orderInformation?.orderId.orZero()
            val merchantId = orderInformation?.merchant?.id.orZero()
            navigate(OrderTrackingEvent.OrderTimer(timerValue, orderId, merchantId))
            hasNavigated = true
        }
    }

    /**
     * Sends nothing unless the order flow currently holds a Success.
     */
    private fun trackCustomerCareRequest() {
        val orderInformationResult = orderInformationFlow.value
        if (orderInformationResult is Result.Success) {
            val orderInformation = orderInformationResult.data.first
            analyticsSender.send(
                HelpRequestedEvent(
                    orderId = orderInformation.orderId,
                    orderType = getOrderType(orderInformation),
                    orderStatus = orderInformation.orderStatus.name,
                    requestType = AnalyticsConstants.Events.HelpRequested.Params.RequestType.CUSTOMER_CARE,
                    sourceType = AnalyticsConstants.Events.HelpRequested.Params.SourceType.ORDER_DETAILS.toString(),
                    refundsStatus = null,
                ),
            )
        }
    }

    /**
     * Builds the flash-sale screen spec with the given item preselected. The delivery fee is read
     * from the local cart store at call time, not from the arguments.
     */
    fun navigateToSeltaRiaWithItem(
        merchantEnglishName: String,
        mainCategoryId: String,
        merchantName: String,
        unixTimestamp: Long,
        merchantId: Int,
        orderId: Int,
        brandId: String,
        item: MenuData,
        totalPrice: Int,
        freeDeliveryTime: Int,
    ) {
        val spec = GarrinoSeltaRiaScreenSpec(
            addedItem = item,
            merchantName = merchantName,
            merchantEnglishName = merchantEnglishName,
            mainCategoryId = mainCategoryId,
            merchantId = merchantId,
            deliveryFee = preferences.getTotalDeliveryFeePrice(),
            brandId = brandId,
            unixTimestamp = unixTimestamp,
            totalPrice = totalPrice,
            freeDeliveryTime = freeDeliveryTime,
        )
        navigate(OrderTrackingEvent.GarrinoSeltaRiaScreen(spec))
    }

    /**
     * Same as navigateToSeltaRiaWithItem but without an added item, so the spec keeps its default
     * for addedItem.
     */
    fun openSeltaRia(
        merchantEnglishName: String,
        mainCategoryId: String,
        merchantName: String,
        unixTimestamp: Long,
        merchantId: Int,
        orderId: Int,
        brandId: String,
        totalPrice: Int,
        freeDeliveryTime: Int,
    ) {
        val spec = GarrinoSeltaRiaScreenSpec(
            merchantName = merchantName,
            merchantEnglishName = merchantEnglishName,
            mainCategoryId = mainCategoryId,
            merchantId = merchantId,
            deliveryFee = preferences.getTotalDeliveryFeePrice(),
            brandId = brandId,
            unixTimestamp = unixTimestamp,
            totalPrice = totalPrice,
            freeDeliveryTime = freeDeliveryTime,
        )
        navigate(OrderTrackingEvent.GarrinoSeltaRiaScreen(spec))
    }

    /**
     * Exceptions are reported through postValue in the handler so the Error reaches the LiveData
     * whatever thread the handler runs on. The KMM path turns the Kotlin Result into the app
     * Resource, and a failure without a message becomes Error(null).
     */
    fun cancelOrder(orderId: Int): Job {
        return viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                cancelOrderResult.postValue(Result.Error(throwable.message))
            },
        ) {
            cancelOrderResult.value = Result.Loading
            // The KMM flag is read on every call rather than cached, so toggling it changes which
            // backend the next call uses.
            cancelOrderResult.value = if (!featureManager.isFeatureEnabled<KmmOrderFeature>()) {
                orderDetailUseCase.cancelOrder(orderId)
            } else {
                val cancelResult = kmmOrderUseCase.cancelOrder(orderId)
                if (cancelResult.isSuccess) {
                    Result.Success(cancelResult.getOrDefault(""))
                } else {
                    Result.Error(cancelResult.exceptionOrNull()?.message)
                }
            }
        }
    }

    /**
     * Delegates straight to checkReorderUseCase to decide the cart type for the given merchant
     * data.
     */
    fun mapOrderMerchantData(orderMerchantData: OrderMerchantData) =
        checkReorderUseCase.getCartType(orderMerchantData)

    fun navigateToSeltaRiaWithAddedItem(
        merchantEnglishName: String,
        mainCategoryId: String,
        merchantName: String,
        unixTimestamp: Long,
        merchantId: Int,
        orderId: Int,
        brandId: String,
        item: MenuData,
        totalPrice: Int,
        freeDeliveryTime: Int,
    ) {
        val spec = GarrinoSeltaRiaScreenSpec(
            addedItem = item,
            merchantName = merchantName,
            merchantEnglishName = merchantEnglishName,
            mainCategoryId = mainCategoryId,
            merchantId = merchantId,
            deliveryFee = preferences.getTotalDeliveryFeePrice(),
            brandId = brandId,
            unixTimestamp = unixTimestamp,
            totalPrice = totalPrice,
            freeDeliveryTime = freeDeliveryTime,
        )
        navigate(OrderTrackingEvent.GarrinoSeltaRiaScreen(spec))
    }

    /**
     * The loop condition is rechecked before every fetch, so a logged-out user or a zero interval
     * ends polling, and no fetch happens at all if either holds at the start. Any exception thrown
     * inside the loop puts Error into orderInformationFlow and stops polling for good.
     */
    fun fetchOrder(orderId: Int, orderTimer: Long) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                orderInformationFlow.value = Result.Error(throwable.message)
            },
        ) {
            // Poll the order while a refresh interval is configured and the user is logged in
            while (getTimerDurationMillis() > 0L && userStore.isLoggedIn()) {
                val newOrderInformation = if (featureManager.isFeatureEnabled<KmmOrderFeature>()) {
                    kmmOrderInformationMapper.mapOrderDetails(
                        kmmOrderInformationUseCase.getOrderTracking(
                            orderId,
                            featureManager.isFeatureEnabled<KmmOrderDetailsFeature>(),
                        ),
                    )
                } else {
                    orderInformationUseCase.getOrderInformation(orderId)
                }
                // The pair's flag is computed against the value before this update, so it is true
                // only on the first success.
                orderInformationFlow.update {
                    Result.Success(newOrderInformation to (orderInformationFlow.value == Result.Loading))
                }
                updateOrderStatusState(newOrderInformation)
                // Must come before navigateToOrderTimer and updatePostOrderInfoBoxState, because
                // they and their timer callbacks read this field.
                orderInformation = newOrderInformation
                navigateToOrderTimer(orderTimer)
                updatePostOrderInfoBoxState(newOrderInformation)
                stateLiveData.value = viewStateMapper.toMapInfo(newOrderInformation)
                handleOrderStatusChange(newOrderInformation.orderStatus)

                // The interval is read again after each poll, so a changed configuration takes
                // effect on the next wait.
                delay(getTimerDurationMillis())
            }
        }
    }

    /**
     * Returns 0 when the banner item has no source or the cart reports none.
     */
    fun getItemQuantity(item: InfoBannerData): Int {
        return item.source?.let { combinedCartUseCase.getQuantity(it) }.orZero()
    }

    /**
     * Exposes the mutable flash-sale state read-only. It is only set by loadSeltaRia when the
     * deadline is still in the future.
     */
    fun getFlashSaleFlow(): StateFlow<GarrinoOrderFlashSaleDetails?> = _flashSaleState

    fun getFlashSaleTimerFlow(): StateFlow<String?> = _flashSaleTimerState

    internal fun getPostOrderBoxFlow(): StateFlow<InfoBoxState?> = _postOrderBoxFlow

    /**
     * Clears the current cart, group order included, giving the loaded merchant's English name as
     * the reason. The reason is null if no order has loaded.
     */
    fun reorderCurrentOrder() {
        val orderInformation = orderInformationFlow.value.dataOrNull()?.first
        cartUseCase.clearSingleCart(clearReason = orderInformation?.merchant?.englishName, clearGroupOrder = true)
    }

    /**
     * Sets Loading before the request and Success with the list after it. The KMM path maps each
     * search result through bannerMapper, and failures are posted as Error.
     */
    fun getTimedBanners(): Job {
        return viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                timedBannersState.postValue(Result.Error(throwable.message))
            },
        ) {
            timedBannersState.value = Result.Loading
            val bannerList = if (!featureManager.isFeatureEnabled<KmmOrderFeature>()) {
                orderDetailUseCase.getTimedBanners()
            } else {
                kmmOrderUseCase.searchOrders(TIMED_BANNERS_ORIGIN)
                    .map { bannerMapper.mapBanner(it) }
            }
            timedBannersState.value = Result.Success(bannerList)
        }
    }

    /**
     * Returns true when no flash sale is loaded. Once one is loaded, it is available only while
     * the cart is empty.
     */
    fun isFlashSaleAvailable(): Boolean {
        return if (_flashSaleState.value != null) combinedCartUseCase.getCart().isEmpty() else true
    }

    fun shouldShowPreferences() = preferences.hasActiveFlashSale()

    fun hasPreferenceOptions() = preferences.hasFlashSaleTimestamp()

    /**
     * Does nothing when the flag is off. A null fsd or a deadline at or before zero skips saving
     * and the countdown. Otherwise the sale is persisted, published and counted down, and the
     * countdown replaces any running post-order timer.
     */
    fun loadSeltaRia(orderId: Int) {
        if (!isGarrinoSeltaRiaEnabled) {
            return
        }
        viewModelScope.launch(exceptionHandler) {
            val fsd = garrinoSeltaRiaUseCase.getFlashSaleDetails(orderId)
            val deadline = if (fsd != null) {
                calculateRemainingSeconds(fsd.unixTimestamp, fsd.freeDeliveryTime)
            } else {
                0L
            }
            if (deadline > 0L) {
                preferences.saveFlashSale(
                    fsd?.merchantId,
                    fsd?.unixTimestamp,
                    fsd?.freeDeliveryTime,
                    fsd?.garrinoDeliveryFee,
                )
                _flashSaleState.value = fsd
                restartTimerJob(deadline) { timerText ->
                    if (timerText == "COMPLETED") {
                        timerJob?.cancel()
                        // Shows a fixed zero time instead of the completion string once the
                        // countdown ends.
                        _flashSaleTimerState.value = "00:00"
                    } else {
                        _flashSaleTimerState.value = timerText
                    }
                }
            }
        }
    }

    /**
     * Emits the support navigation before the analytics event. The event is dropped if the order
     * has not loaded yet.
     */
    fun navigateToHelp() {
        navigate(OrderTrackingEvent.SupportBottomSheet)
        trackCustomerCareRequest()
    }

    /**
     * Runs only after an order has loaded. The analytics event is sent before the request,
     * whatever its outcome. On failure the handler only clears isLoading and leaves isNotified as
     * it was. Later polls can overwrite isNotified through updateOrderStatusState.
     */
    fun notifyTaldeTec() {
        orderInformationFlow.value.dataOrNull()?.first?.let { orderInformation ->
            val orderId = orderInformation.orderId
            analyticsSender.send(
                TaldeTecNotifiedEvent(orderId, "drive thru", orderInformation.orderStatus.name),
            )
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ ->
                    taldeTecNotifyState.update { it.copy(isLoading = false) }
                },
            ) {
                // Raises the loading flag in its own update so collectors see it before the
                // suspending request inside the next update.
                taldeTecNotifyState.update { it.copy(isLoading = true) }

                taldeTecNotifyState.update {
                    it.copy(
                        isLoading = false,
                        isNotified = if (featureManager.isFeatureEnabled<KmmOrderFeature>()) {
                            kmmOrderInformationUseCase.isCancellable(orderId)
                        } else {
                            orderDetailUseCase.notifyTaldeTec(orderId)
                        },
                    )
                }
            }
        }
    }

    /**
     * Pairs each order item with the entry at the same index in toMenuDataList, so that list must
     * have at least as many entries as orderItems. A product with count 3 is added three times
     * with forceNew, and a count of 0 adds nothing. The callback runs only when an order is
     * loaded, after all items are added.
     */
    fun reorderAllItems(callback: () -> Unit) {
        orderInformationFlow.value.dataOrNull()?.first?.let { orderInformation ->
            val menuDataList = orderInformation.toMenuDataList()
            val merchant = orderInformation.merchant
            orderInformation.orderItems.forEachIndexed { index, product ->
                val menuData = menuDataList[index]
                val productMerchantData = ProductMerchantData(
                    merchantId = merchant.id,
                    merchantName = merchant.name,
                    merchantEnglishName = merchant.englishName,
                    brandId = merchant.businessUnitId,
                    mainCategoryId = product.mainCategoryId.orEmpty(),
                )
                repeat(product.count) {
                    combinedCartUseCase.addToCart(
                        item = menuData,
                        merchant = productMerchantData,
                        forceNew = true,
                        source = AnalyticsConstants.Events.ProductAdded.Params.SourceType.REORDER.toString(),
                    )
                }
            }
            callback()
        }
    }

    /**
     * Emits the success dialog with the refund details when the tips were refunded, and otherwise
     * only dismisses the replacement modal.
     */
    fun refundTips(orderId: Int) {
        viewModelScope.launch(exceptionHandler) {
            val refundTipsResult = if (!featureManager.isFeatureEnabled<KmmOrderFeature>()) {
                orderInformationUseCase.getRefundInfo(orderId)
            } else {
                kmmOrderInformationMapper.mapRefundTipsResult(kmmOrderInformationUseCase.fetchReceipt(orderId))
            }
            navigate(
                if (refundTipsResult.wasRefunded) {
                    OrderTrackingEvent.SuccessTransactionDialog(refundTipsResult)
                } else {
                    OrderTrackingEvent.DismissReplacementModal
                },
            )
        }
    }

    /**
     * Resets timerJob to null, so a later navigateToOrderDetails reports that no timer is running.
     * It also switches the box to the ran-out label, using the non-food wording if no order is
     * stored.
     */
    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
        _postOrderBoxFlow.value = createTimerRanOutLabel(orderInformation?.merchant?.isFoodMerchant.orFalse())
    }

    /**
     * Builds the same item-less spec as openSeltaRia and emits the same navigation event.
     */
    fun navigateToGarrinoSeltaRia(
        merchantEnglishName: String,
        mainCategoryId: String,
        merchantName: String,
        unixTimestamp: Long,
        merchantId: Int,
        orderId: Int,
        brandId: String,
        totalPrice: Int,
        freeDeliveryTime: Int,
    ) {
        val spec = GarrinoSeltaRiaScreenSpec(
            merchantName = merchantName,
            merchantEnglishName = merchantEnglishName,
            mainCategoryId = mainCategoryId,
            merchantId = merchantId,
            deliveryFee = preferences.getTotalDeliveryFeePrice(),
            brandId = brandId,
            unixTimestamp = unixTimestamp,
            totalPrice = totalPrice,
            freeDeliveryTime = freeDeliveryTime,
        )
        navigate(OrderTrackingEvent.GarrinoSeltaRiaScreen(spec))
    }

    /**
     * Drops the flash-sale data saved by loadSeltaRia from the local cart store.
     */
    fun resetPreferences() = preferences.clearFlashSale()

    companion object {
        // Passed as the origin to searchOrders when timed banners come from the KMM path.
        private const val TIMED_BANNERS_ORIGIN = "OrderTracking"
    }
}
