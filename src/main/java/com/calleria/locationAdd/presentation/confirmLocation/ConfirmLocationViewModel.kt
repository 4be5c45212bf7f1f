/*
 * Holds the in-progress address form for the confirm-location screen, checks it, and adds, edits,
 * loads or deletes addresses through the repository facade, posting each outcome as Result2 values
 * into LiveData. Screen setters write input into one LocationBooking whose locationForm is swapped
 * by setLocationType. Setters meant for another form type do nothing because of their safe casts.
 * validateAddress is the only path to saving: it posts the error list and, only when that list is
 * empty, chooses add or replace from addressId. Each coroutine carries its own exception handler,
 * which turns a thrown exception into a Failure on the matching LiveData.
 */
package com.calleria.locationAdd.presentation.confirmLocation

import app.address.AddressDetail
import app.address.model.AddressDetails
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.featureflags3.AddressFormsPhoneNumberLengthRange
import app.featureflags3.ToggleState
import app.result2.Result2
import com.calleria.locationAdd.domain.model.ConfirmResult
import com.calleria.locationAdd.domain.model.LocationBooking
import com.calleria.locationAdd.domain.model.LocationTypeForm.ApartmentForm
import com.calleria.locationAdd.domain.model.LocationTypeForm.HouseForm
import com.calleria.locationAdd.domain.model.LocationTypeForm.OfficeForm
import com.calleria.locationAdd.domain.model.LocationTypeForm.OtherForm
import com.calleria.locationAdd.domain.model.WhereShouldBring
import com.calleria.store.UserStore
import com.calleria.utils.LazyUtils
import com.calleria.utils.model.LatitudeLongitude
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import data.repo.RepositoryFacade
import domain.entity.AddressDetailLabel
import domain.entity.LocationType
import domain.entity.PreferredContactMethod
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import analytics.events8.AddressAnalyticsEvent
import analytics.events8.LocationAnalyticsEvent

/**
 * addAddressUseCase serves all four repository calls here: findById, add, replace and exists.
 */
class ConfirmLocationViewModel(
    private val addAddressUseCase: RepositoryFacade,
    private val userStore: UserStore,
    private val featureManager: FeatureManager,
    private val analyticsSender: AnalyticsSender,
    private val geofencingUseCase: GeofencingUseCase,
) : BaseViewModel() {

    /**
     * Null or non-positive means a new address: submitAddress picks add or edit from it, and
     * buildAddressRequest sends 0 when it is null.
     */
    private var addressId: Int? = null
    /**
     * The nested exception handlers write into these MutableLiveData directly, and screens read
     * them through the getters below.
     */
    internal val deleteAddressResult = MutableLiveData<Result2<Boolean>>()
    internal val saveAddressResult = MutableLiveData<Result2<AddressDetails>>()
    /**
     * Starts as HOUSE to match the HouseForm that addressForm is created with, and setLocationType
     * keeps the two in step.
     */
    internal val locationType = MutableLiveData(LocationType.HOUSE)
    internal val validationErrors = MutableLiveData<List<ConfirmResult>>()
    internal val addressByIdResult = MutableLiveData<Result2<AddressDetails>>()
    /**
     * The lookup waits until getAddressFormsPhoneNumberConfig first reads .value; runBlocking then
     * blocks the calling thread until getFeature returns.
     */
    private val addressFormsPhoneNumberConfig =
        LazyUtils.lazyNone { runBlocking { featureManager.getFeature(AddressFormsPhoneNumberLengthRange::class.java) } }

    /**
     * One mutable form shared by every setter. Its locationForm is replaced rather than edited
     * when the type changes, so earlier type-specific input is dropped.
     */
    private val addressForm = LocationBooking(locationForm = HouseForm())

    /**
     * Copies the form into a request at call time. Coordinates become strings through
     * Double.toString, so 25.2 becomes "25.2". A null locationType falls back to HOUSE.
     */
    private fun buildAddressRequest(): AddressDetails = AddressDetails(
        id = addressId ?: 0,
        address = addressForm.address,
        locationType = locationType.value ?: LocationType.HOUSE,
        phone = addressForm.phoneNumber,
        customAddressName = addressForm.extraContact,
        latitude = addressForm.latitude.toString(),
        longitude = addressForm.longitude.toString(),
        notes = addressForm.otherInformation,
        preferredContactMethod = addressForm.preferredContactMethod,
        addressDetails = buildAddressDetails()
    )

    /**
     * Like the other type-specific setters, the safe cast makes this a no-op unless the current
     * form is an OfficeForm.
     */
    fun setOfficeFloorNumber(floorNumber: String) {
        (addressForm.locationForm as? OfficeForm)?.floorNumber = floorNumber
    }

    fun getSaveAddressResult(): LiveData<Result2<AddressDetails>> = saveAddressResult

    fun getAddressByIdResult(): LiveData<Result2<AddressDetails>> = addressByIdResult

    fun getDeleteAddressResult(): MutableLiveData<Result2<Boolean>> = deleteAddressResult

    fun getLocationType(): LiveData<LocationType> = locationType

    /**
     * Returns extraContact, the field setStreetAddress writes, and not phoneNumber.
     */
    fun getPhone(): String? = addressForm.extraContact

    fun getValidationErrors(): LiveData<List<ConfirmResult>> = validationErrors

    fun setCoordinates(latitude: Double, longitude: Double) {
        addressForm.latitude = latitude
        addressForm.longitude = longitude
    }

    fun setNameOrNumberOnDoor(nameOrNumberDoor: String) {
        (addressForm.locationForm as? HouseForm)?.doorNumber = nameOrNumberDoor
    }

    fun setOfficeNumber(officeNumber: String) {
        (addressForm.locationForm as? OfficeForm)?.officeNumber = officeNumber
    }

    /**
     * Stored as otherInformation and sent as the request's notes.
     */
    fun setDeliveryNote(text: String) {
        addressForm.otherInformation = text
    }

    /**
     * validateAddress checks only its minimum length before it is sent as phone.
     */
    fun setPhone(phone: String) {
        addressForm.phoneNumber = phone
    }

    fun setPreferredContactMethod(
        preferredContactMethod: PreferredContactMethod,
    ) {
        addressForm.preferredContactMethod = preferredContactMethod
    }

    /**
     * A non-null id is stored and also starts loading that address. Null clears the id, so the
     * next save is an add.
     */
    fun setAddressId(addressId: Int?) {
        this.addressId = addressId
        addressId?.let {
            getAddressById(addressId = it)
        }
    }

    /**
     * Runs when the findById coroutine throws, posting Failure with the exception message, which
     * may be null.
     */
    class GetAddressExceptionHandler(private val model: ConfirmLocationViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.addressByIdResult.value = Result2.Failure(exception.message)
        }
    }

    /**
     * Posts delete failures that come from a thrown exception rather than a false result.
     */
    class DeleteAddressExceptionHandler(private val model: ConfirmLocationViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.deleteAddressResult.value = Result2.Failure(exception.message)
        }
    }

    /**
     * Covers exceptions from replace, so saveAddressResult never stays at Loading after a crash.
     */
    class EditAddressExceptionHandler(private val model: ConfirmLocationViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.saveAddressResult.value = Result2.Failure(exception.message)
        }
    }

    /**
     * Also catches exceptions thrown after add returns, such as from geofencing or analytics.
     */
    class AddAddressExceptionHandler(private val model: ConfirmLocationViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.saveAddressResult.value = Result2.Failure(exception.message)
        }
    }

    /**
     * Loading is posted before launch, so observers see it at once, and Success replaces it when
     * findById returns.
     */
    private fun getAddressById(addressId: Int) {
        addressByIdResult.value = Result2.Loading
        viewModelScope.launch(GetAddressExceptionHandler(this)) {
            addressByIdResult.value = Result2.Success(addAddressUseCase.findById(addressId))
        }
    }

    /**
     * Turns the current type-specific form into labelled detail rows in a fixed order. For
     * example, a HouseForm gives BUILDING_NUMBER and then NAME_OR_NUMBER_ON_DOOR. Empty strings
     * are still added here, because blanks are rejected in validateAddress.
     */
    private fun buildAddressDetails(): List<AddressDetail> {
        val addressDetails = mutableListOf<AddressDetail>()
        when (val form = addressForm.locationForm) {
            is ApartmentForm -> {
                addressDetails.add(AddressDetail(AddressDetailLabel.BUILDING_NAME, form.buildingName))
                addressDetails.add(AddressDetail(AddressDetailLabel.ENTRANCE_NUMBER, form.entranceNumber))
                addressDetails.add(AddressDetail(AddressDetailLabel.FLOOR, form.floor))
                addressDetails.add(AddressDetail(AddressDetailLabel.APARTMENT, form.apartmentOrRoom))
            }
            is HouseForm -> {
                addressDetails.add(AddressDetail(AddressDetailLabel.BUILDING_NUMBER, form.buildingNumber))
                addressDetails.add(AddressDetail(AddressDetailLabel.NAME_OR_NUMBER_ON_DOOR, form.doorNumber))
            }
            is OfficeForm -> {
                // The outcome of this check is not used
                if (form.buildingName.isNotEmpty() &&
                    form.floorNumber.isNotEmpty() &&
                    (form.whereShouldBring == WhereShouldBring.OFFICE) &&
                    form.officeNumber.isNotEmpty() || form.whereShouldBring == null
                ) {
                }
                addressDetails.add(
                    AddressDetail(
                        AddressDetailLabel.BUILDING_NAME,
                        form.buildingName
                    )
                )
                addressDetails.add(
                    AddressDetail(
                        AddressDetailLabel.FLOOR_NUMBER,
                        form.floorNumber
                    )
                )
                // The delivery-place row is added only once whereShouldBring has been chosen,
                // using its value string.
                form.whereShouldBring?.let {
                    addressDetails.add(
                        AddressDetail(
                            AddressDetailLabel.WHERE_SHOULD_WE_BRING_DELIVERY,
                            it.value
                        )
                    )
                }
                // OFFICE_NUMBER is sent only for OFFICE delivery, matching validateAddress, which
                // requires officeNumber only in that case.
                if (form.whereShouldBring == WhereShouldBring.OFFICE) {
                    addressDetails.add(AddressDetail(AddressDetailLabel.OFFICE_NUMBER, form.officeNumber))
                }
            }
            is OtherForm -> {
                addressDetails.add(AddressDetail(AddressDetailLabel.ADDRESS_DETAILS, form.addressDetail))
            }
        }
        return addressDetails
    }

    private fun getAddressFormsPhoneNumberConfig() = addressFormsPhoneNumberConfig.value

    private fun trackAddressSaved(addressRequest: AddressDetails) {
        val locationEvent = LocationAnalyticsEvent(
            latitude = addressRequest.latitude.toDouble(),
            longitude = addressRequest.longitude.toDouble(),
            address = addressRequest.address.orEmpty(),
            zoneName = userStore.zoneName.orEmpty()
        )
        analyticsSender.track(locationEvent)

        val addressAnalyticsEvent = AddressAnalyticsEvent(
            address = addressRequest.address.orEmpty(),
            addressName = addressRequest.locationType.name,
            flatNumber = "",
            phoneNumber = addressRequest.phone.orEmpty(),
            receiverName = userStore.profileInfo?.name.orEmpty(),
            streetNumber = ""
        )
        analyticsSender.track(addressAnalyticsEvent)
    }

    /**
     * Loading is posted before the coroutine starts. The request is built inside it, so it
     * reflects the form as it is when the coroutine runs.
     */
    private fun addAddress() {
        saveAddressResult.value = Result2.Loading
        viewModelScope.launch(AddAddressExceptionHandler(this)) {
            val addressRequest = buildAddressRequest()
            val address = addAddressUseCase.add(addressRequest)

            // A null from add counts as a failure with no message and skips geofencing and
            // analytics.
            if (address == null) {
                saveAddressResult.value = Result2.Failure()
                return@launch
            }

            // Reads the ToggleState feature with runBlocking inside the coroutine, which blocks
            // that thread until the lookup returns.
            val geofencingFeatureToggle = runBlocking { featureManager.getFeature(ToggleState::class.java) }
            if (geofencingFeatureToggle.isEnabled) {
                val lat = address.latitude.toDoubleOrNull()
                val lng = address.longitude.toDoubleOrNull()
                // Zone detection runs only when both returned coordinates parse. Otherwise it is
                // skipped without failing the save.
                if (lat != null && lng != null) {
                    geofencingUseCase.detectGeoZone(LatitudeLongitude(lat, lng))
                }
            }

            trackAddressSaved(address)

            // Success is posted last, after geofencing and both analytics events.
            saveAddressResult.value = Result2.Success(address)
        }
    }

    /**
     * Ids of 0 or below, including the 0 that buildAddressRequest sends for null, count as new.
     * For example, addressId 12 goes to editAddress, while null or 0 goes to addAddress.
     */
    private fun submitAddress() {
        val currentAddressId = addressId
        if (currentAddressId == null || currentAddressId <= 0) {
            addAddress()
        } else {
            editAddress()
        }
    }

    /**
     * Unlike addAddress, a successful replace runs no geofencing and no analytics.
     */
    private fun editAddress() {
        saveAddressResult.value = Result2.Loading
        viewModelScope.launch(EditAddressExceptionHandler(this)) {
            val addressRequest = buildAddressRequest()
            val address = addAddressUseCase.replace(addressRequest)

            if (address != null) {
                saveAddressResult.value = Result2.Success(address)
            } else {
                saveAddressResult.value = Result2.Failure()
            }
        }
    }

    /**
     * Collects one ConfirmResult per failed check in a fixed order: phone length, extraContact,
     * then the checks for the current form type. The list is always posted, even when empty, so
     * stale errors get cleared. For example, a phone of "12345" against a minLength of 8 adds
     * Done, and nothing is submitted.
     */
    fun validateAddress() {
        val errors = mutableListOf<ConfirmResult>()
        if (addressForm.phoneNumber.length < getAddressFormsPhoneNumberConfig().minLength) {
            errors.add(ConfirmResult.Done)
        }
        // A null extraContact counts as empty.
        if ((addressForm.extraContact ?: "").isEmpty()) {
            errors.add(ConfirmResult.Ready)
        }
        when (val form = addressForm.locationForm) {
            is ApartmentForm -> {
                if (form.floor.isEmpty()) {
                    errors.add(ConfirmResult.Failed.Validation)
                }
                if (form.buildingName.isEmpty()) {
                    errors.add(ConfirmResult.Failed.Timeout)
                }
                if (form.entranceNumber.isEmpty()) {
                    errors.add(ConfirmResult.Failed.Unknown)
                }
                if (form.apartmentOrRoom.isEmpty()) {
                    errors.add(ConfirmResult.Failed.NetworkError)
                }
            }
            is HouseForm -> {
                if (form.buildingNumber.isEmpty()) {
                    errors.add(ConfirmResult.Cancelled.ByUser)
                }
                if (form.doorNumber.isEmpty()) {
                    errors.add(ConfirmResult.Cancelled.BySystem)
                }
            }
            is OfficeForm -> {
                if (form.buildingName.isEmpty()) {
                    errors.add(ConfirmResult.Retry.Once)
                }
                if (form.floorNumber.isEmpty()) {
                    errors.add(ConfirmResult.Retry.Twice)
                }
                // officeNumber is required only for OFFICE delivery. With whereShouldBring null or
                // another value, it may stay blank.
                if (form.officeNumber.isEmpty() &&
                    (form.whereShouldBring == WhereShouldBring.OFFICE)
                ) {
                    errors.add(ConfirmResult.Retry.Infinite)
                }
            }

            is OtherForm -> {
                if (form.addressDetail.isEmpty()) {
                    errors.add(ConfirmResult.Skipped.Silent)
                }
            }
        }
        validationErrors.value = errors
        if (errors.isEmpty()) {
            submitAddress()
        }
    }

    fun setWhereShouldBring(whereShouldBring: WhereShouldBring) {
        (addressForm.locationForm as? OfficeForm)?.whereShouldBring = whereShouldBring
    }

    /**
     * The landmark text becomes the request's address field.
     */
    fun setLandmark(text: String) {
        addressForm.address = text
    }

    fun setAddressDetail(addressDetail: String) {
        (addressForm.locationForm as? OtherForm)?.addressDetail = addressDetail
    }

    /**
     * Updates the observable type and swaps in a fresh, empty form of the matching kind. The when
     * has no else, so a new LocationType value needs a branch here.
     */
    fun setLocationType(addressLabelV1: LocationType) {
        locationType.value = addressLabelV1
        addressForm.locationForm = when (addressLabelV1) {
            LocationType.APARTMENT_HOTEL -> ApartmentForm()
            LocationType.HOUSE -> HouseForm()
            LocationType.OFFICE -> OfficeForm()
            LocationType.OTHERS -> OtherForm()
        }
    }

    fun setApartment(apartment: String) {
        (addressForm.locationForm as? ApartmentForm)?.apartmentOrRoom = apartment
    }

    /**
     * Only apartment and office forms have a building name. For other types the value is dropped.
     */
    fun setBuildingName(buildingName: String) {
        when (val form = addressForm.locationForm) {
            is ApartmentForm -> {
                form.buildingName = buildingName
            }

            is OfficeForm -> {
                form.buildingName = buildingName
            }

            else -> {}
        }
    }

    fun setBuildingNumber(buildingNumber: String) {
        (addressForm.locationForm as? HouseForm)?.buildingNumber = buildingNumber
    }

    /**
     * Stored in extraContact, which validateAddress requires to be non-empty and the request sends
     * as customAddressName.
     */
    fun setStreetAddress(streetAddress: String?) {
        addressForm.extraContact = streetAddress
    }

    /**
     * Unlike the save and load paths, this posts Loading inside the coroutine. The Boolean from
     * exists decides between Success(true) and a Failure with no message.
     */
    fun deleteAddress(addressId: Int) {
        viewModelScope.launch(DeleteAddressExceptionHandler(this)) {
            deleteAddressResult.value = Result2.Loading
            val isDeleted = addAddressUseCase.exists(addressId)
            deleteAddressResult.value = if (isDeleted) {
                Result2.Success(true)
            } else {
                Result2.Failure()
            }
        }
    }

    fun setEntranceNumber(entranceNumber: String) {
        (addressForm.locationForm as? ApartmentForm)?.entranceNumber = entranceNumber
    }

    /**
     * Ignored unless the current form is an ApartmentForm, where validateAddress requires the
     * floor to be non-empty.
     */
    fun setFloor(floor: String) {
        (addressForm.locationForm as? ApartmentForm)?.floor = floor
    }
}
