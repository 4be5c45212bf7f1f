/*
 * This view model runs a multi-cart checkout screen: it fetches checkout data for the delivery
 * option taken from the "spec" argument, derives wallet, totals and tip state, places the order
 * and reports analytics. Fetched data lands in checkoutStateFlow, passes through
 * buildCheckoutState into walletPaymentStateFlow and through updateTotalsState into
 * checkoutPricingState, and read-only getters hand these flows to the screen. addOrder writes
 * orderStateFlow, and cleanCart later reads that order to send completion analytics before syncing
 * the cart. Tip and charity state (choiceOptionsFlow, selectedChoiceOption, isTipSelected) feed
 * the amounts, so each tip change ends by recomputing totals.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import app.productalert.ProductAlert
import checkout.CheckoutErrorOccurredEvent
import checkout.DeliveryOptionLabels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.cart4.CartData
import app.cart4.ValvabexInfoWrapper
import app.cart4.ValvabexItemInfo
import app.cart4.ProductIdentity
import app.cart4.SubCart
import com.calleria.store.UserStore
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.wallet.domain.entity.PaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.MutableValvabexUseCase
import com.obnerel.albevo.valvabex.data.mapper.ValvabexPaymentTypeMapper
import com.obnerel.albevo.valvabex.presentation.checkout.contract.ValvabexCheckoutSpec
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.checkout.analytics.AppsFlyerCheckoutEvent
import com.albevo.core.checkout.analytics.CheckoutCompletedEvent
import com.albevo.core.checkout.analytics.PaymentMethodViewedEvent
import com.albevo.core.checkout.analytics.ProductPurchasedEvent
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase
import com.albevo.core.google_pay.model.GooglePayPaymentException
import com.albevo.featuretoggle.FeatureManager
import com.obnerel.albevo.valvabex.presentation.SavedStateFlagDelegate
import com.obnerel.albevo.valvabex.presentation.checkout.RequiredArgumentDelegate
import app.analytics.di.AnalyticsEvents
import payment2.PaymentResult
import app.cart6.allGroupCodes
import app.cart6.allGroupLabels
import app.cart6.codesOf
import app.cart6.labelsOf
import app.cart6.hasMultipleSections
import app.core.logging.Logger2
import app.valvabex.changes.ValvabexChangesMapper
import app.delivery.messages.ScheduledDeliveryInfoMessage
import app.payment.CartOption
import app.payment.ValvabexOrdersInfo
import app.payment.ValvabexPaymentInfo
import app.payment.CodeLabel
import valvabex.ValvabexPaymentData
import wallet2.PaymentParams
import com.calleria.utils.model.Resource as Result
import app.result2.Tagged
import result.getOrNull
import app.cart.PreorderTip
import app.valvabex.checkout.ValvabexCheckoutApi
import app.wallet.WalletPaymentState

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Navigation is delegated to navigationDelegate, so emit in onPaymentDismissed publishes through
 * that delegate; loading starts in init, so the "spec" entry must be in stateHandle when the view
 * model is created.
 */
class CheckoutValvabexViewModel(
    private val stateHandle: SavedStateHandle,
    private val valvabexCheckoutUseCase: ValvabexCheckoutApi,
    private val valvabexScreenUseCase: MutableValvabexUseCase,
    private val valvabexUseCase: ValvabexUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val valvabexPaymentTypeMapper: ValvabexPaymentTypeMapper,
    internal val valvabexChangesSpecMapper: ValvabexChangesMapper,
    private val analyticsSender: AnalyticsSender,
    private val userStore: UserStore,
    private val featureManager: FeatureManager,
    private val cartTipsUseCase: CartSummaryUseCase,
    navigationDelegate: NavigationEvents<CheckoutChanges>,
) : BaseViewModel(), NavigationEvents<CheckoutChanges> by navigationDelegate {

    /**
     * Read through RequiredArgumentDelegate from stateHandle under the key "spec"; only
     * getDeliveryOptionId reads it, and only for its number.
     */
    private val spec: ValvabexCheckoutSpec by RequiredArgumentDelegate<ValvabexCheckoutSpec>(stateHandle, "spec")

    /**
     * Starts as Loading, and loadCart or loadCheckout move it to Success or Failure; every amount
     * getter reads it through getOrNull, so while it is Loading or Failure those amounts fall back
     * to 0.0.
     */
    internal val checkoutStateFlow: MutableStateFlow<Result<ValvabexPaymentInfo>> =
        MutableStateFlow(Result.Loading)
    /**
     * The Tagged flag is the isOnlinePaymentRequired result from the last buildCheckoutState, and
     * the wrapped value's isChecked is the user's choice; isCheckoutButtonEnabled needs both.
     */
    internal val walletPaymentStateFlow: MutableStateFlow<Tagged<WalletPaymentState>> =
        MutableStateFlow(emptyState)
    /**
     * Holds the displayed subtotal and total; both start at 0.0 and change only through
     * updateTotalsState.
     */
    private val checkoutPricingState: MutableStateFlow<CheckoutPricing> =
        MutableStateFlow(CheckoutPricing(0.0, 0.0))
    /**
     * Stays null until addOrder runs, then holds Loading, Failure or Success with the cart
     * snapshot and the payment result; the analytics senders read it only when it is a Success.
     */
    internal val orderStateFlow: MutableStateFlow<Result<ValvabexPaymentData>?> =
        MutableStateFlow(null)
    /**
     * Payment types mapped for PaymentFlow.MAIN from the latest checkout; while it is null,
     * trackPaymentTypeSelected sends nothing.
     */
    private val allowedPaymentsStateFlow: MutableStateFlow<AllowedPaymentTypes?> =
        MutableStateFlow(null)
    /**
     * null means the options were never filled and Success(null) means the checkout had no
     * pricing; selectOoredooPaymentResult fills it only while it is null, so later reloads keep
     * the user's edits.
     */
    private val choiceOptionsFlow: MutableStateFlow<Result<List<PreorderTip>?>?> =
        MutableStateFlow(null)
    /**
     * Tracks the chosen tip amount, the custom flag and the driver count; loadCart sets the count
     * to the number of tip-eligible sub-carts, and getCartTotal adds its totalTip.
     */
    private val selectedChoiceOption: MutableStateFlow<ValvabexTipsInfo> =
        MutableStateFlow(ValvabexTipsInfo(null, 1, null))
    /**
     * Receives Loading while completeOoredooPayment runs, then the checkCheckoutInput result, or
     * Success(false) if that call throws.
     */
    internal val ooredooPaymentLiveData: MutableLiveData<Result<Boolean>> = MutableLiveData()
    /**
     * Set by loadCart, when charity is enabled, to whether the checkout voucher's product is
     * already in the cart.
     */
    private val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Chosen by setPaymentType or selectOoredooPayment; buildCheckoutState uses it to decide
     * whether online payment is required, and getPaymentTypeForCart replaces it with the wallet
     * when the wallet alone pays.
     */
    private var selectedPayment: PaymentType = PaymentType.None

    /**
     * Both flags are kept in stateHandle so that each source's cart changes are processed at most
     * once; loadCart resets only the checkout flag.
     */
    private var isCheckoutCartChangesProcessed: Boolean by SavedStateFlagDelegate(stateHandle, false)
    private var isPaymentCartChangesProcessed: Boolean by SavedStateFlagDelegate(stateHandle, false)

    /**
     * On first read, runBlocking blocks the calling thread until the feature manager answers;
     * processCartChanges returns early while this is false.
     */
    val isValvabexChangesEnabled: Boolean by lazyNone {
        runBlocking { featureManager.isValvabexChangesEnabled() }
    }

    /**
     * When false, getSelectedDeliveryOptionId sends DeliveryOptionId.None instead of the option
     * from spec.
     */
    private val isCalraRaOptionsEnabled: Boolean by lazyNone {
        runBlocking { featureManager.isCalraRaOptionsEnabled() }
    }

    /**
     * Gates filling the tip options in loadCart, adding the tip in getCartTotal, and sending tip
     * and wallet amounts in the addOrder request.
     */
    val isTipsEnabled: Boolean by lazyNone {
        runBlocking { featureManager.isTipsEnabled() }
    }

    /**
     * Gates setting isTipSelected from the cart in loadCart and the charity amount in the cart
     * snapshot.
     */
    val isCharityEnabled: Boolean by lazyNone {
        runBlocking { featureManager.isCharityEnabled() }
    }

    /**
     * Set by setOrderNote and sent with the order request in addOrder.
     */
    private var userOrderNote: String? = null
    /**
     * Truncated from the pricing's maxTip the first time tip options are filled, for example 7.9
     * becomes 7; it is only read by getTipAmount.
     */
    private var tipAmount: Int = 0
    /**
     * True while the voucher product is meant to be in the cart; onTipSelectionChanged toggles it,
     * and while it is true isWalletPaymentAvailable returns false and the snapshot carries a
     * charity amount.
     */
    private var isTipSelected: Boolean = false

    init {
        loadCart()
    }

    /**
     * With a cash payment the flag is false, so this returns false even when the box is checked,
     * and no wallet discount is applied.
     */
    private fun isCheckoutButtonEnabled(): Boolean =
        walletPaymentStateFlow.value.run { flag && value.isChecked }


    /**
     * Full load: fetches checkout data, refreshes summary, payment types and totals, processes
     * cart changes, reloads the cart use case and, when tips apply, fills tip options; the steps
     * run in order because each later getter reads the state stored by the steps before it.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun loadCart() {
        // Only the checkout flag is cleared, so alerts in this new response are processed again
        // while payment alerts stay handled once.
        isCheckoutCartChangesProcessed = false
        checkoutStateFlow.update { Result.Loading }
        // Keeps the previous summary values but re-wraps them with Tagged.wrap, so the required
        // flag is reset until new checkout data arrives.
        walletPaymentStateFlow.update { Tagged.wrap(it.value) }
        // The handler posts the error message and moves the screen state from Loading to the
        // error.
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            val errorResult = Result.Failure(error.localizedMessage)
            // The message is posted to the base class error holder for the screen, and the screen
            // state becomes the same failure.
            getError().postValue(error.localizedMessage)
            checkoutStateFlow.update { errorResult }
        }) {
            // Uses the spec option only when the option toggle is on.
            val checkoutData =
                valvabexCheckoutUseCase.fetchDeliveryOption(getSelectedDeliveryOptionId())
            checkoutStateFlow.update { Result.Success(checkoutData) }
            // getCartLocationIdentity reads checkoutStateFlow, which was set to this response just
            // above, so the cart is checked against the new voucher's product.
            if (isCharityEnabled) {
                val isInCart = valvabexScreenUseCase.valvabex.items
                    .any { it.productIdentity == getCartLocationIdentity() }
                isTipSelected = isInCart
                loadingFlow.value = isInCart
            }
            // The previous isChecked survives only if online payment is still required for the
            // current payment type.
            walletPaymentStateFlow.update { buildCheckoutState(it.value, checkoutData) }
            allowedPaymentsStateFlow.update {
                valvabexPaymentTypeMapper.mapPaymentList(
                    checkoutData.paymentInfo,
                    PaymentFlow.MAIN
                )
            }
            // Run after the checkout and summary states are set, because the subtotal, discount
            // and total getters read both.
            updateTotalsState()
            // This runs after the state updates so that cart-change navigation and the valvabex
            // reload see the new checkout data.
            handleCheckout(checkoutData)
            // Only sub-carts that can be delivered now by the branch's own delivery count; for
            // example, three sub-carts of which two qualify give a driver count of 2, and with
            // none the tip options stay null.
            if (isTipsEnabled) {
                val tipEligibleCarts =
                    checkoutData.subCarts.count { it.estimation.isAvailableForDeliveryNow && it.branch.isOwnDelivery }
                if (tipEligibleCarts > 0) {
                    selectOoredooPaymentResult(checkoutData)
                    selectedChoiceOption.update { it.copy(driversCount = tipEligibleCarts) }
                }
            }
        }
    }

    /**
     * Lighter reload used after the charity selection changes: it refreshes checkout, summary,
     * payment types and totals, but does not reset the change flags, reload the cart use case or
     * touch tip and charity state.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun loadCheckout() {
        checkoutStateFlow.update { Result.Loading }
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            val errorResult = Result.Failure(error.localizedMessage)
            getError().postValue(error.localizedMessage)
            checkoutStateFlow.update { errorResult }
        }) {
            val newOrderData =
                valvabexCheckoutUseCase.fetchDeliveryOption(getSelectedDeliveryOptionId())
            checkoutStateFlow.update { Result.Success(newOrderData) }
            walletPaymentStateFlow.update { buildCheckoutState(it.value, newOrderData) }
            allowedPaymentsStateFlow.update {
                valvabexPaymentTypeMapper.mapPaymentList(newOrderData.paymentInfo, PaymentFlow.MAIN)
            }
            updateTotalsState()
        }
    }

    /**
     * Forwards cart-change alerts once per source: the source's saved flag is set before the empty
     * check, so even an empty list uses up that source's turn; non-empty lists go to the
     * single-argument processCartChanges on Dispatchers.Default.
     */
    private fun processCartChanges(
        cartChanges: List<ProductAlert>,
        changesCaller: CartChangesSource,
    ) {
        if (!isValvabexChangesEnabled) return
        when (changesCaller) {
            CartChangesSource.CHECKOUT -> {
                if (isCheckoutCartChangesProcessed) return
                isCheckoutCartChangesProcessed = true
            }
            CartChangesSource.PAYMENT -> {
                if (isPaymentCartChangesProcessed) return
                isPaymentCartChangesProcessed = true
            }
        }
        if (cartChanges.isEmpty()) return
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                processCartChanges(cartChanges)
            }
        }
    }

    /**
     * Processes the checkout response's alerts as the CHECKOUT source, then loads the response's
     * currency, time slot, estimation, sub-carts and tax info into the cart use case, with null
     * for the other two CartData fields.
     */
    private fun handleCheckout(
        checkout: ValvabexPaymentInfo,
    ) {
        checkout.customer?.changes?.let { processCartChanges(it, CartChangesSource.CHECKOUT) }
        valvabexScreenUseCase.loadValvabex(
            ValvabexInfoWrapper(
                CartData(
                    checkout.currency,
                    checkout.timeSlot,
                    checkout.cartEstimation,
                    checkout.subCarts,
                    null,
                    checkout.taxInfo,
                    null
                )
            )
        )
    }

    /**
     * For example, with card payment enabled, an amountLimit of 20.0 and a credit card chosen this
     * is true; choosing cash, or a limit of 0.0, makes it false.
     */
    private fun isOnlinePaymentRequired(
        checkoutResult: ValvabexPaymentInfo,
        chosenPaymentType: PaymentType,
    ): Boolean = checkoutResult.paymentInfo.let {
        it.isCardEnabled && it.amountLimit > 0.0 && chosenPaymentType != PaymentType.Cash
    }

    /**
     * Same handling as handleCheckout, but for the order result and with alerts counted under the
     * PAYMENT source.
     */
    private fun handlePaymentResult(
        checkout: ValvabexOrdersInfo,
    ) {
        checkout.customer?.changes?.let { processCartChanges(it, CartChangesSource.PAYMENT) }
        valvabexScreenUseCase.loadValvabex(
            ValvabexInfoWrapper(
                CartData(
                    checkout.currency,
                    checkout.timeSlot,
                    checkout.cartEstimation,
                    checkout.subCarts,
                    null,
                    checkout.taxInfo,
                    null
                )
            )
        )
    }

    private fun selectOoredooPaymentResult(checkout: ValvabexPaymentInfo) {
        val voucher = checkout.pricing
        // Tip values are truncated to Int; an amount of -1 marks the custom option, and an option
        // is selected only when its amount equals the default tip exactly.
        val tips = voucher?.tips?.map {
            PreorderTip(it.amount.toInt(), it.amount.toInt() == -1, it.amount == voucher.minTip)
        }
        // tips is computed before this check through safe calls, so it is null here; the options
        // become Success(null) and tipAmount stays unchanged.
        if (voucher == null) {
            choiceOptionsFlow.update { Result.Success(null) }
            return
        }
        // Filled only once, so a later call leaves both the options and tipAmount as they are.
        if (getTipOptionsFlow().value == null) {
            tipAmount = voucher.maxTip.toInt()
            choiceOptionsFlow.update { Result.Success(tips) }
        }
    }

    /**
     * Does nothing when the current checkout has no voucher product id.
     */
    private fun addProductToCart() {
        valvabexScreenUseCase.addProduct(getCartLocationIdentity() ?: return)
    }

    /**
     * walletAmountToUse is the smaller of the amount limit and the cart total: a limit of 30.0 on
     * a 45.5 total gives 30.0, and a limit of 50.0 gives 45.5; the returned flag is the
     * online-payment requirement for the selected payment type.
     */
    private fun buildCheckoutState(
        oldState: WalletPaymentState,
        checkout: ValvabexPaymentInfo,
    ): Tagged<WalletPaymentState> {
        val total = checkout.paymentInfo.amountLimit.coerceAtMost(checkout.cartEstimation.total)
        val onlinePaymentRequired = isOnlinePaymentRequired(checkout, selectedPayment)
        val newState = WalletPaymentState(
            isChecked = onlinePaymentRequired && oldState.isChecked,
            walletAmountToUse = total,
            showAlertText = checkout.hasMultipleSections(),
            // The payment info's country code holds the backend's info message.
            externalAlertText = checkout.paymentInfo.countryCode
        )
        return Tagged(newState, onlinePaymentRequired)
    }

    /**
     * Sends completion analytics only when the order is a Success: it first gathers order ids,
     * branch ids, main categories and business unit codes across the whole order so that every
     * event carries the full lists, then sends two events per matched sub-cart and finally one
     * event per item.
     */
    internal fun sendCheckoutAnalytics() {
        orderStateFlow.value?.getOrNull()
            ?.let { multicartOrder ->

                val orderIds = mutableListOf<Int>()
                val lineBranchIds = mutableListOf<String>()
                val mainCategoryIds = mutableListOf<String>()
                val branchCodes = mutableListOf<String>()
                // An order line's quantity holds its order id and its name the branch id.
                multicartOrder.paymentItems.forEach {
                    orderIds.add(it.quantity)
                    it.name?.let { branchId -> lineBranchIds.add(branchId) }
                }

                multicartOrder.paymentOptions.forEach {
                    mainCategoryIds.add(it.branch.mainCategoryId)
                    branchCodes.add(it.branch.businessUnitId)
                }

                // Built once from the current view-model state and shared by every sub-cart's
                // events.
                val cartData = getCartSnapshot()
                multicartOrder.paymentOptions.forEach { subCart ->
                    val merchantGroups = subCart.labelsOf()
                    val categories = subCart.codesOf()

                    // A sub-cart whose branch has no matching order line sends no checkout events,
                    // although its items are still reported by sendItemAnalytics. The line's
                    // weight is its total and its price the estimated time.
                    val line = multicartOrder.paymentItems.find { it.name == subCart.branch.id }
                        ?: return@forEach

                    // The label of the sub-cart's delivery option is sent with both events, as is
                    // the scheduled-message flag.
                    val deliveryOption = DeliveryOptionLabels.label(subCart.estimation.deliveryOptionId)
                    val hasScheduledMessage = subCart.infoMessages.any { it is ScheduledDeliveryInfoMessage }

                    // A branch without a legacyId is sent as -1; the payment fields come from the
                    // shared snapshot.
                    analyticsSender.track(
                        CheckoutCompletedEvent(
                            multicartOrder.valvabexPayment.currency,
                            line.quantity,
                            subCart.items.size,
                            line.weight,
                            subCart.estimation.voucherInfo?.promoCode,
                            subCart.estimation.orderType,
                            null,
                            subCart.estimation.scheduledTimeSource,
                            -1,
                            line.price?.estimationTimeRaw,
                            subCart.estimation.cartPrice,
                            subCart.estimation.deliveryPrice,
                            subCart.branch.legacyId ?: -1,
                            subCart.branch.name,
                            cartData.paymentType.getApiValue(),
                            subCart.branch.businessUnitId,
                            subCart.branch.mainCategoryId,
                            cartData.isWalletUsed,
                            cartData.walletAmount,
                            cartData.remainingAmount,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            true,
                            multicartOrder.paymentOptions.size,
                            orderIds,
                            branchCodes,
                            lineBranchIds,
                            mainCategoryIds,
                            merchantGroups,
                            categories,
                            deliveryOption,
                            hasScheduledMessage,
                            false
                        )
                    )
                    // Contact fields from userStore are sent as empty strings when absent, and the
                    // line's weight fills both amount positions.
                    analyticsSender.track(
                        AppsFlyerCheckoutEvent(
                            multicartOrder.valvabexPayment.currency,
                            line.quantity,
                            subCart.branch.businessUnitId,
                            subCart.branch.legacyId ?: -1,
                            line.weight,
                            subCart.branch.name,
                            subCart.items.size,
                            subCart.estimation.voucherInfo?.promoCode,
                            userStore.profileInfo?.email ?: "",
                            userStore.phone ?: "",
                            userStore.profileInfo?.name ?: "",
                            "QAR",
                            line.weight,
                            false,
                            true,
                            multicartOrder.paymentOptions.size,
                            orderIds,
                            branchCodes,
                            lineBranchIds,
                            merchantGroups,
                            categories,
                            deliveryOption,
                            false
                        )
                    )
                }
                // Called once after the loop, so item events also cover sub-carts that were
                // skipped above.
                sendItemAnalytics()
            }
    }

    /**
     * Sends nothing while there is no checkout data; the business unit codes follow the sub-cart
     * order, and a null message is sent as an empty string.
     */
    internal fun sendCheckoutErrorAnalytics(errorMessage: String?) {
        val checkout = checkoutStateFlow.value.getOrNull() ?: return
        val branchCodes = mutableListOf<String>()
        for (cart in checkout.subCarts) {
            branchCodes.add(cart.branch.businessUnitId)
        }
        val cartData = getCartSnapshot()
        analyticsSender.trackEvent(
            CheckoutErrorOccurredEvent(
                cartData.paymentType.getApiValue(),
                cartData.isWalletUsed,
                cartData.walletAmount,
                checkout.cartEstimation.total,
                errorMessage ?: "",
                branchCodes
            )
        )
    }

    /**
     * Wraps the failure's status code and message in an exception, logs it and records it with
     * Crashlytics as a non-fatal; the screen state is not changed.
     */
    fun onGooglePayFailure(result: PaymentResult.Failed) {
        GooglePayPaymentException(
            statusCode = result.errorStatusCode,
            statusMessage = result.errorStatusMessage
        ).run {
            Logger2.d(this)
            FirebaseCrashlytics.getInstance().recordException(this)
        }
    }

    companion object {
        /**
         * The initial summary, also used by setPaymentType when no checkout data is loaded.
         */
        private val emptyState = Tagged.wrap(
            WalletPaymentState(
                isChecked = false,
                walletAmountToUse = 0.0,
                showAlertText = false,
                externalAlertText = null
            )
        )
    }

    /**
     * Rebuilds the summary for the new payment type; switching to cash, for example, clears
     * isChecked because online payment is no longer required, and the totals follow.
     */
    fun setPaymentType(paymentType: PaymentType) {
        selectedPayment = paymentType
        walletPaymentStateFlow.update { state ->
            checkoutStateFlow.value.getOrNull()?.let { checkout -> buildCheckoutState(state.value, checkout) }
                ?: emptyState
        }
        updateTotalsState()
    }

    /**
     * Sets the summary's isChecked to the given flag while keeping the flag from the last build,
     * so with false the wallet discount drops out of the recomputed total.
     */
    fun setIncludeTip(flag: Boolean) {
        walletPaymentStateFlow.update {
            Tagged(it.value.copy(isChecked = flag), it.flag)
        }
        updateTotalsState()
    }

    /**
     * Places the order: with no delivery address it returns without changing any state; otherwise
     * it sends the request built from a cart snapshot and stores the snapshot with the result.
     */
    fun addOrder() {
        val address = userStore.deliveryAddress ?: return
        // The order state becomes Loading before launch; on failure the handler records the error
        // message and moves this state to the failure, which the screen shows.
        orderStateFlow.update { Result.Loading }
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            sendCheckoutErrorAnalytics(error.message)
            orderStateFlow.update { Result.Failure(error.localizedMessage) }
        }) {
            val cartSnapshot = getCartSnapshot()
            // For that payment type, the phone number stored in the type is sent; otherwise the
            // user's phone is used.
            val phone = if (cartSnapshot.paymentType is PaymentType.Ooredoo) {
                (cartSnapshot.paymentType as PaymentType.Ooredoo).phoneNumber
            } else {
                userStore.phone
            }
            // Tip amount and wallet amount are sent only when tips are enabled, and the card id
            // only for a credit card payment.
            val request = CartOption(
                valvabexPaymentTypeMapper.mapPaymentTypeCode(cartSnapshot.paymentType),
                getOrderNote(),
                phone,
                cartSnapshot.isWalletUsed,
                (cartSnapshot.paymentType as? PaymentType.CreditCard)?.id,
                if (isTipsEnabled) getTipAmountValue() else null,
                if (isTipsEnabled) cartSnapshot.walletAmount else null
            )
            // Sent with the delivery address id and the same delivery option id used for loading.
            val newPayment = valvabexCheckoutUseCase.updateDeliveryOption(
                request,
                address.id,
                getSelectedDeliveryOptionId()
            )
            handlePaymentResult(newPayment)
            // The payment result (the emptied cart) is handled before the state is updated, so the
            // local cart is empty when observers see the new order and sync the cart (cleanCart).
            orderStateFlow.update { Result.Success(ValvabexPaymentData(cartSnapshot, newPayment)) }
        }
        // Runs right after the launch, before the order request finishes, so the payment-initiated
        // event uses the checkout state rather than the order result.
        sendCheckoutRequest()
    }

    /**
     * Completion analytics run first on Dispatchers.Default while orderStateFlow still holds the
     * order; then each value from the sync flow calls cartCleaned on the main thread.
     */
    fun cleanCart(cartCleaned: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Default) { sendCheckoutAnalytics() }
            valvabexUseCase.syncAwait().collect { withContext(Dispatchers.Main) { cartCleaned() } }
        }
    }

    /**
     * Stores the chosen amount and custom flag, recomputes totals, then flips isSelected on the
     * matching option and deselects the rest, setting custom options back to 0; for example, with
     * options 0, 5, 10 and a custom one, choosing 5 selects only 5.
     */
    fun selectTip(chosenTip: PreorderTip) {
        val tipsOptions = choiceOptionsFlow.value ?: return
        selectedChoiceOption.update {
            it.copy(
                selectedTipAmount = chosenTip.value,
                isCustom = chosenTip.isCustom
            )
        }
        updateTotalsState()
        if (tipsOptions is Result.Success) {
            val updatedOptions = tipsOptions.data?.map {
                if (it.value == chosenTip.value && it.isCustom == chosenTip.isCustom) {
                    it.copy(isSelected = !it.isSelected)
                } else {
                    it.copy(value = if (it.isCustom) 0 else it.value, isSelected = false)
                }
            } ?: return
            choiceOptionsFlow.update { Result.Success(updatedOptions) }
        }
    }

    /**
     * Any exception from checkCheckoutInput is reported as Success(false), so the screen gets a
     * false result rather than an error.
     */
    fun completeOoredooPayment(url: String) {
        ooredooPaymentLiveData.postValue(Result.Loading)
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            ooredooPaymentLiveData.postValue(Result.Success(false))
        }) {
            val result = checkoutUseCase.checkCheckoutInput(url)
            ooredooPaymentLiveData.postValue(Result.Success(result))
        }
    }

    /**
     * The status sheet of a placed order was closed: the order's tracking screen opens.
     */
    suspend fun onPaymentDismissed(orderId: Int) {
        emit(CheckoutChanges.ToTrackingOrder(orderId))
    }

    /**
     * Stores the current time in milliseconds as the last order creation time and clears the
     * not-rated order.
     */
    fun markOrderTimestamp() {
        userStore.lastOrderCreationDate = System.currentTimeMillis()
        userStore.clearNotRatedOrder()
    }

    fun getAllowedPaymentTypes(): StateFlow<AllowedPaymentTypes?> = allowedPaymentsStateFlow.asStateFlow()

    /**
     * The return inside the argument skips the whole event while the allowed payment types are
     * null.
     */
    fun trackPaymentTypeSelected(selectedPaymentType: PaymentType) {
        analyticsSender.trackEvent(
            PaymentMethodViewedEvent(
                preselectedMethod = selectedPaymentType.getApiValue(),
                restrictionsSet = allowedPaymentsStateFlow.value?.valvabexPaymentPermissionStatuses ?: return
            )
        )
    }

    fun getCheckoutStateFlow(): StateFlow<Result<ValvabexPaymentInfo>> = checkoutStateFlow.asStateFlow()

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow.asStateFlow()

    fun setOrderNote(note: String?) {
        userOrderNote = note
    }

    fun getOrderStateFlow(): StateFlow<Result<ValvabexPaymentData>?> = orderStateFlow.asStateFlow()

    fun getOrderNote() = userOrderNote

    fun getTipAmount() = tipAmount

    fun getOoredooResult(): LiveData<Result<Boolean>> = ooredooPaymentLiveData

    fun getTipOptionsFlow(): StateFlow<Result<List<PreorderTip>?>?> = choiceOptionsFlow.asStateFlow()

    internal fun getSelectedTipFlow(): StateFlow<ValvabexTipsInfo> = selectedChoiceOption.asStateFlow()

    fun getThreeDSType(paymentInfo: CodeLabel?): ThreeDSType? {
        return valvabexPaymentTypeMapper.mapThreeDSType(paymentInfo)
    }

    fun getTotalsFlow(): StateFlow<CheckoutPricing> = checkoutPricingState.asStateFlow()

    fun getSummaryFlow(): StateFlow<Tagged<WalletPaymentState>> = walletPaymentStateFlow.asStateFlow()

    /**
     * Repeating the current value does nothing; otherwise the voucher product is added or removed
     * and loadCheckout fetches fresh amounts.
     */
    fun onTipSelectionChanged(isTipSelectedNow: Boolean) {
        if (isTipSelected == isTipSelectedNow) {
            return
        }
        isTipSelected = isTipSelectedNow
        if (isTipSelectedNow) {
            addProductToCart()
        } else {
            hideCartInfo()
        }
        loadCheckout()
    }

    /**
     * Selects the non-custom option worth 0 and deselects all others, so if no such option exists
     * none is selected; totals are recomputed even when the options are not a Success.
     */
    fun clearTipSelection() {
        val tipsOptions = choiceOptionsFlow.value ?: return
        if (tipsOptions is Result.Success) {
            val updatedOptions = tipsOptions.data?.map {
                if (it.value == 0 && !it.isCustom) {
                    it.copy(isSelected = true)
                } else {
                    it.copy(isSelected = false)
                }
            } ?: return
            selectedChoiceOption.update {
                it.copy(selectedTipAmount = 0, isCustom = false)
            }
            choiceOptionsFlow.update {
                Result.Success(updatedOptions)
            }
        }
        updateTotalsState()
    }

    /**
     * Treats index as a tip amount: with options 0, 5, 10 and a trailing custom option, 5 selects
     * the 5 option, while 7 has no match and moves to the custom option with value 7; either way
     * the selection is stored as custom with that amount.
     */
    fun selectTipIndex(index: Int) {
        val tipsOptions = choiceOptionsFlow.value ?: return
        val selectedTip = selectedChoiceOption.value
        // A repeated custom amount returns early, before the options or totals are touched.
        if (selectedTip.isCustom == true && selectedTip.selectedTipAmount == index) {
            return
        }
        if (tipsOptions is Result.Success) {
            var preselected = false
            val updatedOptions = tipsOptions.data?.map {
                if (it.value == index && !preselected) {
                    preselected = true
                    it.copy(isSelected = true)
                } else if (it.isCustom && !preselected) {
                    it.copy(value = index, isSelected = index != 0)
                } else {
                    it.copy(isSelected = false)
                }
            } ?: return
            choiceOptionsFlow.value = Result.Success(updatedOptions)
            selectedChoiceOption.update {
                it.copy(selectedTipAmount = index, isCustom = true)
            }
            updateTotalsState()
        }
    }

    /**
     * Changes only the selected payment; unlike setPaymentType it neither rebuilds the summary nor
     * recomputes totals.
     */
    fun selectOoredooPayment() {
        selectedPayment = PaymentType.Ooredoo(userStore.ooredooPhone)
    }

    /**
     * Zero unless the wallet is both required and checked.
     */
    private fun getDiscountAmount(): Double = if (isCheckoutButtonEnabled()) getDiscountValue() else .0

    /**
     * The smaller of the amount limit and the subtotal: a limit of 30.0 on a 45.0 subtotal gives
     * 30.0.
     */
    private fun getDiscountValue(): Double = getAmountLimit().coerceAtMost(getCartSubtotal())

    /**
     * With the numbers above this is 45.0 - 30.0 = 15.0, and 0.0 whenever the limit covers the
     * subtotal.
     */
    private fun getOrderTotal(): Double = getCartSubtotal() - getDiscountValue()

    /**
     * 0.0 while the checkout is not loaded, which also makes the discount 0.0.
     */
    private fun getAmountLimit(): Double {
        return checkoutStateFlow.value.getOrNull()?.paymentInfo?.amountLimit ?: 0.0
    }

    private fun getCartSubtotal(): Double {
        return checkoutStateFlow.value.getOrNull()?.cartEstimation?.total ?: 0.0
    }

    /**
     * With the wallet in use the base is the order total (45.0 - 30.0 = 15.0), otherwise the full
     * subtotal.
     */
    private fun getCartTotal(): Double {
        val total = (if (isCheckoutButtonEnabled()) getOrderTotal() else getCartSubtotal())
        // When tips are enabled, the chosen tip for each driver is added: 5 with 3 tip-eligible
        // carts makes a 40.0 total 55.0.
        return if (isTipsEnabled) total + getSelectedTipFlow().value.totalTip else total
    }

    /**
     * The chosen tip as a Double, or 0.0 when no amount is chosen.
     */
    private fun getTipAmountValue(): Double = getSelectedTipFlow().value.selectedTipAmount?.toDouble() ?: 0.0

    private fun getDriversCount(): Int = getSelectedTipFlow().value.driversCount

    /**
     * The wallet replaces the chosen type only when isWalletPaymentAvailable holds.
     */
    private fun getPaymentTypeForCart(): PaymentType {
        if (isWalletPaymentAvailable()) return PaymentType.AlbevoWallet
        return selectedPayment
    }

    private fun getSelectedDeliveryOptionId(): DeliveryOptionId {
        return if (isCalraRaOptionsEnabled) getDeliveryOptionId() else DeliveryOptionId.None
    }

    private fun getDeliveryOptionId(): DeliveryOptionId = DeliveryOptionId.from(spec.number)

    /**
     * Identity of the current checkout voucher's product, or null when there is no data or no
     * product id.
     */
    private fun getCartLocationIdentity()
        = checkoutStateFlow.value.getOrNull()?.voucher?.productId?.let { ProductIdentity.create(it, null, null) }

    /**
     * Both values are read from the current checkout, summary and tip state, so call this after
     * those change.
     */
    private fun updateTotalsState() {
        checkoutPricingState.update {
            it.copy(getCartSubtotal(), getCartTotal())
        }
    }

    /**
     * The wallet alone pays only when it is in use, the discount equals the subtotal, no tip is
     * chosen and no charity is selected; a 45.0 subtotal with a 50.0 limit passes, while a 30.0
     * limit fails.
     */
    @Suppress("ReturnCount")
    fun isWalletPaymentAvailable(): Boolean {
        if (!isCheckoutButtonEnabled()) return false
        if (getCartSubtotal() != getDiscountValue()) return false
        if (getTipAmountValue() != 0.0) return false
        if (isTipSelected) return false
        return true
    }

    /**
     * The voucher price is counted only when charity is enabled and selected, and 0.0 otherwise.
     */
    private fun getSelectedTipValue(): Double {
        var amount = 0.0
        if (isCharityEnabled && isTipSelected) {
            checkoutStateFlow.value.getOrNull()?.voucher?.let { amount = it.price }
        }
        return amount
    }

    /**
     * Every field is computed at call time from the current state, so snapshots taken at different
     * moments can differ.
     */
    private fun getCartSnapshot() = PaymentParams(
        paymentType = getPaymentTypeForCart(),
        isWalletUsed = isCheckoutButtonEnabled(),
        walletAmount = getDiscountAmount(),
        remainingAmount = getCartTotal(),
        charityAmount = getSelectedTipValue()
    )

    /**
     * Does nothing when the current checkout has no voucher product id.
     */
    private fun hideCartInfo() {
        valvabexScreenUseCase.removeProduct(getCartLocationIdentity() ?: return)
    }

    /**
     * Sends the payment-initiated event from the current checkout, or nothing when there is none;
     * the three branch lists are filled in sub-cart order, so their entries line up by index.
     */
    private fun sendCheckoutRequest() {
        val checkout = checkoutStateFlow.value.getOrNull() ?: return
        val branchCodes = arrayListOf<String>()
        val branchIds = arrayListOf<String>()
        val branchNames = arrayListOf<String>()

        for (cart in checkout.subCarts) {
            branchCodes += cart.branch.businessUnitId
            branchIds += cart.branch.id
            branchNames += cart.branch.name
        }

        val cartData = getCartSnapshot()

        analyticsSender.trackEvent(
            AnalyticsEvents.PaymentInitiated(
                cartData.paymentType.getApiValue(),
                checkout.cartEstimation.total,
                null,
                null,
                null,
                cartData.isWalletUsed,
                cartData.walletAmount,
                cartData.remainingAmount,
                allowedPaymentsStateFlow.value?.valvabexPaymentPermissionStatuses,
                true,
                branchCodes,
                branchIds,
                branchNames,
                checkout.subCarts.size,
                checkout.subCarts.allGroupLabels(),
                checkout.subCarts.allGroupCodes()
            )
        )
    }

    /**
     * One purchase event per item per sub-cart of a successful order.
     */
    private fun sendItemAnalytics() {
        orderStateFlow.value?.getOrNull()?.let {
            it.paymentOptions.forEach { subCart ->
                subCart.items.forEach {
                    trackProductPurchasedEvent(subCart, it)
                }
            }
        }
    }

    /**
     * The line total is quantity times price, for example 3 × 2.5 = 7.5.
     */
    private fun trackProductPurchasedEvent(subCart: SubCart, item: ValvabexItemInfo) {
        analyticsSender.trackEvent(
            ProductPurchasedEvent(
                subCart.branch.id,
                subCart.branch.name,
                item.productInfo.id,
                item.productInfo.name,
                item.productItem.quantity,
                item.price,
                item.productItem.quantity * item.price,
                null,
                null,
                subCart.branch.businessUnitId,
                null,
                subCart.branch.mainCategoryId,
                true,
                item.productInfo.marketplaceMainCategories,
                item.productInfo.marketplaceSubCategories

            )
        )
    }

}
