/*
 * Loads the voucher for a quest when the view model is created. It exposes the load as a state
 * flow that starts at Loading and moves to Success or Failure. The quest spec comes from the
 * SavedStateHandle under the key the fragment supplies. On success it sends a claim-reward
 * analytics event before it publishes the voucher.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.reward

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.result2.Result2
import analytics.events3.ClaimReward
import selbera.QuestRewardUseCase
import com.calleria.forefront.account.presentation.loyalty.base.VoucherViewModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher
import com.albevo.analytics.AnalyticsSender
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuestRewardViewModel(
    private val stateHandle: SavedStateHandle,
    private val analyticsSender: AnalyticsSender,
    private val questRewardUseCase: QuestRewardUseCase
): BaseViewModel(), VoucherViewModel {

    companion object {}

    // Reads the spec from the saved state; fails when the argument is missing
    private val spec: QuestRewardSpec by ReadOnlyProperty<Any, QuestRewardSpec> { _, _ ->
        val key = "quest_reward_spec"
        // The delegate runs on every access, so each read of spec looks up the handle again.
        requireNotNull(stateHandle.get<QuestRewardSpec>(key)) { "argument with key $key is empty" }
    }

    private val voucherState = MutableStateFlow<Result2<Voucher>>(Result2.Loading)

    /**
     * A state flow keeps its latest value, so a collector that starts after the load still gets
     * the result.
     */
    override fun observeVoucher() = voucherState

    init {
        // Any exception not caught inside the coroutine, such as a failed fetch or a null voucher,
        // sets the state to Failure.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            voucherState.update { Result2.Failure() }
        }) {
            // A null voucher throws here and ends in Failure.
            questRewardUseCase.fetchVoucher(spec.questId)!!
                .apply {
                    // If sending analytics throws, Success is never published and the state
                    // becomes Failure.
                    sendAnalytics(this)
                    voucherState.update { Result2.Success(this) }
                }
        }
    }

    private fun sendAnalytics(voucher: Voucher) {
        analyticsSender.send(ClaimReward(
            spec.questId, spec.questTitle, voucher.getCode()
        ))
    }
}
