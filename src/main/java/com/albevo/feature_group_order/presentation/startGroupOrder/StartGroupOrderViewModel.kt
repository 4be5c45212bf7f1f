/*
 * Drives the start-group-order screen. Creating a group order sets loading, requests the order for
 * the launcher's id, and branches on the response. On success it clears the cart, stores the new
 * group in the user store with this user as admin, and sends a share-screen event. On failure it
 * sends an error event. Events go through a private bus exposed as eventFlow, which the fragment
 * collects. Any exception is routed to a handler that clears loading and sends the error event.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.store.GroupOrderInfo
import com.calleria.store.UserStore
import ui.argument
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import com.albevo.feature_group_order_contract.StartGroupOrderLauncher
import app.group.order.OrderCount
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StartGroupOrderViewModel(
    savedStateHandle: SavedStateHandle,
    private val userStore: UserStore,
    private val groupOrderUseCase: GroupOrderUseCase,
    private val singleCartUseCase: CartRepository
) : ViewModel(), StartGroupOrderActions, NavigationEvents<StartGroupOrderNavigationEvent> {

    private val navigationHandler = NavigationEventBus<StartGroupOrderNavigationEvent>()

    /**
     * The launcher is read from saved state under the key that the fragment writes into its
     * factory bundle.
     */
    private val launcher by savedStateHandle.argument<StartGroupOrderLauncher>(
        "share_group_order_launcher"
    )

    /**
     * Starts with loading off; the Compose content collects it as state.
     */
    val state: MutableStateFlow<StartGroupOrderState> = MutableStateFlow(
        value = StartGroupOrderState(isLoading = false)
    )

    override val eventFlow: Flow<StartGroupOrderNavigationEvent>
        get() = navigationHandler.eventFlow

    override suspend fun emit(event: StartGroupOrderNavigationEvent) {
        navigationHandler.emit(event)
    }

    override fun onClickCreateGroupOrder() {
        // Any throw inside the coroutine reaches ViewModelExceptionHandler, which clears loading
        // and opens the error screen.
        viewModelScope.launch(ViewModelExceptionHandler(this@StartGroupOrderViewModel)) {
            state.update {
                it.copy(
                    isLoading = true
                )
            }

            // A null response makes `!!` throw, and that goes to ViewModelExceptionHandler instead
            // of the error branch below.
            val createResponse = groupOrderUseCase.getGroupOrder(OrderCount(launcher.groupOrderId))!!
            if (!createResponse.isError) {
                // The cart is cleared before the group info is stored and the share event is sent.
                singleCartUseCase.clearRemoteAndLocalCart(false, null,true)

                // merchantId is taken from launcher.groupOrderId, and groupOrderId is the id
                // returned by the response.
                userStore.groupOrderInfo =
                    GroupOrderInfo(
                        groupOrderId = createResponse.groupId,
                        showConfirmation = true,
                        merchantId = launcher.groupOrderId,
                        merchantName = launcher.merchantName,
                        isAdmin = true
                    )


                // owner = true matches the isAdmin flag stored just above.
                emitNavigation(StartGroupOrderNavigationEvent.NavigateToShareScreen(
                    ShareGroupOrderLauncher(
                        guestCount = launcher.groupOrderId,
                        merchantName = launcher.merchantName,
                        groupOrderId = createResponse.groupId,
                        owner = true
                    )
                ))
            }else{
                // A null error message is sent as an empty string.
                emitNavigation(StartGroupOrderNavigationEvent.NavigateToErrorScreen(
                    createResponse.errorMessage?:""
                ))
            }

            // This runs after either branch; if the response carries no error message,
            // errorMessage becomes null. It is skipped when something throws earlier, and the
            // handler resets loading instead.
            state.update {
                it.copy(
                    isLoading = false,
                    errorMessage = createResponse.errorMessage
                )
            }
        }
    }

    /**
     * The fragment handles this event by dismissing the dialog.
     */
    override fun onCancelClick() {
        emitNavigation(StartGroupOrderNavigationEvent.NavigateBackEvent)
    }

    companion object {}

    /**
     * Resets loading and opens the error screen with the exception message; it is not rethrown.
     */
    private class ViewModelExceptionHandler(
        private val viewModel: StartGroupOrderViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * For an exception with no message, state gets errorMessage = null while the event carries
         * "".
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.state.update { it.copy(isLoading = false, errorMessage = exception.message) }
            viewModel.emitNavigation(StartGroupOrderNavigationEvent.NavigateToErrorScreen(
                exception.message ?: ""
            ))
        }
    }
}
