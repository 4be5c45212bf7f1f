/*
 * Loads the full list of service boxes from the use case, maps each into a ProductTile, and
 * publishes Loading, then Success or Failure, through serviceBoxes. A load starts once on
 * creation. After that, the screen calls refreshIfLocationChanged, which reloads only when the
 * user's stored coordinates differ from those saved after the last successful load. Exceptions go
 * to ServiceBoxesErrorHandler, which writes Failure into the same LiveData.
 */
package com.calleria.forefront.allServices.presentation

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.result2.Result2
import app.servicebox.model.ServiceBox
import app.targeting.ProductTile
import app.targeting.TargetEntity
import com.calleria.store.UserStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import favorites.domain.GetAllServicesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import merchant.mapping.ProductViewTypeMapper

class AllServicesViewModel(
    private val kmmUseCase: GetAllServicesUseCase,
    private val userStore: UserStore
) :
    BaseViewModel() {

    /**
     * Wraps the load failure's cause so ServiceBoxesErrorHandler can report it to Crashlytics as
     * its own non-fatal type.
     */
    class KMMAllServicesLoadError(cause: Throwable) : Exception(cause)

    // Recorded as a non-fatal so successful loads show up in Crashlytics
    class KMMAllServicesLoadSuccess : Exception()

    /**
     * Internal rather than private so the error handlers in this package can write Failure into
     * it.
     */
    internal val serviceBoxes = MutableLiveData<Result2<List<ProductTile>>>()

    /**
     * Stays null until the first load finishes, so isLocationChanged returns false and no refresh
     * happens before then.
     */
    private var lastLocation: Location? = null

    init {
        loadServiceBoxes()
    }

    /**
     * If the use case or the mapping throws, the handler publishes Failure and lastLocation keeps
     * its previous value.
     */
    private fun loadServiceBoxes() = viewModelScope.launch(ServiceBoxesErrorHandler(this)) {
        serviceBoxes.value = Result2.Loading
        // Fetching and mapping run on IO, and the result is set back on Main because LiveData's
        // value setter must be called on the main thread.
        withContext(Dispatchers.IO) {
            val serviceBoxList = kmmUseCase.getAllServices()
            val mapped: List<ProductTile> = serviceBoxList.map { mapServiceBox(it) }
            withContext(Dispatchers.Main) { serviceBoxes.value = Result2.Success(mapped)  }
            FirebaseCrashlytics.getInstance().recordException(KMMAllServicesLoadSuccess())
        }
        // Saved only after success, so later comparisons use the location the current list was
        // loaded for.
        lastLocation = userStore.getLocation()
    }

    private fun mapServiceBox(serviceBox: ServiceBox): ProductTile {
        return serviceBox.toServiceBox()
    }

    private fun isLocationChanged(): Boolean {
        var result = false
        lastLocation?.let {
            val location = userStore.getLocation()
            // Uses exact equality, so any drift counts. Example: saved 52.0, 13.0 and current
            // 52.0, 13.1 differ in longitude, so this is true.
            result = (location.latitude != it.latitude || location.longitude != it.longitude)
        }

        return result
    }

    /**
     * Copies fields with renames: title becomes productId, section becomes rank and width becomes
     * count. The target and view type stay null when the source has none.
     */
    private fun ServiceBox.toServiceBox(): ProductTile = ProductTile(
        productId = title,
        rank = section,
        count = width,
        image = image,
        target = targetEntity?.let { targetEntity ->
            TargetEntity(
                type = targetEntity.type,
                legacyLinkId = targetEntity.legacyLinkId,
                objectId = targetEntity.objectId,
                name = targetEntity.name,
                status = targetEntity.status,
                additionalInfo = targetEntity.additionalInfo
            )
        },
        viewType = productViewType?.let { productViewType ->
            ProductViewTypeMapper.map(productViewType)
        }
    )

    fun refreshIfLocationChanged() {
        if (isLocationChanged()) {
            loadServiceBoxes()
        }
    }

    fun getServiceBoxes(): LiveData<Result2<List<ProductTile>>> = serviceBoxes
}
