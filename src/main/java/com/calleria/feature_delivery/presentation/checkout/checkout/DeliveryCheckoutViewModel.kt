/*
 * Runs a delivery checkout screen from a CheckoutData read out of saved state, publishing every
 * result through LiveData. On creation it starts three independent coroutines that load allowed
 * payment types, a cashback estimate and tip estimates. The orderSummaryPrice value is state
 * shared by several steps: tip loading, payment loading, tip application and the wallet toggle
 * each copy the current value and replace it. Order creation merges checkoutRequest, whose payment
 * type selectPaymentType sets, with the wallet and tip amounts from that summary. Card payment is
 * a separate call that reports its outcome through orderPaymentState.
 */
package com.calleria.feature_delivery.presentation.checkout.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.cart.PreorderTip
import app.checkout.CheckoutPrice2 as CheckoutPrice
import com.calleria.feature_delivery.presentation.checkout.checkout.entity.CheckoutData
import com.calleria.store.UserStore
import com.calleria.utils.lazyNone
import com.calleria.utils.nullIfEmpty
import com.calleria.wallet.domain.entity.PaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPriceTipsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase
import com.albevo.core.google_pay.model.GooglePayPaymentException
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import featureflags.AddCheckoutTipsFlagState
import payment2.PaymentResult as GooglePayResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.ErrorLogger
import order.CheckoutRequest
import app.delivery.order.DeliveryOrderData
import order.DeliveryOrderMapper
import app.payment3.PaymentOutcome
import app.payment3.PaymentResult
import com.calleria.utils.model.Resource as Result

class DeliveryCheckoutViewModel(
    stateHandle: SavedStateHandle,
    private val cartTipsUseCase: CartSummaryUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val snoosendUseCase: SnoosendUseCase,
    private val featureManager: FeatureManager,
    private val snoosendGetEstimationTipsUseCase: SnoosendGetPriceTipsUseCase,
    private val userStore: UserStore,
) : BaseViewModel() {

    /**
     * Read once on first use. It decides whether the default tip is applied and whether the wallet
     * can be used.
     */
    private val isSnoosendTipsFeatureEnabled by lazyNone {
        featureManager.getFeature<AddCheckoutTipsFlagState>().isEnabled()
    }

    /**
     * Throws during construction if the saved state holds no value under "checkoutData", so the
     * screen must always be opened with that argument.
     */
    private val checkoutData: CheckoutData = requireNotNull(stateHandle["checkoutData"])

    val orderCreationState = MutableLiveData<Result<DeliveryOrderData>>()

    val orderPaymentState = MutableLiveData<Result<PaymentOutcome>>()

    val initialCashbackEstimation = MutableLiveData<Double>()

    private val estimationTipsState = MutableLiveData<Result<List<PreorderTip>?>>()
    val estimationTips: LiveData<Result<List<PreorderTip>?>>
        get() = estimationTipsState

    private val orderSummaryPrice = MutableLiveData(
        CheckoutPrice(
            price = checkoutData.price,
        ),
    )
    val orderPriceFlow: LiveData<CheckoutPrice>
        get() = orderSummaryPrice

    private val paymentTypesState = MutableLiveData<Result<AllowedPaymentTypes>>()
    val paymentTypes: LiveData<Result<AllowedPaymentTypes>>
        get() = paymentTypesState

    private val selectedPaymentType =
        MutableLiveData<PaymentType>(PaymentType.None)
    val selectedPayment: LiveData<PaymentType>
        get() = selectedPaymentType

    private val previousPaymentType = MutableLiveData<PaymentType>(PaymentType.None)
    val previousPayment: LiveData<PaymentType>
        get() = previousPaymentType

    /**
     * A single request object shared by the whole checkout. selectPaymentType changes its
     * paymentType in place, and each createOrder call builds a copy of it.
     */
    private val checkoutRequest = CheckoutRequest(
        pickupLocation = checkoutData.pickupLocation,
        dropoffLocation = checkoutData.dropoffLocation,
        orderDescription = checkoutData.orderDescription,
        tariffId = checkoutData.tariffId,
        voucher = checkoutData.deliveryVoucher,
        isGift = checkoutData.isGift,
        scheduledTime = checkoutData.scheduledTime,
    )

    /**
     * Filled from checkoutData.merchantId and passed as the userId when allowed payments are
     * requested.
     */
    private val maxTip: Int = checkoutData.merchantId

    val isCashbackEnabled: Boolean by lazyNone {
        // False when there is no profile or the flag is null.
        userStore.profileInfo?.isInternational ?: false
    }

    /**
     * Returns null while tips are loading or have failed, or when no tip is marked selected.
     */
    private fun getSelectedTip(): PreorderTip? {
        val tips = (estimationTipsState.value as? Result.Success)?.data
        return tips?.find { it.isSelected }
    }

    private fun loadAndProcessEstimationTips() {
        val handler = CoroutineExceptionHandler { context, exception ->
            estimationTipsState.postValue(Result.Error())
        }

        viewModelScope.launch(handler) {
            // A failure thrown here reaches the handler above, which posts an error and leaves the
            // price summary unchanged.
            val estimationResult = snoosendGetEstimationTipsUseCase.getPriceTips()

            // The default tip is used only when the feature flag is on. For example, a defaultTip
            // of 5.0 gives 5 with the flag on and 0 with it off. A missing estimation gives 0.
            val estimationTipValue =
                estimationResult?.defaultTip?.toInt()
                    .takeIf { isSnoosendTipsFeatureEnabled } ?: 0

            // Built from the value held when the estimation returns and set at once on the main
            // thread, so a wallet update made in between is kept.
            val orderSummaryCheckoutPrice = orderSummaryPrice.value?.copy(
                tipValue = estimationTipValue,
                maxAmountForTip = estimationResult?.maxTipAmount?.toInt() ?: 0
            )
            orderSummaryPrice.value = orderSummaryCheckoutPrice

            // Finds the tip entry whose amount equals the default, so that entry starts out
            // selected.
            val defaultTipValue = estimationResult?.tips?.find {
                it.amount == estimationResult.defaultTip
            }
            val processedTips = estimationResult?.tips?.map {
                val tipValue = it.amount
                // Entries with no amount become the custom tip, starting at 0 and unselected.
                if (tipValue != null) {
                    PreorderTip(
                        value = tipValue.toInt(),
                        isCustom = false,
                        isSelected = defaultTipValue?.amount == it.amount,
                    )
                } else {
                    PreorderTip(
                        value = 0,
                        isCustom = true,
                        isSelected = false,
                    )
                }
            }

            estimationTipsState.postValue(Result.Success(processedTips))
        }
    }

    /**
     * Skips the update when the custom tip is already selected with the same value. The index
     * passed on is -1 when there is no custom entry.
     */
    fun updateTipSelection(tipValue: Int) {
        val currentTips =
            (estimationTipsState.value as? Result.Success)?.data ?: return
        val alreadySelectedTip = getSelectedTip()
        if (alreadySelectedTip?.isCustom == true && alreadySelectedTip.value == tipValue) {
            return
        }

        val indexOfCustomTip = currentTips.indexOfFirst { it.isCustom }

        val updatedTips = cartTipsUseCase
            .processSelectTip(currentTips, tipValue, indexOfCustomTip)
        estimationTipsState.postValue(Result.Success(updatedTips))
    }

    /**
     * Always posts 0.00. The handler is empty, so any failure is ignored.
     */
    private fun loadCashbackEstimation() {
        val handler: CoroutineExceptionHandler =
            CoroutineExceptionHandler { context, exception -> }

        viewModelScope.launch(handler) {
            val cashbackEstimation = 0.00
            initialCashbackEstimation.postValue(cashbackEstimation)
        }
    }

    private fun getAllowedPayments() {
        // Loading is posted before the launch so observers can show progress straight away.
        paymentTypesState.postValue(Result.Loading)

        val handler: CoroutineExceptionHandler = CoroutineExceptionHandler {
                context, exception ->
            paymentTypesState.postValue(Result.Error())
        }

        viewModelScope.launch(handler) {
            val allowedPaymentsState = paymentUseCase.getPaymentList(
                userId = maxTip,
                isFeesAvailable = false,
                paymentFlow = PaymentFlow.MAIN,
            )
            // The payment list is published before the summary changes, so wallet fields in the
            // price may lag behind the list for a moment.
            paymentTypesState.postValue(Result.Success(allowedPaymentsState))
            val orderSummaryState = orderSummaryPrice.value

            // The wallet can be used only when the flag is on and the balance is above zero. A
            // balance of 0.0 gives canUseWallet = false whatever the flag says.
            val checkoutPrice = orderSummaryState?.copy(
                canUseWallet = isSnoosendTipsFeatureEnabled &&
                    allowedPaymentsState.balance > 0.0,
                walletBalance = allowedPaymentsState.balance,
            )

            orderSummaryPrice.value = checkoutPrice
        }
    }

    /**
     * Maps the request to submit data, sends it, and maps the response back. A response that maps
     * to null is reported as an error instead of success.
     */
    private suspend fun createOrder(data: CheckoutRequest) {
        try {
            val response = snoosendUseCase.submitOrder(
                DeliveryOrderMapper.toCreateOrderData(data),
            )
            val orderData = DeliveryOrderMapper.toDeliveryOrderData(response)
            if (orderData == null) {
                orderCreationState.postValue(Result.Error())
                return
            }

            // Order id and number are stored before Success is posted, so an observer reacting to
            // it can read them through the getters.
            orderId = orderData.trackingHash
            orderNumber = orderData.id
            orderCreationState.postValue(Result.Success(orderData))
        } catch (exception: Throwable) {
            // Any throwable, including a mapping failure, becomes an error state carrying the
            // exception's message via nullIfEmpty.
            orderCreationState.postValue(Result.Error(exception.message?.nullIfEmpty()))
        }
    }

    fun loadInitialData() {
        getAllowedPayments()
        loadCashbackEstimation()
        loadAndProcessEstimationTips()
    }

    /**
     * Keep these at "" and -1 until an order is created.
     */
    private var orderId: String = ""
    private var orderNumber: Int = -1

    /**
     * Must stay below every property it reads. Kotlin runs initializers in declaration order, so
     * fields declared after this block would still be unset when the loads start.
     */
    init {
        loadInitialData()
    }

    fun getOrderId(): String = orderId

    fun getOrderNumber(): Int = orderNumber

    fun createOrder(promoCode: String?, googlePayToken: String? = null) {
        orderCreationState.postValue(Result.Loading)

        val handler =
            CoroutineExceptionHandler { context, exception ->
                orderCreationState.value = Result.Error()
            }

        viewModelScope.launch(handler) {
            // Promo code and Google Pay token are added only when non-null. A null leaves any
            // earlier value in the copy untouched.
            var request = checkoutRequest
            promoCode?.let {
                request = request.copy(promoCode = it)
            }
            googlePayToken?.let {
                request = request.copy(googlePayPaymentToken = it)
            }

            val checkoutData = orderPriceFlow.value?.let {
                // The wallet covers at most the price; the rest is paid by the other method
                val paymentWithWallet = if (it.useWallet)
                    minOf(it.price, it.walletBalance)
                    else 0.0
                // The tip is always charged to the other method. For example, price 10, tip 2 and
                // balance 4 give wallet 4 and rest 8, while balance 15 gives wallet 10 and rest 2.
                val restAmount = it.price + it.tipValue - paymentWithWallet
                request.copy(
                    orderTipsAmount = it.tipValue,
                    useWallet = it.useWallet,
                    walletPaymentAmount = paymentWithWallet,
                    otherPaymentAmount = restAmount,
                )
            } ?: checkoutRequest

            createOrder(checkoutData)
        }
    }

    /**
     * Sends the same wrapped status code and message to both ErrorLogger and Crashlytics.
     */
    fun reportGooglePayError(result: GooglePayResult.Failed) {
        val googlePayException = GooglePayPaymentException(
            statusCode = result.errorStatusCode,
            statusMessage = result.errorStatusMessage,
        )
        ErrorLogger.logError(googlePayException)
        FirebaseCrashlytics.getInstance().recordException(googlePayException)
    }

    /**
     * paymentMethodId is passed as the orderId of the payment request.
     */
    fun payByCreditCard(paymentMethodId: Int, paymentAmount: Int) {
        val handler =
            CoroutineExceptionHandler { context, exception ->
                orderPaymentState.setValue(Result.Error())
            }

        viewModelScope.launch(handler) {
            orderPaymentState.postValue(Result.Loading)
            val paymentOutcome = paymentUseCase.getPaymentDetails(
                orderId = paymentMethodId,
                amount = paymentAmount,
                paymentFlow = PaymentFlow.DELIVERY,
            )
            val resultOrder = when (val paymentResult = paymentOutcome.paymentResult) {
                is PaymentResult.Success, is PaymentResult.ThreeDSChallenge -> {
                    Result.Success(paymentOutcome)
                }
                is PaymentResult.Failure -> {
                    // The failure's redirectUrl is what goes into the error state.
                    val error = paymentResult.redirectUrl?.nullIfEmpty()

                    Result.Error(error)
                }
            }
            orderPaymentState.postValue(resultOrder)
        }
    }

    /**
     * Selects a specific payment type for the order.
     */
    fun selectPaymentType(type: PaymentType) {
        // postValue applies later, so this stores the selection held before this call. Posting it
        // first keeps previousPayment one step behind selectedPayment.
        previousPaymentType.postValue(selectedPaymentType.value)
        selectedPaymentType.postValue(type)
        checkoutRequest.paymentType = type
        loadCashbackEstimation()
    }

    // Use finalized tip value to update cart summary view.
    fun applyTipToPriceSummary() {
        // Nothing happens when no tip is selected. The price keeps its previous tipValue.
        val selectedTip = getSelectedTip() ?: return

        val updatedCheckoutPrice =
            orderPriceFlow.value?.copy(tipValue = selectedTip.value)

        orderSummaryPrice.postValue(updatedCheckoutPrice)
    }

    /**
     * Toggles the matching tip, matched on both value and custom flag. Every other tip is
     * deselected and a custom tip is reset to 0. Choosing the selected tip again leaves none
     * selected.
     */
    fun selectEstimationTip(chosenTip: PreorderTip) {
        val currentTips =
            (estimationTipsState.value as? Result.Success)?.data ?: return
        val updatedTips = currentTips.map {
            if (it.value == chosenTip.value && it.isCustom == chosenTip.isCustom) {
                it.copy(isSelected = !it.isSelected)
            } else {
                it.copy(
                    value = if (it.isCustom) 0 else it.value,
                    isSelected = false,
                )
            }
        }
        estimationTipsState.postValue(Result.Success(updatedTips))
    }

    fun setCashbackApplied(useEnabled: Boolean) {
        // Only the useWallet flag changes here. The wallet amount itself is worked out in
        // createOrder from the price and balance held at that moment.
        val updatedPrice = orderSummaryPrice.value?.copy(useWallet = useEnabled)
        orderSummaryPrice.postValue(updatedPrice)
    }

    companion object
}
