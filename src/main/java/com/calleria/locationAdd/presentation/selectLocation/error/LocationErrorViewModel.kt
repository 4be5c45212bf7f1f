/*
 * Fetches the last known device location on request and reports Loading, then Success with an
 * address or Failure, through the result LiveData that the error screen observes.
 */
package com.calleria.locationAdd.presentation.selectLocation.error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.result2.Result2
import com.calleria.store.Address
import com.calleria.utils.toLatLng
import javax.inject.Inject
import kotlinx.coroutines.launch
import location.LocationRepository

class LocationErrorViewModel @Inject constructor(
	private val locationRepository: LocationRepository
) : BaseViewModel() {

	val result = MutableLiveData<Result2<Address>>()

	fun retry(currentLocationName: String) {
		// postValue lets retry run from any thread, and the value reaches observers later on the
		// main thread.
		result.postValue(Result2.Loading)
		viewModelScope.launch(exceptionHandler) {
			val location = locationRepository.getLastKnownLocation()
			// A location whose provider is "Fallback" counts as no real fix and yields a Failure
			// instead of an address.
			if (location.provider != "Fallback") {
				result.postValue(
					Result2.Success(
						data = Address.factory.createWithAddress(location.toLatLng(), currentLocationName)
					)
				)
			}
			else {
				result.postValue(Result2.Failure())
			}
		}
	}
}
