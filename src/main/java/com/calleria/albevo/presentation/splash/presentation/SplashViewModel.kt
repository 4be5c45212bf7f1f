/*
 * Drives the splash screen. startInitialization runs the app setup steps in order, then picks a
 * SplashState from feature flags, the address-confirmation check, cart contents and group-order
 * admin status. It sends that state once through a buffered channel, which the screen reads as
 * navigationFlow, and then starts a refresh of the recent ongoing order.
 * collectOngoingOrdersOnlyOnce forwards that order's state until a success or failure arrives.
 * Separately, the address loaders combine saved addresses with the last known location and write
 * the result to addressLiveData, and hasAddress reports only changes in whether an address is set.
 */
package com.calleria.albevo.presentation.splash.presentation

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.calleria.forefront.homepage.data.HomepageDataHolder
import com.calleria.albevo.AppInitializer
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.toLatLng
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import domain.usecase.DeliveryLocationUseCase
import app.common2.booleanOrFalse
import app.featureflags3.BranchSwappingValue
import app.featureflags3.GroupOrderState
import app.featureflags3.ToggleState
import app.featureflags4.NewGroceriesHomePageV2FlagState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import location.LocationRepository
import checkout.orders.OngoingOrders
import app.result2.Result2
import app.base.viewmodel.BaseViewModel

/**
 * All asynchronous work runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
 */
class SplashViewModel(
    private val appInitializer: AppInitializer,
    private val userStore: UserStore,
    private val featureManager: FeatureManager,
    private val homePageDataHolder: HomepageDataHolder,
    private val locationRepository: LocationRepository,
    private val deliveryLocationUseCase: DeliveryLocationUseCase,
    private val locationCheckUseCase: LocationCheckUseCase,
    private val cartUseCase: CartUseCase,
    private val valvabexSyncUseCase: CartFlagUpdater,
    private val gridCategoryUseCase: GridCategoryUseCase,
    private val geofencingUseCase: GeofencingUseCase,
    private val ramadanTimerUseCase: RamadanTimerUseCase,
) : BaseViewModel() {

    private companion object

    /**
     * Set to true only when loadSavedAddresses picks a saved address within 100 metres of the
     * current location.
     */
    private var nearestAddressSelected = false

    val addressLiveData = MutableLiveData<Address>()
    /**
     * Emits true for a non-null address; distinctUntilChanged means two different addresses in a
     * row produce a single true.
     */
    val hasAddress: LiveData<Boolean> = addressLiveData.map { isAddressPresent(it) }.distinctUntilChanged()

    /**
     * BUFFERED lets send return without waiting for a collector, and receiveAsFlow delivers each
     * value to just one collector, so the navigation event is consumed rather than replayed.
     */
    private val navigationChannel = Channel<SplashState>(Channel.BUFFERED)
    val navigationFlow: Flow<SplashState> = navigationChannel.receiveAsFlow()

    private fun isAddressPresent(address: Address?): Boolean = address != null

    /**
     * Launched as a separate coroutine without exceptionHandler, so the calling coroutine does not
     * wait for the refresh.
     */
    private fun loadSplashData() {
        viewModelScope.launch {
            homePageDataHolder.loadRecentOngoingOrder(refresh = true)
        }
    }

    fun loadSavedAddresses(currentLocationName: String, completeListener: ((Boolean) -> Unit)?) {
        viewModelScope.launch(exceptionHandler) {
            val savedAddresses = deliveryLocationUseCase.getSavedAddresses()
            val currentLocation = locationRepository.getLastKnownLocation()

            // With a "Fallback" provider no address is written, and the listener only learns
            // whether the saved list is empty; on the other branch the listener is never called.
            if (currentLocation.provider != "Fallback") {
                // firstOrNull takes the first address in list order that lies within 100 m, not
                // the closest one. With addresses at 80 m and then 20 m, the 80 m one wins.
                val nearestAddress = savedAddresses.firstOrNull {
                    // A throwaway Location holds the saved coordinates so that Location.distanceTo
                    // can return the distance in metres.
                    val location = Location("")
                    location.latitude = it.location.latitude
                    location.longitude = it.location.longitude
                    val distanceTo = location.distanceTo(currentLocation)
                    distanceTo <= 100
                }

                // With no saved addresses, an address is built from the current location and the
                // given name. With saved addresses but none nearby, the value becomes null, so
                // hasAddress turns false.
                if (savedAddresses.isEmpty()) {
                    // Have no any saved address
                    addressLiveData.value = Address.factory.createWithAddress(currentLocation.toLatLng(), currentLocationName)
                } else {
                    if (nearestAddress == null) {
                        // No saved address nearby
                        addressLiveData.value = null
                    } else {
                        nearestAddressSelected = true
                        addressLiveData.value = nearestAddress
                    }
                }
            } else {
                completeListener?.invoke(savedAddresses.isEmpty())
            }
        }
    }

    /**
     * Returns the Job so the caller can cancel or join it; if getSavedAddresses throws,
     * exceptionHandler receives the error and the listener is not called.
     */
    fun loadSavedAddressesWithoutFindingNearest(completeListener: (Boolean) -> Unit): Job {
        return viewModelScope.launch(exceptionHandler) {
            val savedAddresses = deliveryLocationUseCase.getSavedAddresses()
            completeListener.invoke(savedAddresses.isEmpty())
        }
    }

    /**
     * Writes an address built from the last known location, and calls the listener only when the
     * provider is "Fallback".
     */
    fun setCurrentLocation(currentLocationName: String, completeListener: (() -> Unit)?) {
        viewModelScope.launch(exceptionHandler) {
            val currentLocation = locationRepository.getLastKnownLocation()
            if (currentLocation.provider != "Fallback") {
                addressLiveData.value = Address.factory.createWithAddress(currentLocation.toLatLng(), currentLocationName)
            } else {
                completeListener?.invoke()
            }
        }
    }

    fun onSplashVisibilityChanged(isVisible: Boolean) {
    }

    fun startInitialization() {
        viewModelScope.launch(exceptionHandler) {
            // Each suspend call finishes before the next one starts, so the flag checks below run
            // only after remote config loading and app data initialisation return.
            appInitializer.loadRemoteConfigWithTimeout()
            appInitializer.initAppData()
            // The flag is read inside the coroutine without blocking its thread.
            if (featureManager.getFeature(ToggleState::class.java).isEnabled) {
                geofencingUseCase.loadGeoZones()
            }
            ramadanTimerUseCase.loadRamadanTimerData()
            // Runs on every initialisation, whatever the flags say.
            valvabexSyncUseCase.setCartEnabled(true)
            if (featureManager.getFeature(NewGroceriesHomePageV2FlagState::class.java).isEnabled()) {
                gridCategoryUseCase.refreshGrids()
            }

            // Determine navigation target
            val navigationTarget = when {
                // Branch swapping is not enabled
                !featureManager.getFeature(BranchSwappingValue::class.java).isEnabled() -> SplashState.Idle

                // Address confirmation is needed
                locationCheckUseCase.isNeededShowAddressConfirmationScreen() -> SplashState.Failed

                // Cart is not empty - check if it's an admin group order
                cartUseCase.hasItems() -> {

                    // Group order feature is enabled
                    if (featureManager.getFeature(GroupOrderState::class.java).isEnabled()) {
                        // The when branches are tried top to bottom, so the address check runs
                        // only when branch swapping is enabled, and the cart check only when no
                        // confirmation is needed. Here only an admin leads to Loading; a null
                        // groupOrderInfo or isAdmin becomes false through booleanOrFalse and gives
                        // Idle.
                        val groupOrderStatusResponse = userStore.groupOrderInfo
                        val isAdmin = (groupOrderStatusResponse?.isAdmin).booleanOrFalse()
                        if (isAdmin) SplashState.Loading else {
                            SplashState.Idle
                        }
                    } else SplashState.Idle
                }

                // Cart is empty
                else -> SplashState.Loading
            }

            // Emit the result to the channel
            navigationChannel.send(navigationTarget)

            // Starts only after send returns, which does not wait for a collector while the buffer
            // has room.
            loadSplashData()
        }
    }

    fun collectOngoingOrdersOnlyOnce(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<OngoingOrders?>) -> Unit
    ) {
        // action receives every state, including those emitted before a result. Cancelling
        // lifecycle.coroutineScope after a Success or Failure also cancels every other coroutine
        // launched in that scope.
        homePageDataHolder.recentOngoingOrderState.collectWithLifecycle(viewLifecycleOwner.lifecycle) {
            action(it)
            if (it is Result2.Success) {
                it.data
                viewLifecycleOwner.lifecycle.coroutineScope.cancel()
            }
            if (it is Result2.Failure) {
                it.message
                viewLifecycleOwner.lifecycle.coroutineScope.cancel()
            }
        }
    }

    /**
     * Always returns false.
     */
    fun shouldSkipSplash(): Boolean = false
}
