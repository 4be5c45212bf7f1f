/*
 * Holds the map state for choosing a location: camera targets pass through updateTarget into
 * latLngFlow, and reverse-geocoded addresses reach observers through addresses as Result2.
 * loadPlace turns a place id into its geometry and sends it through the same distance filter. Work
 * runs in viewModelScope with the base exceptionHandler.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.injection.ShopFacade
import app.result2.Result2
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.toLocation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SelectLocationViewModel(
    private val mapUseCase: ShopFacade,
) : BaseViewModel() {

    private val latLngState = MutableStateFlow<LatitudeLongitude?>(null)
    val latLngFlow: StateFlow<LatitudeLongitude?> = latLngState

    private val addressLiveData = MutableLiveData<Result2<Address>>()
    val addresses: LiveData<Result2<Address>> get() = addressLiveData

    var isBusy: Boolean = false
    private var lastTarget: LatitudeLongitude? = null

    fun loadPlace(placeId: String) {
        viewModelScope.launch(exceptionHandler) {
            updateTarget(mapUseCase.loadShop(placeId).geometry)
        }
    }

    fun updateAddress(latLng: LatitudeLongitude) {
        // Loading is set synchronously, before the lookup starts; if the lookup fails, no Success
        // follows.
        addressLiveData.value = Result2.Loading
        viewModelScope.launch(exceptionHandler) {
            val address = mapUseCase.locate(latLng.latitude, latLng.longitude).run {
                val address = fullAddress.ifEmpty { "..." }
                Address.factory.createWithAddress(latLng, address)
            }
            addressLiveData.value = Result2.Success(address)
        }
    }

    fun updateTarget(target: LatitudeLongitude) {
        if (lastTarget == target) return
        // Example: a new target 10 m from lastTarget gives 10 < 15, so nothing changes; at 20 m
        // both lastTarget and the flow update. The first target always passes because lastTarget
        // is null.
        val lastManualDistance = lastTarget?.run {
            toLocation()
                .distanceTo(target.toLocation())
        }
        // Targets closer than 15 metres to the previous one are ignored
        if (lastManualDistance == null || lastManualDistance >= 15) {
            lastTarget = target
            latLngState.value = target
        }
    }
}
