/*
 * Runs a place search through the facade on the view-model scope and publishes the progress and
 * outcome in places: Loading, then Success with each result wrapped as a PlaceItem. Any thrown
 * error is turned into Failure by the nested handler, which writes to the same LiveData.
 */
package com.calleria.locationAdd.presentation.searchLocation

import places.SearchPlaceForm
import app.base.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.injection.ShopFacade
import app.result2.Result2
import items.PlaceItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SearchLocationViewModel(
  private val mapUseCase: ShopFacade
) : BaseViewModel() {

  val places = MutableLiveData<Result2<List<PlaceItem>>>()

  private var searchJob: Job? = null

  fun loadPlaces(form: SearchPlaceForm) {
    // Cancelling first stops a slower earlier search from overwriting a newer result. Cancellation
    // does not reach ErrorHandler, so a superseded search posts no Failure.
    searchJob?.cancel()
    searchJob = viewModelScope.launch(ErrorHandler(this)) {
      places.value = Result2.Loading
      val searchOffersService = mapUseCase.searchOffers(form)
      places.value = Result2.Success(searchOffersService.map { PlaceItem(it) })
    }
  }

  // Reports any failure of the search coroutine as a failed result
  private class ErrorHandler(
    private val model: SearchLocationViewModel
  ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      model.places.value = Result2.Failure(exception.message)
    }
  }
}
