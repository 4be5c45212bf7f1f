/*
 * Drives a flash-sale result screen: it loads merchant details and sale items into a UI state
 * flow, and keeps a delivery-fee banner in a second state flow. The banner moves between Progress,
 * FreeDelivery and TimerRunOut as updateProgress reports cart totals and a countdown ticks, and
 * both paths share cartTotal and the stored flash-sale flag in preferences. initDeliveryFeeState
 * should run before updateProgress, which only edits a banner that is already shown. When loading
 * fails, the banner is saved and hidden, and the next loadResult puts it back. Cart panel
 * callbacks and user actions become navigation events instead of changing local state.
 */
package com.albevo.feature_garrino_flash_sales.presentation

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.text.bold
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.cart.presentation.cart.CartLocalStore
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.UnifiedDeliveryFeeDetails
import com.calleria.domain.entity.OrderInfoDialogCondition
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.formatPriceDecimal
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.calleria.utils.timer.TimerUseCase
import com.calleria.utils.timer.calculateRemainingSeconds
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.ui_kit.delivery_fee.isZeroTime
import com.albevo.core.ui_kit.delivery_fee.parseSeconds
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelView
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCart
import com.albevo.feature_garrino_flash_sales.presentation.adapter.SeltaRiaItem
import app.checkout2.DeliveryViewState
import events.FlashSalesResultEvent
import app.seltaria.service.SeltaRiaService
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.fee.DeliveryBannerState
import app.fee.UnifiedDeliveryFee
import resources.SeltaRiaStrings

/**
 * Navigation and cart behaviour come from the injected delegates; merchant() is still overridden
 * so that it reads the merchant that loadResult passes to cartDelegate.
 */
class SeltaRiaResultViewModel internal constructor(
    private val timerUseCase: TimerUseCase,
    private val cartDelegate: MerchantCart,
    private val merchantUseCase: MerchantUseCase,
    private val searchResultMapper: SeltaRiaUiMapper,
    private val garrinoSeltaRiaUseCase: SeltaRiaService,
    private val preferences: CartLocalStore,
    private val analyticsSender: AnalyticsSender,
    private val navigationDelegate: NavigationEvents<SeltaRiaNavEvent>,
) : ViewModel(),
    NavigationEvents<SeltaRiaNavEvent> by navigationDelegate,
    MerchantCart by cartDelegate,
    CartPanelView {

    /**
     * Set by loadResult after the merchant fetch; onSearchClicked does nothing while it is null.
     */
    private var selectedMerchant: Merchant? = null
    /**
     * The running countdown collection; startCountdown cancels and replaces it, so only one timer
     * updates the banner.
     */
    private var timerJob: Job? = null

    /**
     * Last total passed to updateProgress, read on timer ticks and by createTimerRunOut; it stays
     * 0.0 until updateProgress first runs.
     */
    private var cartTotal: Double = 0.0
    /**
     * Banner captured when the error handler hid it; loadResult restores it once and clears it.
     */
    private var pendingState: DeliveryViewState? = null

    /**
     * Null until loadResult starts, then loading placeholders, then the built data, or a value
     * carrying the failure.
     */
    private val uiData = MutableStateFlow<SeltaRiaResultUiData?>(null)
    val uiDataFlow: StateFlow<SeltaRiaResultUiData?>
        get() = uiData

    // Delivery state
    private val deliveryState = MutableStateFlow<DeliveryViewState?>(null)
    val deliveryStateFlow: StateFlow<DeliveryViewState?>
        get() = deliveryState

    companion object {}

    /**
     * The banner must be copied into pendingState before it is set to Hide, otherwise the retry
     * would restore Hide instead of the real banner.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Logger.e("Error while fetching search items", throwable)
            uiData.value = SeltaRiaResultUiData(throwable = throwable)

            // Save pending delivery state and hide for error flow
            pendingState = deliveryState.value
            deliveryState.value = DeliveryViewState.Hide
        }

    /**
     * cartTotal is recorded even when the banner is not Show and the method returns early. A zero
     * threshold makes the division give Infinity or NaN, which toInt turns into Int.MAX_VALUE or
     * 0.
     */
    fun updateProgress(
        context: Context,
        total: Double,
        threshold: Int,
        fee: Int,
    ) {
        cartTotal = total

        val current = deliveryState.value as? DeliveryViewState.Show ?: return
        // Truncated percentage, e.g. total 150.0 with threshold 200 gives 75, and 199.9 gives 99,
        // so free delivery needs the full threshold.
        val progress = (total / threshold * 100).toInt()

        deliveryState.value = current.copy(
            deliveryInfo = when (val info = current.deliveryInfo) {
                is DeliveryBannerState.Progress ->
                    when {
                        progress < 100 -> {
                            // An empty cart with the timer at zero ends the sale banner, and
                            // createTimerRunOut also clears the stored flash sale.
                            if (progress == 0 && info.seltaRiaTimer.isZeroTime()) {
                                createTimerRunOut(context, fee)
                            } else {
                                info.copy(
                                    deliveryFee = info.deliveryFee.copy(
                                        message = context.buildAmountMessage(threshold, total),
                                        progressPercent = progress,
                                    ),
                                )
                            }
                        }

                        else -> {
                            // At 100 or more the Progress banner becomes FreeDelivery, and the
                            // current timer text is kept.
                            DeliveryBannerState.FreeDelivery(
                                message = context.getString(SeltaRiaStrings.freeDelivery),
                                seltaRiaTimer = info.seltaRiaTimer,
                            )
                        }
                    }

                is DeliveryBannerState.FreeDelivery ->
                    when {
                        progress < 100 -> {
                            if (progress == 0 && info.seltaRiaTimer.isZeroTime()) {
                                createTimerRunOut(context, fee)
                            } else {
                                // FreeDelivery holds no fee details, so falling below 100 builds a
                                // new Progress with empty details.
                                DeliveryBannerState.Progress(
                                    deliveryFee = UnifiedDeliveryFee(
                                        message = context.buildAmountMessage(threshold, total),
                                        progressPercent = progress,
                                        details = UnifiedDeliveryFeeDetails(listOf(), null),
                                    ),
                                    seltaRiaTimer = info.seltaRiaTimer,
                                )
                            }
                        }

                        else -> {
                            info
                        }
                    }

                is DeliveryBannerState.TimerRunOut ->
                    info.copy(
                        hasProducts = total != 0.0,
                    )

                else -> {
                    // Other banner types give null, and the elvis return leaves the state
                    // unchanged.
                    null
                }
            } ?: return
        )
    }

    /**
     * Seeds the banner only if none exists, so repeat calls keep the current one. The countdown is
     * restarted on every call because startCountdown cancels the old job.
     */
    fun initDeliveryFeeState(
        context: Context,
        threshold: Int,
        toUtcTs: Long,
        deliveryFee: Int,
        timerOffsetSeconds: Int,
    ) {
        if (deliveryState.value == null) {
            deliveryState.value = createInitialState(context, threshold)
        }
        startDeliveryFeeTimer(
            context = context,
            toUtcTs = toUtcTs,
            fee = deliveryFee,
            timerOffsetSeconds = timerOffsetSeconds,
        )
    }

    /**
     * A retry after a failure first restores the banner that the error handler hid.
     */
    fun loadResult(brandId: String, branchId: Int, merchantName: String) {
        pendingState?.let {
            deliveryState.value = it
            pendingState = null
        }

        // Any exception in this block goes to exceptionHandler, so no analytics event is sent for
        // a failed load.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Loading UI
            val loadingItems = List(5) { index ->
                SeltaRiaItem.Loading(searchResultMapper.itemTypeFor(index, 5))
            }
            // Five placeholders, each typed by the mapper from its index and the count 5.
            uiData.value = SeltaRiaResultUiData(items = loadingItems)

            // Fetch merchant details
            val merchant = merchantUseCase.getMerchantDetailById(branchId)
            selectedMerchant = merchant.merchant
            // The cart delegate gets the merchant before the items are built, so merchant() is
            // current when the UI renders.
            cartDelegate.setMerchant(selectedMerchant)
            val seltaRia = garrinoSeltaRiaUseCase.getSeltaRia()

            // Build UI
            uiData.value = searchResultMapper.buildUiData(seltaRia, selectedMerchant)

            // The delivery seconds come from the banner's timer text at the moment loading
            // finishes.
            trackSeltaRiaEvent(
                brandId = brandId,
                branchId = branchId,
                category = merchantName,
                deliverySeconds = currentDeliverySeconds(),
            )
        }
    }

    fun onSearchClicked() {
        // A missing branchId is sent as an empty string; deliveryType and term are always null
        // here.
        selectedMerchant?.let { merchant ->
            emitNavigation(
                SeltaRiaNavEvent.SearchClicked(
                    menuId = merchant.menuId,
                    merchantId = merchant.id,
                    merchantName = merchant.name,
                    brandId = merchant.businessUnitId,
                    branchId = merchant.branchId ?: "",
                    deliveryType = null,
                    term = null,
                    hasInventory = merchant.isInventoryAvailable,
                ),
            )
        }
    }

    override fun merchant(): Merchant? =
        cartDelegate.merchant()

    fun openProductDetails(spec: ProductPageSpec) {
        emitNavigation(SeltaRiaNavEvent.ToProductDetails(spec))
    }

    private fun trackSeltaRiaEvent(
        brandId: String,
        branchId: Int,
        category: String,
        deliverySeconds: Int,
    ) {
        analyticsSender.send(
            FlashSalesResultEvent(
                brandId,
                branchId,
                category,
                deliverySeconds,
            ),
        )
    }

    /**
     * Cart panel callbacks below are only forwarded as navigation events; none of them changes the
     * view model's state.
     */
    override fun showDeliveryFeeInfo(spec: DeliveryFeeInfoScreenSpec) {
        emitNavigation(
            SeltaRiaNavEvent.ToDeliveryFeeInfo(spec),
        )
    }

    override fun showOrderInfoDialog(
        subtitle: String?,
        title: String?,
        showArrow: Boolean,
        conditions: ArrayList<OrderInfoDialogCondition>,
    ) {
        emitNavigation(
            SeltaRiaNavEvent.ToOrderProgress(
                subtitle,
                title,
                showArrow,
                conditions,
            ),
        )
    }

    override fun hideLoading() {
        emitNavigation(
            SeltaRiaNavEvent.ToValvaBex,
        )
    }

    override fun showEmptyCart() {
        emitNavigation(
            SeltaRiaNavEvent.ToSingleCart,
        )
    }

    override fun updateCartCount(count: Int) {
        emitNavigation(
            SeltaRiaNavEvent.ToMerchantPage(
                merchantId = count,
            ),
        )
    }

    fun onCartClick() {
        emitNavigation(
            SeltaRiaNavEvent.ToCart,
        )
    }

    fun navigateBack() {
        emitNavigation(
            SeltaRiaNavEvent.ToBack,
        )
    }

    // Private functions
    private fun updateDeliveryFeeState(
        context: Context,
        fee: Int,
        formattedTime: String,
    ) {
        // Runs on each countdown tick. At zero time the banner becomes TimerRunOut when the cart
        // is empty or no flash-sale timestamp is stored; otherwise only the timer text is
        // replaced. TimerRunOut is kept as it is.
        val currentData = deliveryState.value as? DeliveryViewState.Show

        val updatedInfo = when (val info = currentData?.deliveryInfo) {
            is DeliveryBannerState.FreeDelivery ->
                if ((cartTotal == 0.0 || !preferences.hasFlashSaleTimestamp()) && formattedTime.isZeroTime()) {
                    createTimerRunOut(context, fee)
                } else {
                    info.copy(seltaRiaTimer = formattedTime)
                }

            is DeliveryBannerState.Progress ->
                if ((cartTotal == 0.0 || !preferences.hasFlashSaleTimestamp()) && formattedTime.isZeroTime()) {
                    createTimerRunOut(context, fee)
                } else {
                    info.copy(seltaRiaTimer = formattedTime)
                }

            is DeliveryBannerState.TimerRunOut -> info

            else ->
                if ((cartTotal == 0.0 || !preferences.hasFlashSaleTimestamp()) && formattedTime.isZeroTime()) {
                    createTimerRunOut(context, fee)
                } else {
                    null
                }
        }

        // A null result means nothing changed, so the state is not written.
        if (updatedInfo != null) {
            deliveryState.value = currentData?.copy(deliveryInfo = updatedInfo)
        }
    }

    /**
     * The bold part is the remaining amount, e.g. amount 200 and total 150.0 give 50.0, formatted
     * between the prefix and middle strings.
     */
    private fun Context.buildAmountMessage(
        amount: Int,
        total: Double,
    ): SpannableStringBuilder =
        SpannableStringBuilder()
            .append(getString(SeltaRiaStrings.amountPrefix))
            .append(" ")
            .bold { append(formatPriceDecimal((amount - total), this@buildAmountMessage)) }
            .append(getString(SeltaRiaStrings.amountMiddle))
            .bold { append(getString(SeltaRiaStrings.amountSuffix)) }

    /**
     * The count is shown in bold followed by the unit string, e.g. fee 3 gives "3 " and then the
     * unit.
     */
    private fun Context.buildCountText(count: Int): SpannableStringBuilder =
        SpannableStringBuilder()
            .append(getString(SeltaRiaStrings.countPrefix))
            .bold { append("$count ${getString(SeltaRiaStrings.countUnit)}") }

    /**
     * Every switch to TimerRunOut clears the stored flash sale as a side effect; hasProducts
     * reflects the last cartTotal.
     */
    private fun createTimerRunOut(context: Context, fee: Int): DeliveryBannerState.TimerRunOut {
        preferences.clearFlashSale()
        return DeliveryBannerState.TimerRunOut(
            message = context.buildCountText(fee),
            hasProducts = cartTotal != 0.0,
        )
    }

    /**
     * Starts at 0 percent with the full threshold still to reach and the timer text "00:00" until
     * the first tick.
     */
    private fun createInitialState(context: Context, threshold: Int): DeliveryViewState.Show =
        DeliveryViewState.Show(
            DeliveryBannerState.Progress(
                deliveryFee = UnifiedDeliveryFee(
                    message = context.buildAmountMessage(threshold, 0.0),
                    progressPercent = 0,
                    details = UnifiedDeliveryFeeDetails(
                        infoItems = listOf(),
                        feeNote = null,
                    ),
                ),
                seltaRiaTimer = "00:00",
            ),
        )

    /**
     * Only FreeDelivery and Progress carry timer text; every other state passes null to
     * parseSeconds.
     */
    private fun currentDeliverySeconds(): Int {
        val deliveryInfo = (deliveryState.value as? DeliveryViewState.Show)?.deliveryInfo
        val timeString = when (deliveryInfo) {
            is DeliveryBannerState.FreeDelivery -> deliveryInfo.seltaRiaTimer
            is DeliveryBannerState.Progress -> deliveryInfo.seltaRiaTimer
            else -> null
        }
        return parseSeconds(timeString)
    }

    /**
     * With no time left, no countdown starts and the banner keeps whatever it already had.
     */
    private fun startDeliveryFeeTimer(
        context: Context,
        toUtcTs: Long,
        fee: Int,
        timerOffsetSeconds: Int,
    ) {
        val flashSaleRemainingSeconds = calculateRemainingSeconds(toUtcTs, timerOffsetSeconds)
        if (flashSaleRemainingSeconds > 0) {
            startCountdown(flashSaleRemainingSeconds) { flashSaleKDSRemainingTime ->
                if (flashSaleKDSRemainingTime == "COMPLETED") {
                    // On "COMPLETED" the job is cancelled and "00:00" is passed on, so the
                    // zero-time rule in updateDeliveryFeeState can end the banner.
                    timerJob?.cancel()
                    updateDeliveryFeeState(context, fee, "00:00")
                } else {
                    updateDeliveryFeeState(context, fee, flashSaleKDSRemainingTime)
                }
            }
        }
    }

    /**
     * flowOn moves only the timer upstream to Default; onEach runs in viewModelScope, so state
     * updates happen there and stop when the view model is cleared.
     */
    private fun startCountdown(seconds: Long, onEach: (String) -> Unit) {
        timerJob?.cancel()
        timerJob = timerUseCase.start(seconds.seconds)
            .flowOn(Dispatchers.Default)
            .onEach { time -> onEach(time) }
            .launchIn(viewModelScope)
    }
}
