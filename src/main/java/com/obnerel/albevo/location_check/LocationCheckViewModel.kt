/*
 * Turns the result of a location check into one of several actions: confirm the location, fall
 * back to GPS, ask the user to choose, or refresh content and the cart. Each public method starts
 * its own coroutine in viewModelScope, so it returns before its work finishes. The results reach
 * the UI as events through one buffered channel.
 */
package com.obnerel.albevo.location_check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.PostCartData
import app.featureflags3.BranchSwappingValue
import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase
import com.albevo.featuretoggle.FeatureManager
import domain.usecase.DeliveryLocationUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class LocationCheckViewModel(
    private val deliveryLocationUserCase: DeliveryLocationUseCase,
    private val locationCheckUseCase: LocationCheckUseCase,
    private val userStore: UserStore,
    private val featureManager: FeatureManager,
    private val cartUseCase: CartUseCase,
    private val singleCartUseCase: CartRepository
) : ViewModel() {

    private val eventChannel = Channel<LocationCheckEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each event to only one collector. Events sent while nothing is
     * collecting wait in the buffer.
     */
    val events = eventChannel.receiveAsFlow()

    fun proceedLocationConfirmation(onLocationFound: Boolean) {
        // When the flag is false, the nearest address is looked up asynchronously. When it is
        // true, the location is only marked confirmed and no event is sent.
        if (!onLocationFound) {
            viewModelScope.launch {
                val location = deliveryLocationUserCase.findNearestAddress()
                if (location == null) {
                    promptForLocationOrUseGPS()
                } else {
                    updateContent()
                }
            }
        } else {
            cartUseCase.setLocationConfirmed(true)
        }
    }

    fun promptForLocationOrUseGPS() {
        viewModelScope.launch {
            // Users who are logged out, or who have no saved addresses, get GPS directly. Everyone
            // else receives PromptLocationOrGps.
            if (!userStore.isLoggedIn() || userStore.savedAddressListIsEmpty) {
                deliveryLocationUserCase.useGpsLocationAsDeliveryLocation()
            } else {
                eventChannel.send(LocationCheckEvent.PromptLocationOrGps)
            }
        }
    }

    fun showAddressCheckDialog() {
        // runBlocking blocks the calling thread until the flag is read. When the flag is off, no
        // check runs and no event is sent.
        val branchSwappingEnabled = runBlocking { featureManager.getFeature(BranchSwappingValue::class.java).isEnabled() }
        if (branchSwappingEnabled) {
            viewModelScope.launch {
                val isNeededSwapAddress = locationCheckUseCase.isNeededShowAddressConfirmationScreen()
                if (isNeededSwapAddress) {
                    eventChannel.send(LocationCheckEvent.ShowAddressCheck)
                }
            }
        }
    }

    fun updateContent() {
        viewModelScope.launch {
            eventChannel.send(LocationCheckEvent.ContentUpdated)
            // ContentUpdated is sent first. postCart launches a separate coroutine, so this one
            // does not wait for the cart refresh.
            postCart()
        }
    }

    fun postCart() {
        // Failures while posting the cart are ignored
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        viewModelScope.launch(exceptionHandler) {
            if (!cartUseCase.isCartAvailable()) return@launch
            // The method returns without an event when no cart is available or refreshCart returns
            // null.
            val postCartData: PostCartData = singleCartUseCase.refreshCart() ?: return@launch
            if (!postCartData.isCartCreatedSuccessfully) {
                eventChannel.send(LocationCheckEvent.ErrorMessage(postCartData.message ?: ""))
            }
        }
    }
}
