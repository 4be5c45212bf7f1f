/*
 * Builds the list of payment options shown for checkout and publishes it as LiveData: Loading
 * first, then Success with rows or Failure. getPaymentList either uses the allowed types passed in
 * or fetches them from PaymentUseCase, and both paths end in loadAvailableTypes. That method
 * fetches wallet balance and saved cards in parallel, then adds one row per available type in a
 * fixed order. The allowed types are kept in a field so selection analytics can report their
 * permission statuses. Any exception in the launched loaders reaches ExceptionHandler, which
 * replaces the state with Failure.
 */
package com.albevo.core.checkout.presentation.payment_type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.featureflags3.InternationalSignUpState
import app.response.Outcome
import app.result2.Result2
import com.calleria.store.UserStore
import com.calleria.utils.LazyUtils
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.data.WalletInteractor
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow
import com.obnerel.albevo.core.payment.domain.entity.PaymentRestrictionReasonType
import com.obnerel.albevo.core.payment.domain.entity.PaymentTypeState
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.checkout.analytics.PaymentMethodChangedEvent
import com.albevo.core.checkout.analytics.PhoneNumberChangeFormViewedEvent
import com.albevo.core.checkout.presentation.payment_type.model.PaymentTypeRv
import com.albevo.core.credit_card.data.entity.CreditCardLabel
import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase
import com.albevo.featuretoggle.FeatureManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import payment.GetPaymentListParams
import wallet2.WalletBalance

class SelectPaymentTypeViewModel(
    private val paymentUseCase: PaymentUseCase,
    private val walletUseCase: WalletInteractor,
    private val walletBalanceHolder: ResultHolder,
    private val creditCardUseCase: CreditCardUseCase,
    private val userStore: UserStore,
    private val analyticsSender: AnalyticsSender,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Holds Loading while a request runs, then Success with the row list or Failure; only this
     * class writes it, and the UI reads paymentTypesLiveData.
     */
    private val paymentTypesState = MutableLiveData<Result2<List<PaymentTypeRv>>>()
    val paymentTypesLiveData = paymentTypesState as LiveData<Result2<List<PaymentTypeRv>>>

    /**
     * Stays null until allowed types are known; in the fetch path that happens only after the
     * server call returns.
     */
    private var allowedTypes: AllowedPaymentTypes? = null

    private val failureHandler = ExceptionHandler(this)

    /**
     * Both flags are computed once, on first read, and then reused for the life of the view model.
     */
    private val isInternationalSignUpEnabled: Boolean by LazyUtils.lazyNone { computeInternationalSignUpEnabled() }
    private val isStaffUser: Boolean by LazyUtils.lazyNone { computeIsStaffUser() }

    fun trackInternationalSignUp() {
        analyticsSender.send(PhoneNumberChangeFormViewedEvent())
    }

    fun getPaymentList(getPaymentListParams: GetPaymentListParams) {
        paymentTypesState.value = Result2.Loading

        // When computeIsStaffUser returns true, the passed-in allowed types are dropped and the
        // server list is fetched instead.
        val allowedPaymentTypes = getPaymentListParams.allowedPaymentTypes.takeIf { !isStaffUser }

        if (allowedPaymentTypes != null) {
            viewModelScope.launch(failureHandler) { loadAvailableTypes(allowedPaymentTypes, getPaymentListParams.isAlbevoWalletNeeded) }
            // Assigned only after launching, so a loader that reads the field before its first
            // suspension would still see the old value.
            this.allowedTypes = allowedPaymentTypes
        } else {
            viewModelScope.launch(failureHandler) {
                // TAKEAWAY delivery turns on fees, and isFromMainFlow chooses MAIN over DELIVERY;
                // a failing call goes to failureHandler and leaves allowedTypes unchanged.
                allowedTypes = paymentUseCase.getPaymentList(
                    userId = getPaymentListParams.merchantId,
                    isFeesAvailable = getPaymentListParams.deliveryType == DeliveryType.TAKEAWAY,
                    paymentFlow = if (getPaymentListParams.isFromMainFlow) PaymentFlow.MAIN else PaymentFlow.DELIVERY,
                )
                allowedTypes?.run { loadAvailableTypes(this, getPaymentListParams.isAlbevoWalletNeeded) }
            }
        }
    }

    /**
     * Returns false while the state is Loading or Failure, or when the position is out of range.
     * Credit card rows must also match the card id; every other row matches on payment type kind
     * alone.
     */
    fun isPaymentTypeSelected(listPosition: Int, paymentType: PaymentType): Boolean {
        val items = (paymentTypesLiveData.value as? Result2.Success)?.data
        if (listPosition < 0 || listPosition >= (items?.size ?: 0)) return false
        return when (val item = items?.get(listPosition)) {
            is PaymentTypeRv.Cash -> paymentType is PaymentType.Cash
            is PaymentTypeRv.CreditCard -> paymentType is PaymentType.CreditCard && paymentType.id == item.id
            is PaymentTypeRv.DebitCard -> paymentType is PaymentType.DebitCard
            is PaymentTypeRv.Ooredoo -> paymentType is PaymentType.Ooredoo
            is PaymentTypeRv.GooglePay -> paymentType is PaymentType.GooglePay
            is PaymentTypeRv.AlbevoWallet -> paymentType is PaymentType.AlbevoWallet
            else -> false
        }
    }

    fun onPaymentTypeSelected(selectedPaymentType: PaymentType) {
        // If allowed types are not known yet, the event is sent with an empty status list.
        analyticsSender.send(PaymentMethodChangedEvent(selectedPaymentType.getDisplayName(), allowedTypes?.valvabexPaymentPermissionStatuses.orEmpty()))
    }

    /**
     * Rows are added in this order: Google Pay, cash, wallet, debit card, one row per saved credit
     * card, then Ooredoo. For example, with cash and credit card allowed and two saved cards, the
     * list has three rows.
     */
    private suspend fun loadAvailableTypes(allowedPaymentTypes: AllowedPaymentTypes, isAlbevoWalletNeeded: Boolean) {
        coroutineScope {
            val paymentTypes = mutableListOf<PaymentTypeRv>()

            // Google Pay is added whenever it is present, without the isPaymentTypeAvailable
            // check.
            allowedPaymentTypes.googlePayPayment?.run {
                paymentTypes.add(PaymentTypeRv.GooglePay(
                    gateway = gateway,
                    allowedData = allowedData,
                    status = restrictionReasonType,
                ))
            }

            // Both requests run at the same time. If either throws, coroutineScope cancels the
            // other and rethrows, so failureHandler posts Failure.
            val walletRequest = async { walletUseCase.getBalance() }
            val cardsRequest = async {
                val result = creditCardUseCase.getCards()
                // A non-success card outcome gives an empty list, so no credit card rows appear,
                // but the rest of the list still loads.
                if (result is Outcome.Success) result.data else emptyList()
            }
            val wallet = walletRequest.await()
            val cards = cardsRequest.await()
            // The shared holder is updated even if the wallet row is later hidden by
            // isAlbevoWalletNeeded.
            walletBalanceHolder.postResult(Result2.Success(wallet))

            if (isPaymentTypeAvailable(allowedPaymentTypes.cash))
                paymentTypes.add(PaymentTypeRv.Cash(status = allowedPaymentTypes.cash.restrictionReasonType))

            if (isPaymentTypeAvailable(allowedPaymentTypes.albevo) && isAlbevoWalletNeeded)
                paymentTypes.add(PaymentTypeRv.AlbevoWallet(wallet.balance, allowedPaymentTypes.albevo.restrictionReasonType))

            if (isPaymentTypeAvailable(allowedPaymentTypes.debitCard))
                paymentTypes.add(PaymentTypeRv.DebitCard(allowedPaymentTypes.debitCard.restrictionReasonType))

            if (isPaymentTypeAvailable(allowedPaymentTypes.creditCard)) {
                paymentTypes.addAll(cards.map {
                    PaymentTypeRv.CreditCard(
                        id = it.id,
                        cardNumber = "•• ${it.number.substring(it.number.length - 4)}",
                        expDate = "${it.month}/${it.year}",
                        label = it.label ?: CreditCardLabel.MASTERCARD,
                        needVerification = it.isVerificationSatisfied,
                        card = it,
                        status = allowedPaymentTypes.creditCard.restrictionReasonType,
                    )
                })
            }
            if (isPaymentTypeAvailable(allowedPaymentTypes.ooredoo))
                paymentTypes.add(PaymentTypeRv.Ooredoo(userStore.ooredooPhone, allowedPaymentTypes.ooredoo.restrictionReasonType))

            // Replaces Loading with the built rows. The list may be empty if no type passes the
            // checks.
            paymentTypesState.value = Result2.Success(paymentTypes)
        }
    }

    /**
     * A type blocked only by COUNTRY_CODE_IS_FORBIDDEN is still listed when international sign-up
     * is enabled. Its row carries that restriction as its status.
     */
    private fun isPaymentTypeAvailable(paymentTypeState: PaymentTypeState): Boolean {
        return paymentTypeState.isAllowed ||
            (isInternationalSignUpEnabled && paymentTypeState.restrictionReasonType == PaymentRestrictionReasonType.COUNTRY_CODE_IS_FORBIDDEN)
    }

    private fun computeIsStaffUser(): Boolean {
        val userInfo = userStore.profileInfo
        return userInfo != null && userInfo.isInternational == true
    }

    private fun computeInternationalSignUpEnabled(): Boolean {
        // Blocks the calling thread until the feature is read. The first read comes from
        // isPaymentTypeAvailable inside the loading coroutine.
        return runBlocking {
            val feature = featureManager.getFeature(InternationalSignUpState::class.java)
            feature.isEnabled
        }
    }

    /**
     * Handles any uncaught exception from the coroutines launched in getPaymentList.
     */
    private class ExceptionHandler(private val model: SelectPaymentTypeViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // postValue can be called from any thread; the Failure replaces whatever state was
            // last set.
            model.paymentTypesState.postValue(Result2.Failure())
        }
    }
}
