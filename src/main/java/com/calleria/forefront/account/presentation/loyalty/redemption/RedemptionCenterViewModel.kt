/*
 * Holds the redemption center screen state. The item list and the points balance start from the
 * spec stored in the SavedStateHandle, and loadData refreshes both from the use cases.
 * Construction sends a view analytics event with the current balance and the counts of available
 * and coming-soon items. Each fetch runs in its own viewModelScope coroutine with the base
 * exceptionHandler. A failing fetch therefore leaves its state at the previous value and does not
 * stop the other fetch.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption

import selbera.RedemptionCenterUseCase
import selbera.SelbeRaUseCase
import analytics.events3.ViewRedemptionCenterEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItemsList
import com.albevo.analytics.AnalyticsSender
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.PropertyDelegate

class RedemptionCenterViewModel(
	savedStateHandle: SavedStateHandle,
	private val redemptionCenterUseCase: RedemptionCenterUseCase,
	private val selbeRaUseCase: SelbeRaUseCase,
	private val analyticsSender: AnalyticsSender,
) : BaseViewModel() {

	// Reads the spec from the saved state on every access and fails when it is missing
	private val args: RedemptionCenterSpec by PropertyDelegate<Any, RedemptionCenterSpec> { _, _ ->
		requireNotNull(savedStateHandle.get<RedemptionCenterSpec>(ARGS_KEY)) { "argument with key $ARGS_KEY is empty" }
	}

	/**
	 * Property initialisers read args before init runs, so a missing spec throws during
	 * construction.
	 */
	private val redemptionItemsState = MutableStateFlow(args.redemptionItems)
	private val pointsBalanceState = MutableStateFlow(args.pointsBalance)

	init {
		analyticsSender.send(
			ViewRedemptionCenterEvent(
				args.pointsBalance.currentBalance,
				args.redemptionItems.getAvailableItems().size,
				args.redemptionItems.getComingSoon().size,
			)
		)
	}

	val pointsBalance: MutableStateFlow<PointsBalance>
		get() = pointsBalanceState

	val redemptionItems: MutableStateFlow<RedemptionItemsList>
		get() = redemptionItemsState

	private fun loadRedemptionCenter() {
		viewModelScope.launch(exceptionHandler) {
			// update discards the old list and stores whatever the fetch returns.
			redemptionItemsState.update { redemptionCenterUseCase.fetchRedemptionItems() }
		}
	}

	private fun loadPointsBalance() {
		viewModelScope.launch(exceptionHandler) {
			pointsBalanceState.update { selbeRaUseCase.fetchPointsBalance() }
		}
	}

	/**
	 * Both fetches start without waiting for each other and may finish in either order.
	 */
	fun loadData() {
		loadRedemptionCenter()
		loadPointsBalance()
	}

	companion object {
		private const val ARGS_KEY = "redemption_center_spec"
	}
}
