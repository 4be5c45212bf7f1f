/*
 * Loads service sections from the legacy services config and the user's delivery address, and
 * exposes both as LiveData. loadAll runs on creation and whenever refreshIfChanged finds that the
 * stored location or language differs from the values saved after the last successful section
 * load. Exceptions from the section load are routed to LoadErrorHandler.
 */
package com.calleria.forefront.allServices.presentation

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.catalog3.Section
import app.result2.Result2
import com.calleria.store.Address
import com.calleria.store.Language
import com.calleria.store.UserStore
import kotlinx.coroutines.launch
import superapp.service.LegacyServicesConfig

class AllServicesViewModelV1(
    private val superAppServicesUseCase: LegacyServicesConfig,
    private val userStore: UserStore
) : BaseViewModel() {

    internal val serviceBoxes = MutableLiveData<Result2<List<Section>>>()
    private val address = MutableLiveData<Address>()

    private var lastLocation: Location? = null
    /**
     * Like lastLocation, stays null until a load succeeds, so a language change before then
     * triggers no reload.
     */
    private var language: Language? = null

    init {
        loadAll()
    }

    private fun loadServiceBoxes() = viewModelScope.launch(LoadErrorHandler(model = this)) {
        serviceBoxes.value = Result2.Loading

        val list = superAppServicesUseCase.fetchServices()

        serviceBoxes.value = Result2.Success(list)
        // Location and language are captured only after success, and they form the baseline for
        // refreshIfChanged.
        lastLocation = userStore.getLocation()
        language = userStore.getLanguageOrEnglish()
    }

    private fun loadAddress() {
        // A null delivery address leaves the previous value in place rather than clearing it.
        userStore.deliveryAddress?.let {
            address.value = it
        }
    }

    private fun isLanguageChanged(): Boolean {
        return language != null && userStore.getLanguageOrEnglish() != language
    }

    private fun isLocationChanged(): Boolean {
        var result = false
        lastLocation?.let {
            val location = userStore.getLocation()
            result = (location.latitude != it.latitude || location.longitude != it.longitude)
        }

        return result
    }

    fun refreshIfChanged() {
        // The early return means a change in both location and language triggers one loadAll, not
        // two.
        if (isLocationChanged()) {
            loadAll()
            return
        }

        if (isLanguageChanged()) {
            loadAll()
        }
    }

    fun getServiceBoxes(): LiveData<Result2<List<Section>>> = serviceBoxes
    fun getAddress(): LiveData<Address> = address

    /**
     * Public so the screen can also force a full reload whether or not anything changed.
     */
    fun loadAll() {
        loadServiceBoxes()
        loadAddress()
    }
}
