/*
 * Loads address data for an address type through two use cases and publishes each result as
 * ResultState LiveData. getLocations builds a sectioned list: charity entries first, then
 * my-locations and last-locations, each under its own header. getUsedAddresses publishes the saved
 * addresses mapped to UsedAddress. Each public call emits Loading first and then Success or
 * Failed, and any Exception becomes an UnexpectedError, so observers get a state rather than a
 * thrown error.
 */
package com.calleria.feature_delivery.presentation.lastAddresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.domain.entity.UsedAddress
import com.calleria.feature_delivery.presentation.lastAddresses.adapter.LocationItem
import com.calleria.feature_delivery.presentation.lastAddresses.adapter.LocationItem.HeaderLastLocation
import com.calleria.feature_delivery.presentation.lastAddresses.adapter.LocationItem.HeaderMyLocation
import com.calleria.feature_delivery.presentation.lastAddresses.adapter.LocationItem.LocationType as LocationEntry
import com.calleria.feature_delivery.presentation.model.LocationSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetLocationsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase
import kotlinx.coroutines.launch
import app.address.AddressMapper
import app.delivery.order.AppError
import app.delivery.order.ResultState

class SelectUsedAddressesViewModel(
    private val kmmSnoosendUseCase: SnoosendUseCase,
    private val snoosendGetLocationsUseCase: SnoosendGetLocationsUseCase,
) : BaseViewModel() {

    /**
     * The mutable backing fields stay private so only this class writes state, and the views
     * observe the read-only LiveData below.
     */
    private val mutableUsedAddresses: MutableLiveData<ResultState<List<UsedAddress>>> =
        MutableLiveData()

    private val mutableLocations: MutableLiveData<ResultState<List<LocationItem>>> =
        MutableLiveData()

    val usedAddressesLiveData: LiveData<ResultState<List<UsedAddress>>> = mutableUsedAddresses
    val locationsLiveData: LiveData<ResultState<List<LocationItem>>> = mutableLocations

    /**
     * Runs in viewModelScope, so the work ends when the ViewModel is cleared. Repeated calls run
     * side by side, and whichever finishes last sets the value.
     */
    fun getLocations(addressType: AddressType) = viewModelScope.launch {
        mutableLocations.value = ResultState.Loading
        mutableLocations.value = fetchLocations(addressType)
    }

    fun getUsedAddresses(addressType: AddressType) = viewModelScope.launch {
        mutableUsedAddresses.value = ResultState.Loading
        mutableUsedAddresses.value = fetchUsedAddresses(addressType)
    }

    private suspend fun fetchLocations(type: AddressType): ResultState<List<LocationItem>> = try {
        val result = snoosendGetLocationsUseCase.getLocations(type.order)
        val charity = result.charityLocations
            .map(AddressMapper::toUsedAddress) // map to UsedAddress
            .map { LocationEntry(it, false, LocationSource.CHARITY) }
        val myLocations = result.myLocations
            .map(AddressMapper::toUsedAddress)
            .mapIndexed { index, address -> LocationEntry(address, index != 0, LocationSource.MY_LOCATIONS) }
        val lastLocations = result.lastLocations
            .map(AddressMapper::toUsedAddress)
            .mapIndexed { index, address -> LocationEntry(address, index != 0, LocationSource.LAST_LOCATIONS) }

        val data = mutableListOf<LocationItem>()
        data.addAll(charity)
        // A header is added only for a non-empty section, so an empty result yields an empty
        // Success list rather than bare headers.
        if (myLocations.isNotEmpty()) {
            data.add(HeaderMyLocation)
            data.addAll(myLocations)
        }
        if (lastLocations.isNotEmpty()) {
            data.add(HeaderLastLocation)
            data.addAll(lastLocations)
        }

        ResultState.Success(data)
    } catch (e: Exception) {
        ResultState.Failed(AppError.UnexpectedError(e))
    }

    private suspend fun fetchUsedAddresses(type: AddressType): ResultState<List<UsedAddress>> =
        try {
            // type.order is the value both use cases receive for the address type.
            val addresses = kmmSnoosendUseCase.getSavedAddresses(type.order)
                .map(AddressMapper::toUsedAddress)
            ResultState.Success(addresses)
        } catch (e: Exception) {
            ResultState.Failed(AppError.UnexpectedError(e))
        }
}
