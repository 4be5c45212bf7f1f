/*
 * Redeems a voucher once, when the view model is created, and exposes the outcome as a state flow
 * that starts at Loading. After a successful fetch it sends a redemption analytics event and then
 * emits Success. Any exception from the fetch or the analytics send goes to ExceptionHandler,
 * which emits Failure.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.redeem

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calleria.forefront.account.presentation.loyalty.base.VoucherViewModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher
import com.albevo.analytics.AnalyticsSender
import analytics.events3.RedeemRedemptionItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.result2.Result2
import ui.argument
import selbera.RedemptionCenterUseCase
import app.base.viewmodel.BaseViewModel

class RedeemVoucherViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val redemptionCenterUseCase: RedemptionCenterUseCase,
    private val analyticsSender: AnalyticsSender
) : BaseViewModel(), VoucherViewModel {
    companion object {}

    /**
     * The key must match the one the fragment puts into defaultArgs, or the argument lookup finds
     * nothing.
     */
    private val spec: RedeemVoucherSpec by savedStateHandle.argument("redeem_voucher_spec")

    private val uiState: MutableStateFlow<Result2<Voucher>> = MutableStateFlow(Result2.Loading)

    init {
        viewModelScope.launch(ExceptionHandler()) {
            // If this throws, no analytics event is sent and the state goes from Loading to
            // Failure.
            val redeemed = redemptionCenterUseCase.fetchVoucher(spec.redemptionItem.id)
            analyticsSender.send(RedeemRedemptionItem(
                name = spec.redemptionItem.title,
                rewardId = spec.redemptionItem.id,
                rewardPointsCost = spec.redemptionItem.price,
                pointsBalanceBefore = spec.pointsBalance.currentBalance,
                pointsBalanceAfter = spec.pointsBalance.currentBalance - spec.redemptionItem.price
            ))
            uiState.update { Result2.Success(redeemed) }
        }
    }

    /**
     * The mutable flow itself is returned, so callers can also write to it.
     */
    override fun observeVoucher(): MutableStateFlow<Result2<Voucher>> = uiState

    /**
     * Inner so it can reach the view model's flow through observeVoucher.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            observeVoucher().update { Result2.Failure() }
        }
    }
}
