/*
 * Shows a logged-in user's saved delivery addresses to the UI as Result2 states through
 * addressesState, and sends a location analytics event after geozone detection. For logged-in
 * users only, construction starts a collector on network status. Unavailable posts Failure, and
 * Available calls loadSavedAddresses. Each load posts Loading, fetches the addresses, refills
 * savedAddresses and posts a Success copy. A failed fetch posts Failure, either from its catch
 * block or through ExceptionReporter.
 */
package com.calleria.locationAdd.presentation.dialog

import analytics.events8.LocationAnalyticsEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.network.NetworkStatus
import com.calleria.network.NetworkStatusTracker
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import domain.usecase.DeliveryLocationUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result2.Result2

class DeliveryLocationViewModel(
    private val deliveryLocationUseCase: DeliveryLocationUseCase,
    private val geofencingUseCase: GeofencingUseCase,
    private val analyticsSender: AnalyticsSender,
    private val userStore: UserStore,
    private val networkStatusTracker: NetworkStatusTracker,
    private val cartUseCase: CartUseCase,
) : BaseViewModel() {

    /**
     * Backing list for addressesState; it is cleared and refilled on each load, and each Success
     * posts a copy of it.
     */
    private val savedAddresses = mutableListOf<Address>()
    /**
     * A load moves from Loading to Success or Failure. A network-loss Failure has no message,
     * while a fetch Failure carries the exception's localized message, which may be null.
     */
    val addressesState = MutableLiveData<Result2<List<Address>>>()

    init {
        // Guests never start the collector, so addressesState gets no value until
        // loadSavedAddresses is called directly.
        if (userStore.isLoggedIn()) {
            initSavedAddressesCollector()
        }
    }

    // Reloads the saved addresses whenever the network becomes available
    private fun initSavedAddressesCollector() {
        viewModelScope.launch(exceptionHandler) {
            // Loading is shown before the first network status arrives.
            addressesState.postValue(Result2.Loading)
            // Collection runs until viewModelScope is cancelled, and each Available emission
            // launches a separate load coroutine.
            networkStatusTracker.networkStatus.onEach { status ->
                when (status) {
                    NetworkStatus.Unavailable -> addressesState.postValue(Result2.Failure())
                    NetworkStatus.Available -> loadSavedAddresses()
                }
            }.collect()
        }
    }

    private fun publishAddresses() {
        // Posting a copy keeps a later clear or addAll from changing a list the observer already
        // holds.
        addressesState.postValue(Result2.Success(savedAddresses.toList()))
    }

    private fun sendLocationEvent(address: Address) {
        analyticsSender.sendEvent(
            LocationAnalyticsEvent(
                address.location.latitude,
                address.location.longitude,
                address.address,
                userStore.zoneName.orEmpty()
            )
        )
    }

    fun refreshCart() {
        cartUseCase.clearSingleCart(false, null, true)
    }

    fun detectZoneAndSendEvent(address: Address) {
        viewModelScope.launch(exceptionHandler) {
            // The event is sent only when detectGeoZone invokes this callback, and the zone name
            // is read at that moment.
            geofencingUseCase.detectGeoZone(address.location) { sendLocationEvent(address) }
        }
    }

    fun loadSavedAddresses() {
        // Throwables that escape the try block reach ExceptionReporter, which posts Failure on
        // addressesState.
        viewModelScope.launch(ExceptionReporter(CoroutineExceptionHandler.Key, this)) {
            addressesState.postValue(Result2.Loading)
            // Emptying the list before the fetch means a failed load leaves no stale addresses
            // behind.
            savedAddresses.clear()
            try {
                val addresses = deliveryLocationUseCase.getSavedAddresses()
                savedAddresses.clear()
                savedAddresses.addAll(addresses)
                publishAddresses()
            } catch (exc: Exception) {
                addressesState.postValue(Result2.Failure(exc.localizedMessage))
            }
        }
    }
}
