/*
 * Drives the guest screen for joining a group order. It builds the screen state from a launcher
 * argument read from the saved state and turns each user choice into a navigation event on its own
 * event bus. Continue does one of three things: it joins the group order through the use case and
 * records it in the user store, it sends the user to login, or it asks for confirmation when a
 * cart or a stored group order already exists. Clearing the cart runs the continue path again, and
 * uiState tracks loading around each suspend call.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.store.GroupOrderInfo
import com.calleria.store.UserStore
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher
import com.albevo.feature_group_order_contract.GuestGroupOrderLauncher
import app.group.order.OrderIndex
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.Drawables
import ui.PropertyDelegate

class GuestGroupOrderViewModel(
    savedStateHandle: SavedStateHandle,
    private val userStore: UserStore,
    private val groupOrderUseCase: GroupOrderUseCase,
    private val cartUseCase: CartUseCase,
) : ViewModel(), GuestOnboardingListener,
    NavigationEvents<GuestOnboardingNavigation> {

    /**
     * Backs both emit and eventFlow, so every emitNavigation call in this class goes through this
     * bus.
     */
    private val eventBus = NavigationEventBus<GuestOnboardingNavigation>()

    // Launcher argument from the saved state; a missing argument is an error.
    private val launcher: GuestGroupOrderLauncher by PropertyDelegate<Any, GuestGroupOrderLauncher> { _, _ ->
        requireNotNull(savedStateHandle.get<GuestGroupOrderLauncher>("guest_group_order_launcher")) {
            "argument with key guest_group_order_launcher is empty"
        }
    }
    /**
     * isOnlyRefuseAvailable is true only when a stored group order exists and its isAdmin is true.
     * With no stored group order it is false.
     */
    val uiState = MutableStateFlow(
        GuestGroupOrderState(
            merchantName = launcher.merchantName,
            groupOrderOwnerName = launcher.groupOrderOwnerName,
            address = launcher.address,
            isLoading = false,
            isOnlyRefuseAvailable = userStore.groupOrderInfo?.isAdmin == true
        )
    )

    /**
     * uiState is declared above this block, so it is already set when this runs. For an owner
     * launcher, the continue path starts on creation without any tap.
     */
    init {
        if (launcher.owner) {
            onClickContinue()
        }
    }


    override fun onClickContinue() {
        // Joining goes ahead only when the cart is empty and no group order is stored yet. Any
        // other case goes to the confirmation dialog instead.
        if (!cartUseCase.hasItems() && userStore.groupOrderInfo == null) {
            // A logged-out user goes to login with default params, and no join call is made.
            if (userStore.isLoggedIn()) {

                // The handler clears the spinner and shows the generic error dialog when a
                // failure is thrown.
                viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
                    uiState.update { it.copy(isLoading = false) }
                    emitNavigation(GuestOnboardingNavigation.ShowErrorToast(null))
                }) {
                    uiState.update { it.copy(isLoading = true) }
                    val groupOrderOperationData =
                        groupOrderUseCase.joinGroupOrder(
                            orderIndex = OrderIndex(
                                launcher.maxGuests
                            )
                        )
                    // This resets isLoading on the normal return. A thrown failure skips this
                    // line, and the handler above resets it instead.
                    uiState.update { it.copy(isLoading = false) }
                    when {
                        // The group order info is stored before navigating. A later
                        // onClickContinue then sees a stored group order and shows the
                        // confirmation dialog instead of joining again.
                        groupOrderOperationData.isError.not() -> {
                            userStore.groupOrderInfo = GroupOrderInfo(
                                groupOrderId = launcher.maxGuests,
                                isAdmin = false,
                                merchantId = launcher.groupOrderId,
                                merchantName = launcher.merchantName,
                                showConfirmation = false
                            )
                            emitNavigation(
                                GuestOnboardingNavigation.NavigateToMerchantPage
                            )
                        }
                        else -> {
                            // An error result that is returned, not thrown, opens the error modal
                            // with the returned title and message rather than the generic toast.
                            emitNavigation(
                                GuestOnboardingNavigation.NavigateToErrorModal(
                                    GroupOrderStatesLauncher(
                                        groupOrderId = groupOrderOperationData.errorTitle,
                                        merchantName = groupOrderOperationData.errorMessage,
                                        itemCount = Drawables.groupOrderError
                                    )
                                )
                            )
                        }
                    }
                }

            } else {
                val params = LoginNavigationParams()
                emitNavigation(
                    GuestOnboardingNavigation.NavigateToLogin(params)
                )
            }
        } else emitNavigation(GuestOnboardingNavigation.NavigateToConfirmationDialog)
    }

    /**
     * Dismissing only navigates back and stores nothing.
     */
    override fun onDismiss() {
        emitNavigation(GuestOnboardingNavigation.NavigateBack)
    }

    /**
     * Meets the NavigationEvents contract by delegating to the bus. eventFlow below exposes the
     * stream of that same bus to the screen.
     */
    override suspend fun emit(event: GuestOnboardingNavigation) = eventBus.emit(event)

    override val eventFlow get() = eventBus.eventFlow

    /**
     * After the cart clears, onClickContinue runs again. If the cart is now empty and no group
     * order is stored, the join goes ahead; otherwise the confirmation dialog is emitted again. If
     * clearing throws, the handler runs and onClickContinue is skipped.
     */
    fun clearSingleCart() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            uiState.update { it.copy(isLoading = false) }
            emitNavigation(GuestOnboardingNavigation.ShowErrorToast(null))
        }) {
            uiState.update { it.copy(isLoading = true) }
            cartUseCase.clearSingleCart(false, null, true)
            uiState.update { it.copy(isLoading = false) }
            onClickContinue()
        }
    }

    companion object
}
