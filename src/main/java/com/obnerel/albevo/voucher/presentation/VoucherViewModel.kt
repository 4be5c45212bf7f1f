/*
 * Drives a voucher screen: it loads the voucher list for the flow named in the saved-state spec,
 * applies and removes vouchers through the use case, and reports outcomes through state flows and
 * one-off navigation events. Each apply or remove first sets updateResult to Changed and
 * vouchersState to Loading. It then launches a coroutine whose own exception handler reports the
 * failure and reloads the list. Most outcomes end in loadVouchers, so the list matches what the
 * use case returns. Analytics events are sent for listing, applying, removing and errors, each
 * tagged by whether the flow is one of the two valvabex flows.
 */
package com.obnerel.albevo.voucher.presentation

import logging.ErrorLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.result2.Result2 as LoadResult
import app.result2.getOrNull
import app.state4.UiState
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.voucher.contract.CartVoucherScreenSpec
import com.obnerel.albevo.voucher.contract.ValvabexMultivoucherScreenSpec
import com.obnerel.albevo.voucher.contract.ValvabexVoucherScreenSpec
import com.obnerel.albevo.voucher.contract.VoucherScreenSpec
import com.obnerel.albevo.voucher.contract.VoucherUpdateResult
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.PromotionErrorOccurred.Params.Endpoints
import com.albevo.voucher.domain.entity.PromoApplicationStatus
import com.albevo.voucher.domain.entity.Voucher
import com.albevo.voucher.domain.entity.VoucherApplyException
import com.albevo.voucher.domain.entity.VoucherFlow
import com.albevo.voucher.domain.entity.VoucherState
import messages.ErrorMessages
import app.analytics.events11.PromotionErrorEvent as PromotionErrorOccurredEvent
import app.analytics.events11.VoucherAppliedEvent
import app.analytics.events11.VoucherCartMinimumEvent as VoucherRemovalEvent
import app.analytics.events11.VoucherCancelledEvent as VoucherRemovedEvent
import app.analytics.events11.VoucherListViewedEvent as VouchersLoadedEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.PropertyDelegate
import voucher2.VoucherFlowUseCase

/**
 * Implements NavigationEvents itself, so every emitNavigation call here goes through emit and the
 * private navigator below.
 */
class VoucherViewModel(
    stateHandle: SavedStateHandle,
    private val voucherUseCase: VoucherFlowUseCase,
    private val analyticsSender: AnalyticsSender
) : BaseViewModel(), NavigationEvents<VoucherEvent> {
    /**
     * Backs both emit and eventFlow, so every event this model sends passes through this one bus.
     */
    private val navigator = NavigationEventBus<VoucherEvent>()

    /**
     * Nothing is cached: each access reads stateHandle again. A missing "voucher_spec" entry
     * throws IllegalArgumentException with the message below.
     */
    private val spec: VoucherScreenSpec by object : PropertyDelegate<Any, VoucherScreenSpec> {
        override fun getValue(thisRef: Any, property: KProperty<*>): VoucherScreenSpec =
            requireNotNull(stateHandle.get<VoucherScreenSpec>("voucher_spec")) {
                "argument with key voucher_spec is empty"
            }
    }

    /**
     * Starts as Loading and is set back to Loading at the start of each apply or remove. It
     * changes again only when loadVouchers stores Success or its handler stores Failure.
     */
    val vouchersState = MutableStateFlow<LoadResult<List<Voucher>>>(LoadResult.Loading)
    /**
     * Null until the first apply or remove. It then holds Changed while a request runs, and
     * Applied or Removed with a code once the result confirms it.
     */
    val updateResult = MutableStateFlow<VoucherUpdateResult?>(null)

    /**
     * Changed only by pulseLoading after a successful silent apply.
     */
    val loadingState = MutableStateFlow(false)
    val messageState = MutableStateFlow<UiState>(UiState.Empty)

    /**
     * Loading starts as soon as the model is built, so the spec must already be in stateHandle at
     * that point.
     */
    init {
        loadVouchers()
    }

    private fun applyVoucher(
        code: String,
        silent: Boolean,
        forcedAdding: Boolean
    ) {
        // Set before the launch, so observers see Changed even if the request later fails.
        updateResult.update { VoucherUpdateResult.Changed }
        vouchersState.update { LoadResult.Loading }
        // Exceptions thrown here skip the rest of this block and go to ApplyVoucherErrorHandler.
        // It reports the failure with the same code and silent flag, then reloads.
        viewModelScope.launch(ApplyVoucherErrorHandler(this, code, silent)) {
            val result = voucherUseCase.addVoucher(getFlow(), code)
            if (result.isSuccessful) {
                // Receive and update voucher changes, to reflect applied and removed vouchers
                if (!forcedAdding || result.applicationStatus != PromoApplicationStatus.Applied) {
                    // Skipped only when a forced add was applied, because that case leaves through
                    // Back. For example, forcedAdding=true with Rejected still reloads.
                    loadVouchers()
                }

                when (result.applicationStatus) {
                    PromoApplicationStatus.Applied -> {
                        messageState.update { UiState.Empty }
                        // Silent applies flip loadingState to true and back to false; non-silent
                        // applies leave it untouched.
                        if (silent) pulseLoading()
                        result.voucher?.let { voucher ->
                            updateResult.update { VoucherUpdateResult.Applied(voucher.code) }
                            // Only the valvabex single-voucher spec supplies a cartId; every other
                            // spec gives null.
                            val cartId = (spec as? ValvabexVoucherScreenSpec)?.cartId
                            val source = if (silent) "cart" else "vouchers list"
                            analyticsSender.send(VoucherAppliedEvent(voucher, cartId, source, isValvabexFlow()))
                        }
                        when {
                            // A forced add closes the screen; any other successful apply keeps it
                            // open and shows a toast instead.
                            forcedAdding -> emitNavigation(VoucherEvent.Back)
                            else -> emitNavigation(VoucherEvent.VoucherAppliedToast)
                        }
                    }

                    // Reported like a failed request, but with no extra reload, because the reload
                    // above already ran for every Rejected result.
                    PromoApplicationStatus.Rejected -> handleApplyResult(code, silent, result.message)

                    // The whole result is passed on with a source mapped from the flow, and no
                    // message or reload beyond the one above.
                    PromoApplicationStatus.CorporateUnsupported ->
                        emitNavigation(
                            VoucherEvent.VoucherAdded(
                                addedVoucher = result,
                                navigatedFrom = when (getFlow()) {
                                    // Both valvabex flows are reported as SourceType.VALVABEX.
                                    VoucherFlow.VALVABEX, VoucherFlow.VALVABEX_MULTIVOUCHER -> SourceType.VALVABEX
                                    VoucherFlow.CART -> SourceType.CART
                                }
                            )
                        )
                }
            } else {
                // The failed result takes the same reporting path as Rejected. It reloads here
                // because the reload above only runs on success.
                handleApplyResult(code, silent, result.message)
                loadVouchers()
            }
        }
    }

    /**
     * True for the CART and VALVABEX flows. Callers pass it as forcedAdding, so only the
     * multivoucher flow gets the toast instead of going Back.
     */
    private fun isNotMultivoucherFlow(): Boolean = getFlow() != VoucherFlow.VALVABEX_MULTIVOUCHER

    private fun loadVouchers() {
        // If the fetch throws, GetVouchersErrorHandler replaces the list with Failure. Each call
        // launches its own coroutine.
        viewModelScope.launch(GetVouchersErrorHandler(this)) {
            vouchersState.update {
                val vouchers = voucherUseCase.fetchVouchersForFlow(getFlow())
                analyticsSender.send(VouchersLoadedEvent(vouchers, isValvabexFlow()))
                LoadResult.Success(vouchers)
            }
        }
    }

    /**
     * Called for rejected and failed applies. isRemoveEvent is true only when
     * ApplyVoucherErrorHandler sees CART_AMOUNT_TOO_LOW, which sends the removal event instead of
     * the promotion error.
     */
    private fun handleApplyResult(code: String, silent: Boolean, message: String?, isRemoveEvent: Boolean = false) {
        if (isRemoveEvent) trackVoucherRemoval(id = null, code = code)
        else trackPromotionError(Endpoints.VOUCHER_APPLY, message = message, code = code)
        // Silent errors go into messageState, with GENERIC_ERROR as the fallback text. Non-silent
        // errors become a ShowMessage event, and nothing is shown when message is null.
        if (silent) {
            messageState.update {
                if (message != null) UiState.Failure(message)
                else UiState.Step(ErrorMessages.GENERIC_ERROR)
            }
        } else {
            message?.let { emitNavigation(VoucherEvent.ShowMessage(it)) }
        }
    }

    /**
     * A disabled voucher shows its popup text, if it has any. An applied voucher opens as
     * selected. An enabled voucher is applied non-silently, but first asks for confirmation
     * through ApplyPromoCode when another voucher is already applied outside the multivoucher
     * flow.
     */
    fun onVoucherClicked(voucher: Voucher) {
        when (voucher.state) {
            VoucherState.DISABLED -> {
                trackVoucherRemoval(voucher.id, voucher.code)
                voucher.disabledVoucherPopupMessage?.let { emitNavigation(VoucherEvent.ShowError(it)) }
            }
            VoucherState.ENABLED ->
                if (getFlow() != VoucherFlow.VALVABEX_MULTIVOUCHER && hasAppliedVoucher())
                    emitNavigation(VoucherEvent.ApplyPromoCode(voucher.code, false, isNotMultivoucherFlow()))
                else applyVoucher(voucher.code, false, isNotMultivoucherFlow())
            VoucherState.APPLIED -> emitNavigation(VoucherEvent.VoucherSelected(voucher))
        }
    }

    private fun hasAppliedVoucher(): Boolean {
        // Checks the last loaded list and falls back to false when getOrNull yields null.
        return vouchersState.value.getOrNull()?.any { it.state == VoucherState.APPLIED } ?: false
    }

    fun applyCode(code: String, forcedAdding: Boolean, silent: Boolean) {
        // applyVoucher takes silent before forcedAdding, so the arguments are reordered here.
        applyVoucher(code, silent, forcedAdding)
    }

    /**
     * Shows the empty code error if the code is blank.
     * Outside the valvabex multivoucher flow, if a voucher is already applied,
     * asks for confirmation through [VoucherEvent.ApplyPromoCode].
     * Otherwise applies the code directly.
     */
    fun submitCode(code: String) {
        // A code of only whitespace, such as "   ", counts as blank and never reaches the use
        // case.
        if (code.isBlank()) messageState.update { UiState.Step(ErrorMessages.EMPTY_CODE) }
        else if (getFlow() != VoucherFlow.VALVABEX_MULTIVOUCHER && hasAppliedVoucher())
            emitNavigation(
                VoucherEvent.ApplyPromoCode(
                    code = code,
                    silent = true,
                    forced = isNotMultivoucherFlow()
                )
            )
        else applyVoucher(code, true, isNotMultivoucherFlow())
    }

    /**
     * Uses the same Changed and Loading reset as applyVoucher.
     */
    private fun removeVoucher(code: String) {
        updateResult.update { VoucherUpdateResult.Changed }
        vouchersState.update { LoadResult.Loading }
        viewModelScope.launch(RemoveVoucherErrorHandler(this, code)) {
            val voucherSelection = voucherUseCase.fetchSummaryForFlow(getFlow(), code)
            // The reload starts before the summary is checked, so the list refreshes whether or
            // not the removal took effect.
            loadVouchers()

            // Removed is set first with the requested code, then again with the returned voucher's
            // code when a voucher is present. Otherwise voucherSelection.code is sent as the
            // message of an unapply error.
            if (voucherSelection.isApplied) {
                updateResult.update { VoucherUpdateResult.Removed(code) }
                voucherSelection.voucher?.let { voucher ->
                    updateResult.update { VoucherUpdateResult.Removed(voucher.code) }
                    val cartId = (spec as? ValvabexVoucherScreenSpec)?.cartId
                    analyticsSender.send(VoucherRemovedEvent(voucher, cartId, isValvabexFlow()))
                }
            } else trackUnapplyError(voucherSelection.code, code)
        }
    }

    fun onVoucherRemoveClicked(voucher: Voucher) = removeVoucher(voucher.code)

    /**
     * Forwards to navigator; the screen receives these events through eventFlow below.
     */
    override suspend fun emit(event: VoucherEvent) = navigator.emit(event)

    override val eventFlow: Flow<VoucherEvent>
        get() = navigator.eventFlow

    fun goBack() = emitNavigation(VoucherEvent.Back)

    fun clearMessage() = messageState.update { UiState.Empty }

    /**
     * Sets the loading state to true and immediately back to false.
     */
    private fun pulseLoading() = loadingState.run {
        update { true }
        update { false }
    }

    /**
     * Reads the spec through the delegate, so every call goes back to stateHandle.
     */
    private fun getFlow() = spec.flow

    private fun isValvabexFlow() =
        getFlow() == VoucherFlow.VALVABEX || getFlow() == VoucherFlow.VALVABEX_MULTIVOUCHER

    private fun trackVoucherRemoval(id: Long?, code: String) {
        analyticsSender.send(VoucherRemovalEvent(id, code, isValvabexFlow()))
    }

    private fun trackPromotionError(endpoints: Endpoints, message: String?, code: String) {
        // Cart specs send their fields, with -1 or empty strings where a field is null, and false
        // as the last argument. Both valvabex specs always send those fallbacks and true. Any
        // other spec type sends nothing.
        when (val screenSpec = spec) {
            is CartVoucherScreenSpec -> analyticsSender.send(
                PromotionErrorOccurredEvent(
                    screenSpec.count ?: -1,
                    screenSpec.cartId ?: "",
                    screenSpec.promoCode ?: "",
                    endpoints,
                    message ?: "",
                    code,
                    false
                )
            )
            is ValvabexVoucherScreenSpec, is ValvabexMultivoucherScreenSpec -> analyticsSender.send(
                PromotionErrorOccurredEvent(
                    -1,
                    "",
                    "",
                    endpoints,
                    message ?: "",
                    code,
                    true
                )
            )
        }
    }

    /**
     * Shares trackPromotionError with apply errors and differs only in the VOUCHER_UNAPPLY
     * endpoint.
     */
    private fun trackUnapplyError(message: String?, code: String) {
        trackPromotionError(
            Endpoints.VOUCHER_UNAPPLY,
            message = message,
            code = code
        )
    }

    class GetVouchersErrorHandler(private val model: VoucherViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            // Neither logs nor tracks the throwable; it only replaces the list with Failure.
            model.vouchersState.update { LoadResult.Failure() }
        }
    }

    class RemoveVoucherErrorHandler(
        private val model: VoucherViewModel,
        private val code: String
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Logs the error, reports the exception message as an unapply error, and reloads so the
         * Loading state set by removeVoucher gets replaced.
         */
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            ErrorLogger.d(throwable)
            model.trackUnapplyError(throwable.message, code)
            model.loadVouchers()
        }
    }

    class ApplyVoucherErrorHandler(
        private val model: VoucherViewModel,
        private val code: String,
        private val silent: Boolean
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            ErrorLogger.d(throwable)
            // Only a VoucherApplyException supplies a message. Other throwables pass null, which
            // gives GENERIC_ERROR when silent and no event otherwise.
            val message = (throwable as? VoucherApplyException)?.errorMessage
            val isRemoveEvent = throwable is VoucherApplyException &&
                    throwable.code == VoucherApplyException.ErrorCode.CART_AMOUNT_TOO_LOW
            model.handleApplyResult(code, silent, message, isRemoveEvent = isRemoveEvent)
            // Reloads so the Loading state set by applyVoucher gets replaced.
            model.loadVouchers()
        }
    }

    companion object
}
