/*
 * Backs an order-rating screen that also takes an optional tip for the courier or store. On
 * creation it reads the user's not-yet-rated order from UserStore, loads that order's tip options
 * and allowed payment types, and picks a default payment type by a fixed priority. Later UI calls
 * change the tip list, rating, reasons and comment, which are held in private LiveData and fields.
 * Screen changes are sent as OrderRateEffect values through the delegated NavigationEvents. The
 * two coroutine launches route any thrown exception into LiveData through the nested error
 * handlers, so the UI sees a Failure result instead of a crash.
 */
package com.albevo.order_rate.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.cart.PreorderTip
import app.chat.model.ChatLaunchParams
import app.delegates.PropertyDelegate
import app.result2.Result2
import app.selsania.usecase.SelsaNiaUseCase
import com.calleria.store.OrderInfo
import com.calleria.store.UserStore
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionTopUpSuccessStatusBehavior
import com.calleria.utils.LazyUtils
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.core.checkout.analytics.PaymentMethodViewedEvent
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.core.google_pay.model.GooglePayPaymentException
import com.albevo.featuretoggle.FeatureManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ErrorLogger
import rating.RateOrderRequest
import rating.RatingService
import tracking.TrackingService
import checkout.TipsResult
import payment2.PaymentResult
import payment.PaymentParams
import app.featureflags3.OoredooMoneyPhoneChangeState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime

/**
 * NavigationEvents members are forwarded to navigationDelegate, so the emitNavigation calls below
 * act on that injected object.
 */
internal class OrderRateViewModel(
    stateHandle: SavedStateHandle,
    private val tipsUseCase: TrackingService,
    private val cartTipsUseCase: CartSummaryUseCase,
    private val selsaNiaUseCase: SelsaNiaUseCase,
    reasonsListUseCase: RatingService,
    private val analyticsSender: AnalyticsSender,
    private val featureManager: FeatureManager,
    private val userStore: UserStore,
    navigationDelegate: NavigationEvents<OrderRateEffect>,
) : BaseViewModel(),
    NavigationEvents<OrderRateEffect> by navigationDelegate {

    /**
     * Every read goes through ArgumentDelegate, which looks the key up in the SavedStateHandle
     * again and throws IllegalArgumentException if nothing is stored there.
     */
    private val rateOrderLauncher: RateOrderLauncher by ArgumentDelegate<Any, RateOrderLauncher>(
        stateHandle = stateHandle,
        key = "order_rate_args"
    )

    /**
     * The amount that payTip, payWithGooglePay, showTopUpSuccess and trackRatingSubmitted send.
     * Only selectTip and selectTipOption change it, and it starts at 0.
     */
    var tipAmount: Int = 0
        private set
    /**
     * Set from the last successful tips load. openTipFlow reads its maxTipAmount and uses 0 while
     * this is still null.
     */
    private var orderRating: TipsResult? = null
    /**
     * Stays null until getTipsDetail succeeds. While it is null, continueToPayment does nothing,
     * resetPaymentType falls back to PaymentType.None, and trackPaymentType sends no event.
     */
    private var allowedPaymentTypes: AllowedPaymentTypes? = null
    /**
     * Holds the payment type that was showing before the last selectPaymentType call, so that
     * resetPaymentType can restore it.
     */
    private var selectedPaymentType: PaymentType? = null

    private val tipsLiveData = MutableLiveData<Result2<List<PreorderTip>>>()
    private val orderInfoLiveData = MutableLiveData<OrderInfo?>()
    private val paymentTypeLiveData = MutableLiveData<PaymentType?>()
    private val paymentResultLiveData = MutableLiveData<Result2<ChatLaunchParams>>()
    /**
     * The wallet stays hidden with a zero amount until getTipsDetail reports a balance.
     */
    private val uiState = MutableStateFlow(WalletStateData(isVisible = false, walletAmount = 0.0))
    private val ratingReasonsLiveData = MutableLiveData<List<Pair<Int, Int>>>()
    private val ratingLiveData = MutableLiveData<Int>()
    /**
     * Because this is a set, adding the same reason twice keeps one copy, and removing an absent
     * reason does nothing.
     */
    private val selectedReasons = mutableSetOf<String>()
    private var comment: String = ""

    // Cached feature flag check
    private val isOoredooPhoneChangeAvailable by LazyUtils.lazyNone {
        // runBlocking blocks whichever thread first reads this property until getFeature returns.
        runBlocking { featureManager.getFeature(OoredooMoneyPhoneChangeState::class.java) }.isEnabled
    }

    // Cached Ooredoo linked check
    private val isOoredooLinked by LazyUtils.lazyNone {
        // A missing profile counts as not linked.
        userStore.profileInfo?.isInternational == true
    }

    /**
     * Sets the tips LiveData to Loading, fetches options for the order, then stores the tips, the
     * wallet state, the allowed types and a default payment type, in that order. Any exception
     * thrown here reaches TipsErrorHandler, which replaces Loading with Failure.
     */
    private fun getTipsDetail(orderId: Int) {
        // The handler is registered under the CoroutineExceptionHandler key, so it handles
        // uncaught failures of this launch. viewModelScope runs on the main dispatcher, which lets
        // the LiveData values be set directly.
        viewModelScope.launch(TipsErrorHandler(CoroutineExceptionHandler, this@OrderRateViewModel)) {
            tipsLiveData.value = Result2.Loading

            val result = tipsUseCase.getCheckoutPaymentOptions(orderId)
            tipsLiveData.value = Result2.Success(result.tipsResult.tips)
            orderRating = result.tipsResult

            // The wallet is shown only when the balance is positive and the albevo type is
            // allowed. For example, balance 12.5 with albevo allowed shows 12.5, while balance 0
            // keeps it hidden.
            uiState.update {
                it.copy(isVisible = result.allowedPaymentTypes.balance > 0 && result.allowedPaymentTypes.albevo.isAllowed,
                    walletAmount = result
                        .allowedPaymentTypes
                        .balance)
            }

            // Must be stored before the when below, because every branch reads this field.
            allowedPaymentTypes = result.allowedPaymentTypes

            // The default is the first type that applies, in this order: Google Pay if configured,
            // then cash, debit card, Ooredoo, otherwise None. For example, with no Google Pay and
            // cash disallowed but debit card allowed, DebitCard is chosen.
            paymentTypeLiveData.value = when {
                allowedPaymentTypes?.googlePayPayment != null -> {
                    PaymentType.GooglePay(
                        gateway = allowedPaymentTypes?.googlePayPayment!!.gateway,
                        allowedData = allowedPaymentTypes?.googlePayPayment!!.allowedData
                    )
                }

                allowedPaymentTypes?.cash?.isAllowed == true -> {
                    PaymentType.Cash
                }

                allowedPaymentTypes?.debitCard?.isAllowed == true -> {
                    PaymentType.DebitCard
                }

                allowedPaymentTypes?.ooredoo?.isAllowed == true -> {
                    // The Ooredoo type carries the stored phone number only when the phone-change
                    // feature flag is on.
                    if (isOoredooPhoneChangeAvailable) PaymentType.Ooredoo(userStore.ooredooPhone)
                    else PaymentType.Ooredoo()
                }

                else -> PaymentType.None
            }
        }
    }

    fun getTipsLiveData(): LiveData<Result2<List<PreorderTip>>> = tipsLiveData

    fun getUiState(): StateFlow<WalletStateData> = uiState.asStateFlow()

    init {
        // When there is no unrated order, no tips load starts, so the tips LiveData stays unset
        // and orderInfo stays null.
        orderInfoLiveData.value = userStore.getNotRatedOrder()
        userStore.getNotRatedOrder()?.let { getTipsDetail(it.id) }
        ratingReasonsLiveData.value = reasonsListUseCase.reasons()
    }

    /**
     * Wraps the Google Pay failure code and message into an exception and reports it to both
     * ErrorLogger and Crashlytics without throwing it.
     */
    fun reportGooglePayError(result: PaymentResult.Failed) {
        val googlePayPaymentException = GooglePayPaymentException(
            statusCode = result.errorStatusCode,
            statusMessage = result.errorStatusMessage
        )

        ErrorLogger.Logger2.logError(googlePayPaymentException)

        FirebaseCrashlytics.getInstance().recordException(googlePayPaymentException)
    }

    fun openTipFlow(tip: Int) {
        // Before tips load, the maximum passed on is 0.
        val maxAmount = orderRating?.maxTipAmount ?: 0

        emitNavigation(OrderRateEffect.TipValues(maxAmount, tip))
    }

    /**
     * The error screen is stamped with the time of this call. A null errorText is passed through
     * as the description.
     */
    fun showTransactionError(errorText: String? = null) {
        emitNavigation(
            event = OrderRateEffect.TransactionStatusEffect(
                TransactionErrorStatusBehavior(transactionDate = LocalDateTime.now(), description = errorText)
            )
        )
    }

    fun payWithGooglePay() {
        // Expects the current payment type to be Google Pay; any other value, including null,
        // makes this cast throw.
        val googlePayPaymentInfo = paymentTypeLiveData.value as PaymentType.GooglePay

        emitNavigation(
            OrderRateEffect.GooglePayPaymentEffect(
                googlePayPaymentParams = PaymentParams(
                    amount = tipAmount.toDouble(),
                    gateway = googlePayPaymentInfo.gateway,
                    allowedData = googlePayPaymentInfo.allowedData
                ))
        )
    }

    /**
     * Opens the payment-type picker only when a payment type, a merchant id and the allowed types
     * are all present; otherwise it returns silently.
     */
    fun continueToPayment() {
        val selectedPaymentInfo = paymentTypeLiveData.value ?: return
        val merchantId = orderInfoLiveData.value?.merchantId ?: return

        val availableTypes = if (isOoredooLinked) {
            allowedPaymentTypes
        } else {
            allowedPaymentTypes
        } ?: return

        emitNavigation(
            OrderRateEffect.PaymentTypeSelectionEffect(
                currentPaymentType = selectedPaymentInfo,
                allowedPaymentTypes = availableTypes,
                merchantId = merchantId
            )
        )
    }

    fun showTopUpSuccess() {
        emitNavigation(
            OrderRateEffect.TransactionStatusEffect(
                TransactionTopUpSuccessStatusBehavior(
                    amount = tipAmount.toDouble(), transactionDate = LocalDateTime.now()
                )
            )
        )
    }

    /**
     * Remembers the type that was showing before replacing it, so that resetPaymentType can go
     * back. Two selections in a row keep only the middle one.
     */
    fun selectPaymentType(paymentType: PaymentType) {
        selectedPaymentType = paymentTypeLiveData.value
        paymentTypeLiveData.value = paymentType
    }

    /**
     * Does nothing when no payment type is set. Otherwise it marks the payment as Loading, asks
     * for a tip payment for the current order and amount, then routes the response to the matching
     * next step. Exceptions are turned into Failure by PaymentErrorHandler.
     */
    fun payTip(tipReason: String? = null) {
        viewModelScope.launch(PaymentErrorHandler(CoroutineExceptionHandler, this@OrderRateViewModel)) {
            val paymentTypeEnum = paymentTypeLiveData.value?.getApiValue() ?: return@launch

            paymentResultLiveData.value = Result2.Loading

            val orderInfo = orderInfoLiveData.value ?: return@launch

            // A card id is sent only when the current payment type is CreditCard; for every other
            // type it is null.
            val response = selsaNiaUseCase.fetchTips(
                orderId = orderInfo.id,
                tipAmount = tipAmount,
                debitCardId = (paymentTypeLiveData.value as? PaymentType.CreditCard)?.id,
                tipReason = tipReason,
                paymentType = paymentTypeEnum
            )

            // Checks run in priority order: a redirect URL opens the payment web page, a session
            // URL starts 3DS by URL, a session id starts 3DS by HTML, isEnabled means success, and
            // anything else fails with the response title. A response carrying both url and
            // session.url only opens the web page.
            when {
                response.url != null -> {
                    emitNavigation(OrderRateEffect.PaymentWebPageEffect(PaymentWebViewLauncher(response.url.orEmpty())))
                }

                response.session?.url != null -> {
                    emitNavigation(
                        OrderRateEffect.ThreeDSVerificationEffect(
                            ThreeDSType.ByUrl(response.session?.url.orEmpty())
                        )
                    )
                }

                response.session?.id != null -> {
                    emitNavigation(
                        OrderRateEffect.ThreeDSVerificationEffect(
                            ThreeDSType.ByHTML(
                                response.session?.id
                                    .orEmpty()
                            )
                        )
                    )
                }

                response.isEnabled -> {
                    paymentResultLiveData.value = Result2.Success(response)
                }

                else -> {
                    paymentResultLiveData.value = Result2.Failure(response.title)
                }
            }


        }
    }

    fun removeReason(reason: String) {
        selectedReasons.remove(reason)
    }

    fun getOrderInfoLiveData(): LiveData<OrderInfo?> = orderInfoLiveData

    fun getPaymentResultLiveData(): LiveData<Result2<ChatLaunchParams>> = paymentResultLiveData

    fun getReasonsLiveData(): LiveData<List<Pair<Int, Int>>> = ratingReasonsLiveData

    fun getPaymentTypeLiveData(): LiveData<PaymentType?> = paymentTypeLiveData

    fun getRatingLiveData(): LiveData<Int> = ratingLiveData

    /**
     * Restores the type saved by selectPaymentType. If nothing was saved, it recomputes the
     * default using the same priority as getTipsDetail.
     */
    fun resetPaymentType() {
        if (selectedPaymentType != null) {
            paymentTypeLiveData.value = selectedPaymentType
        } else {
            paymentTypeLiveData.value = when {
                allowedPaymentTypes?.googlePayPayment != null -> {
                    PaymentType.GooglePay(
                        gateway = allowedPaymentTypes?.googlePayPayment!!.gateway,
                        allowedData = allowedPaymentTypes?.googlePayPayment!!.allowedData
                    )
                }

                allowedPaymentTypes?.cash?.isAllowed == true -> {
                    PaymentType.Cash
                }

                allowedPaymentTypes?.debitCard?.isAllowed == true -> {
                    PaymentType.DebitCard
                }

                allowedPaymentTypes?.ooredoo?.isAllowed == true -> {
                    if (isOoredooPhoneChangeAvailable) PaymentType.Ooredoo(userStore.ooredooPhone)
                    else PaymentType.Ooredoo()
                }

                else -> PaymentType.None
            }
        }
    }

    /**
     * Sends the event only when the current type has a display name and restriction statuses
     * exist. The return inside the argument exits trackPaymentType itself.
     */
    fun trackPaymentType() {
        paymentTypeLiveData.value?.getDisplayName()?.let {
            analyticsSender.trackSilentEvent(
                PaymentMethodViewedEvent(
                    preselectedMethod = it,
                    restrictionsSet = allowedPaymentTypes?.valvabexPaymentPermissionStatuses
                        ?: return
                )
            )
        }

    }

    /**
     * Reports rating -1 when no rating was set. The reasons are copied so that later changes do
     * not affect the sent event.
     */
    fun trackRatingSubmitted() {
        val orderInfo = orderInfoLiveData.value ?: return
        val orderRatingReasons = selectedReasons.toSet()

        analyticsSender.trackSilentEvent(
            RateOrderRequest(
                orderId = orderInfo.id,
                storeId = orderInfo.merchantId,
                storeName = orderInfo.merchantEnglishName,
                brandId = orderInfo.brandId,
                rating = ratingLiveData.value ?: -1,
                orderRatingReasons = orderRatingReasons,
                orderRatingComment = comment,
                itemCategoryId = orderInfo.mainCategoryId,
                tip = tipAmount,
                sourceType = AnalyticsConstants.Events.OrderRated.Params.SourceType.OTHER.value,
            )
        )
    }

    fun clearLastOrderId() {
        // Marks the current unrated order as rated by storing its id, or 0 when there is no such
        // order.
        userStore.alreadyRatedOrderId = userStore.getNotRatedOrder()?.id ?: 0
    }

    fun updateComment(text: String) {
        comment = text
    }

    fun setRating(rating: Int) {
        ratingLiveData.value = rating
    }


    /**
     * Handles a typed or chosen amount. tipAmount is updated even when tips are not loaded. If the
     * custom option is already selected with this value, the list is left unchanged.
     */
    fun selectTip(priceValue: Int) {
        val tipsResult = tipsLiveData.value ?: return
        val selectedTipOption = findSelectedTip()
        val sameTipSelected = selectedTipOption != null && selectedTipOption.isCustom && selectedTipOption.value == priceValue

        tipAmount = priceValue

        if (sameTipSelected) return

        // The first option whose value matches is selected, and every later option is deselected.
        // A custom option reached before any match takes the amount and is selected unless it is
        // 0. For example, with [5, 10, custom] and price 7, both 5 and 10 are cleared and custom
        // becomes 7 and selected.
        if (tipsResult is Result2.Success) {
            var wasSet = false

            val newTipsResult = tipsResult.data.map {
                when {
                    it.value == priceValue && !wasSet -> {
                        wasSet = true
                        it.copy(isSelected = true)
                    }
                    it.isCustom && !wasSet -> {
                        it.copy(
                            value = priceValue,
                            isSelected = priceValue != 0
                        )
                    }
                    else -> it.copy(isSelected = false)
                }
            }
            tipsLiveData.value = Result2.Success(newTipsResult)
        }
    }

    fun addReason(reason: String) {
        selectedReasons.add(reason)
    }

    /**
     * Toggles the tapped option and clears all the others, resetting any custom option's value to
     * 0. tipAmount takes the chosen value even when the tap deselects it.
     */
    fun selectTipOption(chosenTip: PreorderTip) {
        tipAmount = chosenTip.value
        val tipsResult = tipsLiveData.value ?: return
        if (tipsResult is Result2.Success) {
            val newTipsResult = tipsResult.data.map {
                // Comparing isCustom as well keeps a custom option holding 10 distinct from a
                // fixed 10 option.
                if (it.value == chosenTip.value && it.isCustom == chosenTip.isCustom) {
                    it.copy(isSelected = !it.isSelected)
                } else {
                    it.copy(isSelected = false, value = if (it.isCustom) 0 else it.value)
                }
            }
            tipsLiveData.value = Result2.Success(newTipsResult)
        }
    }

    /**
     * Returns the first selected option, and only when tips loaded successfully; in every other
     * case it returns null.
     */
    private fun findSelectedTip(): PreorderTip? {
        val tipsResult = tipsLiveData.value ?: return null
        return when (tipsResult) {
            is Result2.Loading -> null
            is Result2.Success -> tipsResult.data.firstOrNull { it.isSelected }
            is Result2.Failure -> null
        }
    }

    /**
     * Reads the SavedStateHandle on every access without caching. A missing or null entry throws
     * with a message that names the key.
     */
    private class ArgumentDelegate<T, V>(
        private val stateHandle: SavedStateHandle,
        private val key: String
    ) : PropertyDelegate<T, V> {
        override fun getValue(thisRef: T, property: kotlin.reflect.KProperty<*>): V =
            requireNotNull(stateHandle.get<V>(key)) { "argument with key $key is empty" }
    }

    /**
     * Turns any uncaught exception from the tips load into a Failure on the tips LiveData.
     * localizedMessage may be null.
     */
    private class TipsErrorHandler(
        key: CoroutineContext.Key<*>,
        private val viewModel: OrderRateViewModel,
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.tipsLiveData.value = Result2.Failure(exception.localizedMessage)
        }
    }

    /**
     * Turns any uncaught exception from payTip into a Failure on the payment-result LiveData, so
     * observers leave the Loading state.
     */
    private class PaymentErrorHandler(
        key: CoroutineContext.Key<*>,
        private val viewModel: OrderRateViewModel,
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.paymentResultLiveData.value =
                Result2.Failure(exception.localizedMessage)
        }
    }

    companion object
}
