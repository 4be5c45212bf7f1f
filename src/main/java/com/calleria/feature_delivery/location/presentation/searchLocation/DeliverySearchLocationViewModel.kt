/*
 * Holds the delivery-location search screen's state in two LiveData streams, one for the user's
 * saved addresses and one for place search results. Each stream moves through Loading, then
 * Success or Failure. Saved addresses load once at construction, and only for a logged-in user.
 * Each place search cancels the one before it, so only the latest query can publish results.
 */
package com.calleria.feature_delivery.location.presentation.searchLocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.injection.ShopFacade
import app.result2.Result2
import app.search.model.SearchListItem
import com.calleria.store.UserStore
import domain.usecase.DeliveryLocationUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import places.SearchPlaceForm

class DeliverySearchLocationViewModel(
    private val mapUseCase: ShopFacade,
    private val deliveryLocationUseCase: DeliveryLocationUseCase,
    private val userStore: UserStore
) : BaseViewModel() {

    private val mutablePlacesState = MutableLiveData<Result2<List<SearchListItem>>>()
    val placesState: LiveData<Result2<List<SearchListItem>>> = mutablePlacesState

    /**
     * Keeps the running place search so the next loadPlaces call can cancel it.
     */
    private var searchJob: Job? = null

    private val mutableAddressesState = MutableLiveData<Result2<List<SearchListItem>>>()
    val addressesState: LiveData<Result2<List<SearchListItem>>> = mutableAddressesState

    init {
        // For a logged-out user nothing is launched, so addressesState never gets a value.
        if (hasSavedAddresses()) {
            loadSavedAddresses()
        }
    }

    private fun hasSavedAddresses(): Boolean {
        return userStore.isLoggedIn()
    }

    private fun loadSavedAddresses() {
        val exceptionHandler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // An exception thrown in the coroutine ends up here and is published as Failure
                // with its localized message.
                mutableAddressesState.value = Result2.Failure(exception.localizedMessage)
            }
        }

        viewModelScope.launch(exceptionHandler) {
            mutableAddressesState.value = Result2.Loading
            val language = userStore.getLanguageLocale()
            // Each label is lowercased and then capitalized in the user's locale. For example,
            // "HOME ADDRESS" becomes "Home address".
            val items = deliveryLocationUseCase.getSavedAddresses()
                .map { addr ->
                    addr.copy(label = addr.label.lowercase(language)
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(language) else it.toString() })
                }
                .map { SearchListItem.SavedAddressItem(it) }

            mutableAddressesState.value = Result2.Success(items)
        }
    }

    fun loadPlaces(form: SearchPlaceForm) {
        val exceptionHandler = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                mutablePlacesState.value = Result2.Failure(exception.localizedMessage)
            }
        }

        // Cancelling first means a slow earlier search cannot overwrite the results of a newer
        // query.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(exceptionHandler) {
            mutablePlacesState.value = Result2.Loading
            val places = mapUseCase.searchOffers(form)
                .map { SearchListItem.SearchResultItem(it) }
            mutablePlacesState.value = Result2.Success(places)
        }
    }

    // Re-emits loaded addresses so observers redraw them
    fun refreshAddresses() {
        if (addressesState.value is Result2.Success) {
            // Setting the same object again makes LiveData notify observers. The check above means
            // only a loaded list is re-sent, never Loading or Failure.
            mutableAddressesState.value = mutableAddressesState.value
        }
    }
}
