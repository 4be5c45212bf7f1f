/*
 * Backs the wallet top-up screen: the constructor loads the available payment methods into
 * paymentList, the UI then sets an amount and a payment type, and proceedPayment sends the top-up
 * request. Progress of that request goes out on paymentEventsFlow. The result is routed through
 * emitNavigation to a challenge page, a 3DS start, or Done. Ooredoo completion reports on its own
 * LiveData. Analytics helpers all read the shared selection state and the reference label, which
 * stays null until a load succeeds.
 */
package com.calleria.forefront.account.presentation.paymentMethods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.forefront.account.presentation.paymentMethods.WalletTopUpRv.AddNewCard
import com.calleria.forefront.account.presentation.paymentMethods.WalletTopUpRv.WalletTopUpPaymentTypeRv
import com.calleria.forefront.account.presentation.wallet_v2.top_up.TopUpEvent
import com.calleria.store.UserStore
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.calleria.wallet.data.WalletInteractor
import com.calleria.wallet.domain.entity.PaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.checkout.analytics.PaymentMethodChangedEvent
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase
import com.albevo.core.credit_card.data.entity.CreditCardLabel
import com.albevo.core.google_pay.model.GooglePayPaymentException
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import analytics.events3.WalletPaymentInitiated
import analytics.events3.WalletTopUpCompleted
import analytics.events3.WalletTopUpError
import app.featureflags3.TopUpWalletFeature
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import logging.ErrorLogger
import payment2.PaymentResult
import wallet.WalletTopUpRequest
import app.response.Outcome
import app.result2.Result2
import wallet2.WalletCheckout
import java.util.concurrent.atomic.AtomicInteger

/**
 * Navigation events are delegated to navigationDelegate, so every emitNavigation call here goes
 * through that object.
 */
class WalletPaymentTypesViewModel(
    private val walletUseCase: WalletInteractor,
    private val featureManager: FeatureManager,
    private val analyticsSender: AnalyticsSender,
    private val checkoutUseCase: CheckoutUseCase,
    private val userStore: UserStore,
    navigationDelegate: NavigationEvents<TopUpEvent>,
) : BaseViewModel(), NavigationEvents<TopUpEvent> by navigationDelegate {

    /**
     * Set from availablePaymentMethods.label on each successful load; sent as restrictionsSet and
     * as the PaymentMethodChangedEvent label, with "" used while it is still null.
     */
    private var reference: String? = null
    private val _paymentList: MutableLiveData<Result2<List<WalletTopUpRv>>> = MutableLiveData()
    val paymentList: LiveData<Result2<List<WalletTopUpRv>>>
        get() = _paymentList
    /**
     * Starts as PaymentType.None, so getApiValue and getDisplayName have a receiver before the
     * user picks anything.
     */
    private val selectedPayment: MutableLiveData<PaymentType> = MutableLiveData(PaymentType.None)
    val selectedPaymentState: LiveData<PaymentType>
        get() = selectedPayment

    /**
     * A default MutableSharedFlow has no replay, so a screen that starts collecting after an emit
     * never sees that Loading, Success or Failure value.
     */
    private val paymentEvents = MutableSharedFlow<Result2<WalletCheckout>>()
    val paymentEventsFlow: SharedFlow<Result2<WalletCheckout>>
        get() = paymentEvents

    /**
     * featureManager is queried through lazyNone only when the toggle is first needed, which is
     * inside loadPaymentList's coroutine.
     */
    private val topUpWalletFeature by lazyNone { featureManager.getFeature<TopUpWalletFeature>() }

    /**
     * Its value is sent as the top-up amount, so 50 becomes amount "50" in the request and
     * walletAmount 50 in every analytics event.
     */
    val selectedIndex: AtomicInteger = AtomicInteger()
    private val ooredooPaymentResult: MutableLiveData<Result2<Boolean>> = MutableLiveData()
    val ooredooPaymentState: LiveData<Result2<Boolean>>
        get() = ooredooPaymentResult

    init {
        loadPaymentList()
    }

    fun navigateToWalletTopUp() {
        emitNavigation(TopUpEvent.Dismiss)
    }

    fun proceedPayment(reference: String? = null) {
        // Read before the coroutine starts; any selection other than a credit card sends cardId 0.
        val selectedCardId = (selectedPaymentState.value as? PaymentType.CreditCard)?.id ?: 0
        viewModelScope.launch(exceptionHandler) {
            paymentEvents.emit(Result2.Loading)
            // If getApiValue yields null, orEmpty sends an empty topupMethod rather than failing.
            val selectedPaymentType = selectedPaymentState.value?.getApiValue().orEmpty()
            val request = WalletTopUpRequest(
                topupMethod = selectedPaymentType,
                cardId = selectedCardId,
                amount = selectedIndex.get().toString(),
            )
            // Exceptions thrown by the request go to the inherited exceptionHandler, so no Failure
            // is emitted on paymentEvents for them.
            val result = walletUseCase.topUpByRequest(request)
            if (result.isSuccess) {
                // Success is emitted before routing, so collectors see success even when a
                // challenge or 3DS step still follows.
                paymentEvents.emit(Result2.Success(result))
                val url = result.url
                val threeDSType = result.threeDSType
                when {
                    !url.isNullOrEmpty() -> {
                        val transactionId = result.transactionId
                        // For example, url "pay/start" with transactionId "42" gives
                        // "pay/start?transaction_id=42"; a null or empty id leaves the url
                        // unchanged.
                        val challengeUrl =
                            url + if (transactionId?.isNotEmpty() == true) {
                                "?transaction_id=$transactionId"
                            } else {
                                ""
                            }
                        emitNavigation(TopUpEvent.OpenChallengeUrl(challengeUrl, transactionId.orEmpty()))
                    }

                    // With no url but a 3DS type, completion is not tracked here.
                    threeDSType != null -> emitNavigation(
                        TopUpEvent.Start3DS(threeDSType, result.transactionId.orEmpty())
                    )

                    else -> {
                        // Only a success with neither a url nor a 3DS type counts as completed
                        // immediately.
                        trackPaymentCompleted()
                        emitNavigation(TopUpEvent.Done)
                    }
                }
            } else {
                // The endpoint is a fixed label for analytics, not read from the response.
                trackPaymentFailure(result.message, "api/wallet/topup")
                paymentEvents.emit(Result2.Failure(result.message))
            }
        }
    }

    fun trackPaymentInitiated() {
        analyticsSender.track(
            WalletPaymentInitiated(
                walletAmount = selectedIndex.get(),
                paymentMethod = selectedPayment.value?.getDisplayName().orEmpty(),
                restrictionsSet = reference
            )
        )
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex.set(selectedIndex)
    }

    fun selectPaymentType(_selectedPayment: PaymentType) {
        selectedPayment.value = _selectedPayment
        trackPaymentSelected(_selectedPayment)
    }

    /**
     * checkCheckoutInput returning false still ends as Success(false), so observers can tell a
     * rejected check from a thrown error, which becomes Failure with the exception's message.
     */
    fun completeOoredooPayment(ooredooUrl: String) {
        ooredooPaymentResult.value = Result2.Loading
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                ooredooPaymentResult.value = Result2.Failure(throwable.localizedMessage)
            }
        ) {
            val result = checkoutUseCase.checkCheckoutInput(ooredooUrl)
            if (result) {
                trackPaymentCompleted()
                emitNavigation(TopUpEvent.Done)
            }
            // Set after any Done navigation, so the screen may already be leaving when this value
            // arrives.
            ooredooPaymentResult.value = Result2.Success(result)
        }
    }

    /**
     * Performs the same completion steps as the direct-success branch of proceedPayment, for
     * callers that learn of completion by other means.
     */
    fun finishTopUp() {
        trackPaymentCompleted()
        emitNavigation(TopUpEvent.Done)
    }

    /**
     * List order is debit card, Google Pay, saved credit cards, Ooredoo, then AddNewCard.
     * isPaymentSelected relies on these positions.
     */
    fun loadPaymentList() {
        _paymentList.value = Result2.Loading
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                _paymentList.value = Result2.Failure(throwable.localizedMessage)
            }
        ) {
            _paymentList.value = when (val result = walletUseCase.getTopUpView()) {
                is Outcome.Success -> {
                    val items = ArrayList<WalletTopUpRv>()
                    val data = result.data
                    val availablePaymentMethods = data.availablePaymentMethods
                    reference = availablePaymentMethods.label
                    val debitCardAllowed =
                        availablePaymentMethods.debitCardAllowed &&
                            topUpWalletFeature.isDebitCardEnabled()
                    // Each method needs both the server flag and the local feature toggle.
                    if (debitCardAllowed) items.add(WalletTopUpPaymentTypeRv.DebitCard)
                    val googleData = availablePaymentMethods.googlePayPayment
                    // Google Pay is added whenever the server sends its configuration; no toggle
                    // is checked.
                    if (googleData != null) {
                        val googlePayGateway = googleData.gateway
                        val supportedCards = googleData.allowedData
                        items.add(
                            WalletTopUpPaymentTypeRv.GooglePay(
                                gateway = googlePayGateway,
                                allowedData = supportedCards
                            )
                        )
                    }
                    val creditCardAllowed =
                        availablePaymentMethods.creditCardAllowed &&
                            topUpWalletFeature.isCreditCardEnabled()
                    if (creditCardAllowed) {
                        items.addAll(
                            data.creditCardList.map {
                                WalletTopUpPaymentTypeRv.CreditCard(
                                    id = it.id,
                                    cardNumber = "•• ${(it.number.substring(it.number.length - 4))}",
                                    expDate = "${it.month}/${it.year}",
                                    label = it.label ?: CreditCardLabel.MASTERCARD,
                                    needVerification = it.isVerificationSatisfied,
                                    card = it
                                )
                            }
                        )
                    }
                    if (availablePaymentMethods.walletAllowed && topUpWalletFeature.isOoredooEnabled()) {
                        items.add(WalletTopUpPaymentTypeRv.Ooredoo())
                    }
                    // Always appended, so a successful list is never empty.
                    items.add(AddNewCard)
                    Result2.Success(items)
                }

                is Outcome.Failure -> Result2.Failure()
            }
        }
    }

    /**
     * Null-safe view of the selection; an unset LiveData value reads as PaymentType.None.
     */
    val selectedPaymentOrDefault: PaymentType
        get() = selectedPaymentState.value ?: PaymentType.None

    /**
     * Returns false when the list isn't loaded or failed, when index is out of range, and for
     * AddNewCard. Credit cards match by id; every other type matches by kind alone.
     */
    fun isPaymentSelected(index: Int, paymentType: PaymentType): Boolean {
        val paymentList = (paymentList.value as? Result2.Success)?.data
        return if ((paymentList?.size ?: 0) > index) {
            when (val item = paymentList?.get(index)) {
                is WalletTopUpPaymentTypeRv.CreditCard -> {
                    paymentType is PaymentType.CreditCard && paymentType.id == item.id
                }

                WalletTopUpPaymentTypeRv.DebitCard -> {
                    paymentType is PaymentType.DebitCard
                }

                is WalletTopUpPaymentTypeRv.Ooredoo -> {
                    paymentType is PaymentType.Ooredoo
                }

                is WalletTopUpPaymentTypeRv.GooglePay -> {
                    paymentType is PaymentType.GooglePay
                }

                null,
                AddNewCard,
                -> {
                    false
                }
            }
        } else {
            false
        }
    }

    /**
     * Only reports; no LiveData or flow changes, so the screen's state is left as it was.
     */
    fun reportGooglePayError(result: PaymentResult.Failed) {
        val exception =
            GooglePayPaymentException(
                statusCode = result.errorStatusCode,
                statusMessage = result.errorStatusMessage
            )
        // The same exception goes to both ErrorLogger and Crashlytics.
        ErrorLogger.logError(exception)
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Uses the amount and selection as they are at call time, not as they were when the request
     * started.
     */
    private fun trackPaymentFailure(errorMessage: String, endpoint: String) {
        analyticsSender.track(
            WalletTopUpError(
                walletAmount = selectedIndex.get(),
                paymentMethod = selectedPayment.value?.getDisplayName().orEmpty(),
                errorMessage = errorMessage,
                endpoint = endpoint
            )
        )
    }

    /**
     * Called on every selection, including re-selecting the same type, so repeated events are
     * possible.
     */
    private fun trackPaymentSelected(paymentType: PaymentType) {
        analyticsSender
            .track(PaymentMethodChangedEvent(paymentType.getDisplayName(), reference ?: ""))
    }

    /**
     * Reads the selection at call time, so changing it between proceedPayment and finishTopUp
     * changes the reported method.
     */
    private fun trackPaymentCompleted() {
        analyticsSender
            .track(
                WalletTopUpCompleted(
                    walletAmount = selectedIndex.get(),
                    paymentMethod = selectedPayment.value?.getDisplayName().orEmpty()
                )
            )
    }
}
