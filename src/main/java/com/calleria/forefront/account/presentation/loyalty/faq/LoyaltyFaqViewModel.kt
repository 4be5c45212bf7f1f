/*
 * Holds the FAQ screen state and its navigation. It starts in Loading, fetches the FAQ banners
 * once on creation, then switches to Loaded and sends a page-view analytics event. Back requests
 * go out through the delegated navigation event bus, which the fragment collects.
 */
package com.calleria.forefront.account.presentation.loyalty.faq

import androidx.lifecycle.viewModelScope
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.analytics.AnalyticsSender
import selbera.SelbeRaUseCase
import analytics.events3.FaqPageViewed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.base.viewmodel.BaseViewModel

class LoyaltyFaqViewModel(
    private val analyticsSender: AnalyticsSender,
    private val selbeRaUseCase: SelbeRaUseCase,
) : BaseViewModel(),
    LoyaltyFaqActions,
    NavigationEvents<LoyaltyFaqNavigation> by NavigationEventBus() {
    private val mutableState = MutableStateFlow<LoyaltyFaqUiState>(LoyaltyFaqUiState.Loading)
    override val state = mutableState

    init {
        load()
    }

    private fun load() {
        // Runs with exceptionHandler. If fetchFaq throws, the state stays Loading and no analytics
        // event is sent, because the send comes after the update.
        viewModelScope.launch(exceptionHandler) {
            mutableState.update { LoyaltyFaqUiState.Loaded(selbeRaUseCase.fetchFaq()) }
            analyticsSender.send(FaqPageViewed())
        }
    }

    override fun onBack() {
        emitNavigation(LoyaltyFaqNavigation.Back)
    }
}
