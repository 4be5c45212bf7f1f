package com.calleria.forefront.account.presentation.main

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.result2.Result2
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.order.domain.usecase.OrdersUseCase
import com.calleria.forefront.account.domain.profile.usecase.AccountUseCase
import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase
import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase
import com.calleria.store.UserStore
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import app.featureflags3.KmmOngoingOrderState as KmmOrderFeature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The account tab: who is logged in, the wallet balance and points, how complete the profile is and
 * whether an order is on its way. A guest sees only the login entry and the settings that need no
 * account.
 */
class AccountViewModel(
    private val homepageUseCase: HomepageUseCase,
    private val profileUseCase: ProfileUseCase,
    private val accountUseCase: AccountUseCase,
    private val userStore: UserStore,
    private val ordersUseCase: OrdersUseCase,
    private val orderUseCase: OrderUseCase,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(AccountState(isLoggedIn = userStore.isLoggedIn()))
    val state: StateFlow<AccountState> = mutableState.asStateFlow()

    private val mutableLoggedOut = MutableStateFlow(false)

    /** True once a logout asked for here has finished. */
    val loggedOut: StateFlow<Boolean> = mutableLoggedOut.asStateFlow()

    /**
     * Reloads everything the tab shows. Each part loads on its own, so a failing wallet call does
     * not hide the profile, and the reverse.
     */
    fun load() {
        val loggedIn = userStore.isLoggedIn()
        mutableState.value = AccountState(isLoggedIn = loggedIn, profile = userStore.profileInfo)
        if (!loggedIn) return
        viewModelScope.launch(exceptionHandler) {
            val profile = profileUseCase.getProfile()
            val progress = profileUseCase.getOptionalAttributesProgress()
            mutableState.update { it.copy(profile = profile, profileProgress = progress) }
        }
        viewModelScope.launch(exceptionHandler) {
            val wallet = homepageUseCase.getWallet()
            mutableState.update { it.copy(wallet = wallet) }
        }
        viewModelScope.launch(exceptionHandler) {
            val hasActiveOrders = if (featureManager.isFeatureEnabled<KmmOrderFeature>()) {
                orderUseCase.hasActiveOrders()
            } else {
                ordersUseCase.hasOngoingOrders()
            }
            val activeOrder = if (hasActiveOrders) (ordersUseCase.forceUpdateOngoingOrders() as? Result2.Success)?.data?.firstOrNull() else null
            mutableState.update { it.copy(hasActiveOrders = hasActiveOrders, activeOrderId = activeOrder?.id) }
        }
    }

    fun logout() {
        if (!userStore.isLoggedIn()) return
        viewModelScope.launch(exceptionHandler) {
            mutableState.update { it.copy(isLoggingOut = true) }
            try {
                accountUseCase.logout()
            } finally {
                mutableState.update { it.copy(isLoggingOut = false) }
            }
            mutableState.value = AccountState(isLoggedIn = false)
            mutableLoggedOut.value = true
        }
    }
}
