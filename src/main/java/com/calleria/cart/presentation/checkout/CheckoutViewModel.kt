/*
 * Drives a checkout screen. At construction it reads the cart, starts a cart estimation, checks
 * for ongoing orders and waits for the allowed payment types so it can pick a default payment
 * type. Each estimation posts the checkout result and a fresh CheckoutPrice, seeds the tip options
 * once, then loads the allowed payments, whose balance caps the tip amount. The tip methods
 * replace the tip list with edited copies, and updatePriceTip copies the selected tip into the
 * price. addOrder stores the active order id that later payment and error events read, and screen
 * changes leave through a buffered navigation channel.
 */
package com.calleria.cart.presentation.checkout

import analytics.events7.CheckoutErrorOccurredEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.payment3.PaymentOutcome
import app.payment3.PaymentResult
import app.cart.CartEstimation
import app.cart.OptionRef
import app.cart.PreorderTip
import app.cart2.filterAvailable
import app.cart2.CartItem
import com.calleria.cart.presentation.cart.changes.CartChangesLauncher
import com.calleria.cart.presentation.checkout.model.CheckoutPrice
import com.calleria.core.merchant.entity.Merchant
import com.calleria.credit_card.domain.entity.CreditCard
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.calleria.utils.model.Resource

import com.calleria.wallet.domain.entity.PaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.core.checkout.analytics.PaymentMethodViewedEvent
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase
import com.albevo.core.google_pay.model.GooglePayPaymentException
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.usecase.OrdersUseCase
import app.creditcards.usecase.CreditCardsUseCase
import com.calleria.cart.presentation.checkout.RequiredArgumentDelegate
import app.featureflags3.CartCutleryOptionsValue
import app.featureflags3.TaldeTecOrderFlowState
import featureflags.AddCheckoutTipsFlagState
import app.featureflags3.KmmOrderCancelState
import app.featureflags3.KmmOrderDetailsState
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import payment2.PaymentResult as GooglePayResult
import app.order.dto.NonNullString
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.cart.util.getTotalPrice
import order.AddOrderData
import order.ThreeDSRequest
import app.response.Outcome
import kotlinx.coroutines.runBlocking
import com.calleria.cart.presentation.cart.isCheckoutFeatureEnabled as readCheckoutFeature


/**
 * State is spread over MutableLiveData fields posted from coroutines, a StateFlow for the chosen
 * payment type and plain vars that analytics reads. The stateHandle must carry the delivery_type
 * and merchant arguments that RequiredArgumentDelegate reads.
 */
class CheckoutViewModel(
    stateHandle: SavedStateHandle,
    private val checkoutUseCase: CheckoutUseCase,
    private val singleCartUseCase: CartRepository,
    private val cartTipsUseCase: CartSummaryUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val ordersUseCase: OrdersUseCase,
    private val analyticsSender: AnalyticsSender,
    private val creditCardUseCase: CreditCardsUseCase,
    private val userStore: UserStore,
    private val gson: Gson,
    private val featureManager: FeatureManager,
    private val kmmOrderUseCase: OrderUseCase
) : BaseViewModel() {

    // LiveData
    private val _cartGroups = MutableLiveData<List<CartItem>>()
    /**
     * Raw cart lines in which equal entries repeat once per unit. calculateMaxTip sums the
     * available ones, and loadCartGroups turns the repeats into quantities.
     */
    private val _menuItems = MutableLiveData<List<MenuData>>()
    /**
     * Latest estimation state. calculateMaxTip, setCharityChecked and the tip cap only use it
     * while it holds a Success.
     */
    private val _checkoutResult = MutableLiveData<Resource<CartEstimation>>()
    private val _merchant = MutableLiveData<Merchant>()
    private val _addOrderState = MutableLiveData<Resource<ThreeDSRequest>>()
    /**
     * Receives Loading and the mapped outcome from payByCreditCard. Anything thrown in that
     * coroutine also lands here as a Failure through the dispatcher handler.
     */
    private val _cardPaymentResult = MutableLiveData<Resource<PaymentOutcome>>()
    internal val _ordersCountState = MutableLiveData<Resource<Boolean>>()
    /**
     * Collected in init to choose the default payment type. Its balance feeds clampTipAmount and
     * updateCashAvailable.
     */
    internal val _allowedPaymentTypes = MutableLiveData<Resource<AllowedPaymentTypes>>()
    /**
     * Rebuilt on every estimation. updatePriceTip and setCharityChecked post edited copies of the
     * current value, and setCharityChecked posts null when nothing has been posted yet.
     */
    private val _checkoutPrice = MutableLiveData<CheckoutPrice>()
    /**
     * Written only by clampTipAmount, so it holds a value only after a payment list has loaded.
     */
    private val _tipAmount = MutableLiveData<Double>()
    private val _cashAvailable = MutableLiveData<Boolean>()
    private val _locationValid = MutableLiveData<Boolean>()
    /**
     * A Success(null) means the estimation offered no preorder tips. Every tip method ignores
     * states that are not a Success with a list.
     */
    private val _tipOptions = MutableLiveData<Resource<List<PreorderTip>?>>()
    private val _ooredooResult = MutableLiveData<Resource<Boolean>>()

    // SavedState Arguments
    private val deliveryType: DeliveryType by RequiredArgumentDelegate<CheckoutViewModel, DeliveryType>(stateHandle, "delivery_type")
    /**
     * sendCheckoutError catches a failing read of this argument, logs it and sends no event.
     */
    private val merchant: Merchant by RequiredArgumentDelegate<CheckoutViewModel, Merchant>(stateHandle, "merchant")

    /**
     * Used only as the payment method in checkout error events. initPaymentMethod sets it from the
     * last used type, and setPaymentMethod overwrites it.
     */
    private var paymentMethod :AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod = AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.CASH

    /**
     * Null means no default has been chosen yet. chooseDefaultPaymentType only acts while it is
     * null, and selectPaymentType overwrites it at any time.
     */
    internal val paymentTypeFlow = MutableStateFlow<Resource<PaymentType>?>(null)
    val isCheckoutFeatureEnabled: Boolean by lazyNone {
        // runBlocking blocks the reading thread until the suspending feature read returns.
        runBlocking { readCheckoutFeature(featureManager) }
    }

    // Miscellaneous Variables
    private var tipIndex = 0
    /**
     * Stays -1 until addOrder succeeds. The legacy branch of deleteOrder sets it to 0, and
     * sendCheckoutError reports it.
     */
    private var activeOrderId = -1
    /**
     * Passed into each estimation and copied into CheckoutPrice.useWallet. toggleWallet is the
     * only writer.
     */
    private var isWalletUsed = false
    /**
     * Size of the preorder tip list when the tips were seeded, or 0 when the estimation had none.
     */
    private var preorderCount = 0
    /**
     * Remembered so that each new estimation adds the charity amount back into the price.
     */
    private var isCharityIncluded = false
    /**
     * Set by reloadCart and cleared when addOrder succeeds. Callers read it through isReloading.
     */
    private var reloading = false

    companion object {}

    //Event Channel

    private val navigationChannel = Channel<CheckoutNavigation>(Channel.BUFFERED)
    val navigationEvents = navigationChannel.receiveAsFlow()

    /**
     * The order of these calls matters. paymentMethod is set before any error event can be sent,
     * and loadCartGroups starts the first estimation that the allowed-payment-types collector
     * below depends on.
     */
    init {
        initPaymentMethod()
        loadCartGroups()
        getOrdersCount()
        viewModelScope.launch {
            // asFlow turns the LiveData into a flow, so every Success reaches
            // chooseDefaultPaymentType. Later ones, such as after toggleWallet re-estimates,
            // return early once paymentTypeFlow holds any value.
            getAllowedPaymentTypes().asFlow().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        chooseDefaultPaymentType(result.data)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Used only by payByCreditCard. It maps any uncaught throwable to a Failure carrying the
     * throwable's message.
     */
    private val dispatcher = CoroutineExceptionHandler { _, throwable ->
        _cardPaymentResult.postValue(Resource.Failure(throwable.message))
    }

    /**
     * Reads the cart synchronously, publishes the raw lines, asks the cart use case to estimate
     * the available ones, starts the checkout estimation for the first line's merchant and
     * publishes the lines grouped with quantities.
     */
    private fun loadCartGroups() {
        val cartItems = singleCartUseCase.getAllCartItems()
        _menuItems.postValue(cartItems)
        postCart(cartItems)
        // An empty cart starts no estimation, so the checkout result, the price and the allowed
        // payment types stay unset.
        cartItems.firstOrNull()?.let {
            getCartEstimation(it.merchantId)
        }
        // Grouping relies on MenuData equality. For example, [A, A, B] becomes CartItem(A, 2) and
        // CartItem(B, 1), in first-seen order.
        val groupedItems = cartItems.groupBy { it }.map { (_, values) ->
            val first = values.first()
            CartItem(item = first, quantity = values.size)
        }
        _cartGroups.postValue(groupedItems)
    }
    /**
     * isWalletUsed is read at call time, so a toggleWallet before this runs changes the estimate.
     */
    private suspend fun fetchCheckout(restaurantId: Int, deliveryType: DeliveryType): CartEstimation {
        return singleCartUseCase.getCartEstimation(restaurantId, deliveryType, isWalletUsed)
    }
    private fun logError(e: Exception) {
        Logger.error(e)
        // Wraps the error so the Crashlytics record carries a fixed message with the original
        // exception as its cause.
        FirebaseCrashlytics.getInstance().recordException(Exception("Got error while getting value: ", e))
    }
    private fun postCart(cartItems: List<MenuData>) {
        // Runs on its own coroutine. Nothing awaits it before the estimation that loadCartGroups
        // starts next.
        viewModelScope.launch(exceptionHandler) {
            singleCartUseCase.estimateCart(cartItems.filterAvailable())
        }
    }
    /**
     * When the estimation has no tips, it posts Success(null) and sets the count to 0. Tips are
     * seeded only while the LiveData value is still null, so later estimations leave the user's
     * choice alone.
     */
    private fun processPreorderTips(data: CartEstimation) {
        val tips = data.preorderTips
        if (tips == null) {
            _tipOptions.postValue(Resource.Success(null))
            preorderCount = 0
        } else if (_tipOptions.value == null) {
            preorderCount = tips.size

            // With the flag on, processSelectTip receives the estimation's defaultTip. Otherwise
            // the server list is posted unchanged.
            val featureFlag = featureManager.getFeature<AddCheckoutTipsFlagState>()
            val filteredTips = if (featureFlag.isEnabled()) {
                cartTipsUseCase.processSelectTip(tips, data.defaultTip)
            } else {
                tips
            }

            _tipOptions.postValue(Resource.Success(filteredTips))
        }
    }

    /**
     * Builds a checkout error event from the current price, tip amount, active order id, payment
     * method and merchant. A missing price is reported as an order amount of 0.0.
     */
    internal fun sendCheckoutError(endpoint: AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints, errorMessage: String?) {
        val orderAmount = _checkoutPrice.value?.totalPrice ?: 0.0
        val walletUsed: AnalyticsConstants.Events.CheckoutErrorOccurred.Params.WalletUsedVariants
        val walletAmount: Double
        // When the wallet is on, the reported wallet amount is the whole order amount. Otherwise
        // it is 0.0.
        if (isWalletUsed) {
            walletUsed = AnalyticsConstants.Events.CheckoutErrorOccurred.Params.WalletUsedVariants.YES
            walletAmount = orderAmount
        } else {
            walletUsed = AnalyticsConstants.Events.CheckoutErrorOccurred.Params.WalletUsedVariants.NO
            walletAmount = 0.0
        }

        val currentMerchant = try {
            merchant
        } catch (e: Exception) {
            logError(e)
            return
        }
        val tipAmount = _tipAmount.value
        val checkoutPrice = _checkoutPrice.value

        analyticsSender.trackEvent(
            CheckoutErrorOccurredEvent(
                currentMerchant.id,
                currentMerchant.englishName,
                currentMerchant.businessUnitId,
                activeOrderId,
                paymentMethod,
                walletUsed,
                tipAmount ?: 0.0,
                walletAmount,
                endpoint,
                orderAmount,
                errorMessage.orEmpty(),
                checkoutPrice?.cashbackAmount ?: 0.0,
                currentMerchant.mainCategoryId
            )
        )

    }

    /**
     * Caps a tip at calculateMaxTip. With a max of 40, a value of 55 posts 40 and a value of 30
     * posts 30. With no Success estimation the max is 0.0, so any non-negative value posts 0.0.
     */
    private fun clampTipAmount(value: Double) {
        val maxTip = calculateMaxTip()
        _tipAmount.postValue(if (value >= maxTip) maxTip else value)
    }

    /**
     * Picks the default in this priority order: Google Pay when offered, then the last used credit
     * card if cards are allowed and that card is still saved with a label, then debit if it was
     * last used and is allowed, then cash, then debit, then None. The Job is returned so callers
     * can join it.
     */
    internal fun chooseDefaultPaymentType(paymentTypes: AllowedPaymentTypes): Job {
        return viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Logger.error(throwable) }) {
            // Once any default or Loading is present, later allowed-payment updates do not replace
            // it.
            if(paymentTypeFlow.value != null) return@launch

            // Loading goes out first. The early returns below leave the flow at Loading, not null.
            paymentTypeFlow.emit(Resource.Loading)
            val userPayment = userStore.lastUsedPaymentType

            val selected = when {
                // A GooglePay type is built whenever googlePayPayment is non-null, so that check
                // alone decides this branch.
                paymentTypes.googlePayPayment?.let { PaymentType.GooglePay(it.gateway, it.allowedData) } != null -> {
                    paymentTypes.googlePayPayment?.let { PaymentType.GooglePay(it.gateway, it.allowedData) }
                }

                userPayment?.isCreditCard() == true && paymentTypes.creditCard.isAllowed -> {
                    // A failed card fetch is treated as an empty list, so the saved card is not
                    // found and the launch ends.
                    val creditCards = when (val result = creditCardUseCase()) {
                        is Outcome.Success -> result.data
                        else -> emptyList<CreditCard>()
                    }
                    // The last used card must still be among the saved cards, matched by id.
                    val cardToUse = creditCards.firstOrNull { it.id == userPayment.cardId } ?: return@launch

                    // A card without a label yields null, and the elvis after the when then ends
                    // the launch.
                    cardToUse.label?.let { creditCardLabel ->
                        PaymentType.CreditCard(
                            cardToUse.id,
                            cardToUse.number,
                            creditCardLabel.ordinal

                        )
                    }
                }

                userPayment?.isDebitCard() == true && paymentTypes.debitCard.isAllowed -> PaymentType.DebitCard

                // Cash is tried before debit here because this point is only reached when debit
                // was not the last used type or is not allowed.
                paymentTypes.cash.isAllowed -> PaymentType.Cash
                paymentTypes.debitCard.isAllowed -> PaymentType.DebitCard
                else -> PaymentType.None
            } ?: return@launch

            paymentTypeFlow.emit(Resource.Success(selected))
        }
    }
    /**
     * With the flag on, the order is cancelled through kmmOrderUseCase. Otherwise the legacy
     * order-state update runs and the active order id drops to 0.
     */
    private fun deleteOrder(orderId: Int, restaurantId: Int) {
        viewModelScope.launch(exceptionHandler) {
            if (featureManager.isFeatureEnabled<KmmOrderCancelState>()) {
                kmmOrderUseCase.cancelOrder(orderId)
            }
            else{
                ordersUseCase.updateOrderState(orderId, restaurantId)
                setActiveOrderId(0)
            }
        }
    }
    /**
     * Posts Loading, then the payment list for this restaurant with the takeaway flag taken from
     * the saved delivery type. On success the tip amount is capped by the returned balance.
     */
    private suspend fun getAllowedPayments(restaurantId: Int) {
        _allowedPaymentTypes.postValue(Resource.Loading)

        try {
            val allowedPayments = paymentUseCase.getPaymentList(
                restaurantId,
                deliveryType == DeliveryType.TAKEAWAY,
                PaymentFlow.MAIN
            )

            _allowedPaymentTypes.postValue(Resource.Success(allowedPayments))
            clampTipAmount(allowedPayments.balance)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _allowedPaymentTypes.postValue(Resource.Failure(e.message))
        }
    }

    /**
     * Posts Loading, then whether any order is in progress. A thrown error is posted as a Failure
     * with its message.
     */
    private fun getOrdersCount() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _ordersCountState.postValue(Resource.Failure(throwable.message))
        }) {
            _ordersCountState.postValue(Resource.Loading)
            // With the flag off, the legacy orders use case answers. With it on, the KMM use case
            // answers.
            val hasOrders = if (!featureManager.isFeatureEnabled<KmmOrderDetailsState>()) {
                ordersUseCase.hasOngoingOrders()
            } else {
                kmmOrderUseCase.hasActiveOrders()

            }
            _ordersCountState.postValue(Resource.Success(hasOrders))
        }
    }

    // Helper function to get the currently selected tip
    private fun getSelectedTip(): PreorderTip? {
        // Returns the first selected tip. It returns null while the tips are not a Success, when
        // the list is null or when nothing is selected.
        return _tipOptions.value?.let { resource ->
            when (resource) {
                is Resource.Success -> resource.data?.firstOrNull { it.isSelected }
                else -> null
            }
        }
    }

    /**
     * Maximum tip: the delivery price minus the delivery-fee discount (0 for takeaway), plus the
     * available items' subtotal, minus the subtotal discount capped at that sum. For example,
     * delivery 10, fee discount 3, subtotal 50 and cart discount 5 give 57 - 5 = 52. A cart
     * discount of 70 gives 0.
     */
    private fun calculateMaxTip() : Double {
        // Returns 0.0 until a Success estimation and the cart lines are both present.
        val checkoutResourcePrice = _checkoutResult.value as? Resource.Success ?: return 0.0
        val checkoutData = checkoutResourcePrice.data
        val cartItems = _menuItems.value ?: return 0.0

        val deductedPromotion = checkoutData.promoData?.discountOnDeliveryFee ?: 0.0
        val autoAppliedPromotion = checkoutData.promoData?.discountOnCartSubtotal ?: 0.0

        val deliveryAmount = if (deliveryType != DeliveryType.TAKEAWAY) checkoutData.deliveryPrice + 0.0 - deductedPromotion else 0.0
        val totalSubtotal = cartItems.filterAvailable().sumOf { it.getTotalPrice() }

        val postPromotion = deliveryAmount + totalSubtotal
        // coerceAtMost keeps the result from going negative when the discount exceeds the amount
        // due.
        val rewardAppliedAmount = autoAppliedPromotion.coerceAtMost(postPromotion)

        return postPromotion - rewardAppliedAmount
    }

    /**
     * The first matching check wins. With no last used type, or one that matches no check, the
     * method defaults to CASH.
     */
    private fun initPaymentMethod() {
        paymentMethod = if (userStore.lastUsedPaymentType?.isCreditCard() == true) {
            AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.CREDIT_CARD
        } else if (userStore.lastUsedPaymentType?.isDebitCard() == true) {
            AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.DEBIT_CARD
        } else if (userStore.lastUsedPaymentType?.isCash() == true) {
            AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.CASH
        } else if (userStore.lastUsedPaymentType?.isWallet() == true) {
            AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.WALLET
        } else if (userStore.lastUsedPaymentType?.isGooglePay() == true) {
            AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.GOOGLE_PAY
        } else if (userStore.lastUsedPaymentType?.isOoredoo() == true) {
            AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.OOREDOO
        } else {
            AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.CASH
        }
    }

    /**
     * Only logs and records the Google Pay failure. No LiveData changes, so the screen learns of
     * it elsewhere.
     */
    fun onGooglePayError(resultEvent: GooglePayResult.Failed) {
        val exception = GooglePayPaymentException(
            resultEvent.errorStatusCode,
            resultEvent.errorStatusMessage
        )

        Logger.error(exception)
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Posts Loading, fetches the payment details for the order and amount, then posts the mapped
     * outcome. A thrown error ends up as a Failure through the dispatcher handler.
     */
    fun payByCreditCard(orderId: Int, amount: Int) {
        viewModelScope.launch(dispatcher) {
            getPaymentResult().postValue(Resource.Loading)

            val result = paymentUseCase.getPaymentDetails(orderId, amount, PaymentFlow.MAIN)
            // Success and a pending 3-D Secure challenge both count as success. A failure also
            // triggers order deletion and an error analytics event before the Failure is posted.
            val paymentState = when (val paymentResult = result.paymentResult) {
                is PaymentResult.Success, is PaymentResult.ThreeDSChallenge -> Resource.Success(result)
                is PaymentResult.Failure -> {
                    deleteOrder(orderId, getTipIndex())
                    val endpoint = AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints.CREDIT_CARD_PAY
                    sendCheckoutError(endpoint, paymentResult.redirectUrl)
                    Resource.Failure(paymentResult.redirectUrl)
                }
            }


            getPaymentResult().postValue(paymentState)
        }
    }
    /**
     * reloading is set before the launch, so isReloading returns true at once. The coroutine
     * publishes the fresh cart lines and re-estimates, and an empty cart sends NoOpNavigation.
     */
    fun reloadCart(restaurantId: Int) {
        reloading = true
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Logger.error(throwable) }) {
            val updatedCart = singleCartUseCase.getCartItems()
            menuItems.postValue(updatedCart)
            // The re-estimate runs on its own coroutine, so the empty-cart navigation below does
            // not wait for it.
            getCartEstimation(restaurantId)
            if (updatedCart.isEmpty()) {
                navigationChannel.send(CheckoutNavigation.NoOpNavigation)
            }
        }
    }

    /**
     * Sends PaymentMethodViewedEvent only when the allowed payment types are a Success carrying
     * valvabexPaymentPermissionStatuses. Otherwise nothing is sent.
     */
    fun checkoutTrack(selectedPaymentType: PaymentType) {
        val paymentId = selectedPaymentType.getApiValue()
        (getAllowedPaymentTypes().value as? Resource.Success)?.data?.valvabexPaymentPermissionStatuses?.let { affordViewType ->
            analyticsSender.trackEvent(

                PaymentMethodViewedEvent(
                    paymentId,
                    affordViewType,
                )
            )
        }
    }
    fun setReloading(reloading: Boolean) {
        this.reloading = reloading
    }
    fun addOrder(addOrderData: AddOrderData) {
        // Loading is posted before the launch, so observers see it even if the coroutine fails at
        // once.
        _addOrderState.postValue(Resource.Loading)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _addOrderState.postValue(Resource.Failure(throwable.message))
        }) {
            // The orders use case submits the order (a KMM add-order path, its mapper and use case
            // call, stands nowhere in the tree). The answer carries success, order id and error.
            val orderResult = ordersUseCase.addOrder(addOrderData)

            when {
                orderResult.enabled -> {
                    // The result's limit is stored as the active order id, and a later deleteOrder
                    // or error event uses it.
                    setActiveOrderId(orderResult.limit)
                    setReloading(false)
                    addOrderState.postValue(Resource.Success(orderResult))
                }

                else -> {
                    // config carries the error. Its value becomes both the event message and the
                    // Failure message.
                    val error = orderResult.config
                    sendCheckoutError(
                        AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints.ORDER_ADD,
                        error?.value
                    )
                    // An out-of-stock error (the cart changed) navigates to the cart changes screen
                    // instead of posting a Failure, so addOrderState stays at Loading in that case.
                    if (error is NonNullString.DefaultString) {
                        // Built from the saved-state merchant, not the merchant posted to the
                        // merchant LiveData.
                        val cartChangesData = CartChangesLauncher(
                            merchant.id,
                            merchant.englishName,
                            merchant.mainCategoryId,
                            merchant.businessUnitId
                        )
                        navigationChannel.send(CheckoutNavigation.LaunchCartChanges(cartChangesData))
                    } else {
                        addOrderState.postValue(Resource.Failure(error?.value))

                    }
                }
            }
        }
    }

    fun setActiveOrderId(orderId: Int) {
        activeOrderId = orderId
    }
    /**
     * Posts a copy with every tip deselected, keeping their values. It does nothing unless the
     * tips are a Success with a list.
     */
    fun resetTips() {
        _tipOptions.value?.let { resource ->
            if (resource is Resource.Success) {
                resource.data?.let { existingTips ->
                    // Reset all tips to unselected state
                    val resetTips = existingTips.map { tip ->
                        tip.copy(isSelected = false)
                    }
                    _tipOptions.postValue(Resource.Success(resetTips))
                }
            }
        }
    }

    /**
     * Posts nothing unless the allowed payment types are a Success. A zero balance always means
     * false, and non-cash types always mean true.
     */
    fun updateCashAvailable(paymentType: PaymentType) {
        if (getAllowedPaymentTypes().value is Resource.Success) {
            val allowedTypes = (getAllowedPaymentTypes().value as Resource.Success<AllowedPaymentTypes>).data
            _cashAvailable.postValue(
                if (allowedTypes.balance == 0.0) {
                    false
                } else if (paymentType == PaymentType.Cash) {
                    // && binds tighter than ||. Cash is available when split payment and cash are
                    // both allowed, or when the maximum tip fits the balance. For example, with
                    // split not allowed, a max of 40 against a balance of 50 is true, and against
                    // 30 is false.
                    allowedTypes.allowCashSplitPayment && allowedTypes.cash.isAllowed || calculateMaxTip() <= allowedTypes.balance
                } else {
                    true
                }
            )
        }
    }

    /**
     * Only changes the method reported in error events. Types not listed are reported as CASH.
     */
    fun setPaymentMethod(newPaymentType: PaymentType) {
        paymentMethod = when (newPaymentType) {
            is PaymentType.Cash -> AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.CASH
            is PaymentType.DebitCard -> AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.DEBIT_CARD
            is PaymentType.CreditCard -> AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.CREDIT_CARD
            is PaymentType.AlbevoWallet -> AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.WALLET
            is PaymentType.GooglePay -> AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.GOOGLE_PAY
            is PaymentType.Ooredoo -> AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.OOREDOO
            else -> AnalyticsConstants.Events.CheckoutErrorOccurred.Params.PaymentMethod.CASH

        }
    }

    /**
     * Checks the selected against the current location for the restaurant. Failures go to the base
     * exceptionHandler, so locationValidState keeps its old value.
     */
    fun checkCurrentLocation(restaurantId: Int) {
        viewModelScope.launch(exceptionHandler) {
            val isLocationValid = checkoutUseCase.checkSelectedAndCurrentLocation(restaurantId)
            _locationValid.postValue(isLocationValid)
        }
    }
    /**
     * Sets the custom tip to the given value and deselects every preset tip. A value of 0 also
     * deselects the custom tip.
     */
    fun selectTip(tipIndex: Int) {
        val currentTips = _tipOptions.value ?: return
        val selectedTip = getSelectedTip()

        // This is a no-op when the custom tip is already selected with the same value. For
        // example, a selected custom 5 followed by selectTip(5) changes nothing.
        val isAlreadySelected = selectedTip?.isCustom == true && selectedTip.value == tipIndex
        // A 0 while no custom tip is selected changes nothing. A 0 while a custom tip is selected
        // clears it.
        val isZeroTip = tipIndex == 0 &&
                !(selectedTip?.isCustom ?: false)

        if (isAlreadySelected || isZeroTip) return

        if (currentTips is Resource.Success) {
            currentTips.data?.let { list ->
                val updatedTips = list.map { tip ->
                    if (tip.isCustom) {
                        tip.copy(value = tipIndex, isSelected = tipIndex != 0)
                    } else {
                        tip.copy(isSelected = false)
                    }
                }

                _tipOptions.postValue(Resource.Success(updatedTips))
            }
        }
    }
    /**
     * Delegates the selection to processSelectTip with the given value. It skips the call only
     * when the custom tip is already selected with that value.
     */
    fun applyTipSelection(tipIndex: Int) {
        val currentTips = _tipOptions.value ?: return
        val selectedTip = getSelectedTip()

        val isAlreadySelected = selectedTip?.let {
            it.isCustom && it.value == tipIndex
        } ?: false

        if (isAlreadySelected) return

        if (currentTips is Resource.Success) {
            currentTips.data?.let { list ->
                val selected = cartTipsUseCase.processSelectTip(list, tipIndex)
                _tipOptions.postValue(Resource.Success(selected))
            }
        }
    }
    fun updateCart(){
        // Refreshes the stored cart without re-estimating. Failures go to the base
        // exceptionHandler.
        viewModelScope.launch(exceptionHandler) { singleCartUseCase.refreshCart() }
    }
    /**
     * Copies the selected tip's value, or 0 when none is selected, into the price. A price whose
     * tipValue already matches is not posted again.
     */
    fun updatePriceTip(){
        val selectedTip = getSelectedTip()
        val currentData = _checkoutPrice.value ?: return
        val tipIndex = selectedTip?.value ?: 0
        if (currentData.tipValue != tipIndex) {
            _checkoutPrice.postValue(currentData.copy(tipValue = tipIndex))
        }
    }

    /**
     * Flips the selection of the tip matching both value and isCustom. Every other tip is
     * deselected, and a non-matching custom tip also has its value reset to 0.
     */
    fun toggleTip(chosenTip: PreorderTip) {
        val currentTips = _tipOptions.value ?: return

        if (currentTips is Resource.Success) {
            currentTips.data?.let { list ->
                val updatedTips = list.map { tip ->
                    when {
                        // A custom tip matches only through its current value. For example, a
                        // custom tip holding 7 matches a chosen custom tip of 7 but not one of 0.
                        tip.value == chosenTip.value && tip.isCustom == chosenTip.isCustom -> {
                            tip.copy(isSelected = !tip.isSelected)
                        }
                        else -> {
                            tip.copy(value = if (tip.isCustom) 0 else tip.value, isSelected = false)
                        }
                    }
                }

                _tipOptions.postValue(Resource.Success(updatedTips))
            }
        }
    }
    /**
     * Posts Loading, then whether checkCheckoutInput accepted the url. A thrown error is logged
     * and posted as a Failure.
     */
    fun completeOoredooPayment(url: String) {
        _ooredooResult.postValue(Resource.Loading)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logger.error(throwable)
            _ooredooResult.postValue(Resource.Failure(throwable.message))
        }) {
            val isSuccessful = checkoutUseCase.checkCheckoutInput(url)
            _ooredooResult.postValue(Resource.Success(isSuccessful))
        }
    }

    /**
     * A null argument counts as unchecked. The charity amount comes from the latest Success
     * estimation, or 0.0 when none or no charity.
     */
    fun setCharityChecked(charityChecked: Boolean?) {
        val currentCharity = (_checkoutResult.value as? Resource.Success)?.data?.orderCharity
        val target = if (charityChecked == true) {
            currentCharity?.amount ?: 0.0
        } else {
            0.0
        }
        val currentData = _checkoutPrice.value
        _checkoutPrice.postValue(
            currentData?.copy(charity = target)
        )
        // Stored so the next estimation keeps the charity in the new price.
        isCharityIncluded = charityChecked == true
    }


    fun toggleWallet(newWalletState: Boolean) {
        isWalletUsed = newWalletState
        // Re-estimates without posting Loading, so the previous result stays visible while the
        // wallet estimate loads.
        getCartEstimation(merchant.id, false)
    }

    val addOrderState: MutableLiveData<Resource<ThreeDSRequest>> get() = _addOrderState
    fun getAllowedPaymentTypes(): LiveData<Resource<AllowedPaymentTypes>> = _allowedPaymentTypes

    /**
     * The inner launch has its own handler, so a failure in the estimation posts a Failure to the
     * checkout result; a payment-list failure goes to the allowed payment types. The cart-info
     * fetch below runs concurrently with that chain and is not blocked by it.
     */
    fun getCartEstimation(restaurantId: Int, showLoading: Boolean = true) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _checkoutResult.postValue(Resource.Failure(throwable.message))
        }) {
            launch(CoroutineExceptionHandler { _, throwable ->
                _checkoutResult.postValue(Resource.Failure(throwable.message))
            }) {
                if (showLoading) {
                    _checkoutResult.postValue(Resource.Loading)
                }
                val estimation = fetchCheckout(restaurantId, deliveryType)
                _checkoutResult.postValue(Resource.Success(estimation))
                _checkoutPrice.postValue(CheckoutPrice(
                    totalPrice = estimation.grandTotal,
                    cashbackMessage = estimation.checkoutScreenMessage,
                    oldPrice = null,
                    cashbackAmount = estimation.cashbackAmount,
                    useWallet = isWalletUsed,
                    tipValue = getSelectedTip()?.value ?: 0,
                    charity = if (isCharityIncluded) estimation.orderCharity?.amount ?: 0.0 else 0.0
                ))
                // Tips are seeded after the new price is posted. Because of that, the tipValue
                // above comes from whatever tip list already existed.
                processPreorderTips(estimation)
                // Runs only after a successful estimation, so a failed estimation leaves the
                // allowed payment types as they were.
                getAllowedPayments(restaurantId)
            }
            val cartInfo = singleCartUseCase.getItemById(restaurantId)
            // The merchant from the cart info fills the merchant LiveData. It is separate from the
            // saved-state merchant argument.
            getMerchantLiveData().postValue(cartInfo.merchant)
        }
    }
    fun getCheckoutResult(): MutableLiveData<Resource<CartEstimation>> = _checkoutResult

    fun getPaymentResult(): MutableLiveData<Resource<PaymentOutcome>> {
        return _cardPaymentResult
    }

    fun getTipIndex(): Int = tipIndex

    val menuItems: MutableLiveData<List<MenuData>> get() = _menuItems
    val checkoutPrice: LiveData<CheckoutPrice> get() = _checkoutPrice

    val locationValidState: LiveData<Boolean> get() = _locationValid

    /**
     * Returns the cart count only while the cutlery feature flag is enabled, and null otherwise.
     */
    fun getCutleryOptionsCount(): Int? {
        val cutleryUsageCount = singleCartUseCase.getCartCount()
        val featureFlag = featureManager.getFeature<CartCutleryOptionsValue>()
        return if (featureFlag.isEnabled()) cutleryUsageCount else null
    }
    fun observePaymentType(): StateFlow<Resource<PaymentType>?> = paymentTypeFlow.asStateFlow()

    /** The type the customer chose on the payment-type sheet replaces the default one. */
    fun selectPaymentType(type: PaymentType) {
        // A direct value assignment, unlike chooseDefaultPaymentType, so it must run on a thread
        // allowed to set the StateFlow. It also stops any later default choice.
        paymentTypeFlow.value = Resource.Success(type)
    }

    fun getTaldeTecCarData(): OptionRef? {
        // The car option is returned only for drive-thru orders while the flag is enabled.
        val carOptionRef = singleCartUseCase.getCartMode()
        val featureFlag = featureManager.getFeature<TaldeTecOrderFlowState>()
        return if (featureFlag.isEnabled && deliveryType == DeliveryType.DRIVE_THRU) carOptionRef else null
    }
    /**
     * Holds the size of the tip list that processPreorderTips seeded, or 0.
     */
    fun getPreorderCount(): Int = preorderCount
    fun getMerchantLiveData(): MutableLiveData<Merchant> = _merchant
    fun getOoredooResult(): LiveData<Resource<Boolean>> = _ooredooResult
    /**
     * Returns -1 before any successful addOrder.
     */
    fun getActiveOrderId(): Int = activeOrderId

    val cartGroups: MutableLiveData<List<CartItem>> get() = _cartGroups


    fun getTipOptions(): LiveData<Resource<List<PreorderTip>?>> = _tipOptions
    fun getTipAmountLive(): LiveData<Double> = _tipAmount
    fun getCashAvailable(): LiveData<Boolean> = _cashAvailable

    /**
     * Returns true from reloadCart until a successful addOrder or a setReloading(false).
     */
    fun isReloading(): Boolean = reloading

    fun getOrdersCountState(): LiveData<Resource<Boolean>> = _ordersCountState
}
