/*
 * Drives the code-entry step of phone login and phone verification. Codes passed to sendVerify go
 * through a shared flow debounced at 500 ms and are then checked by one of two LoginUseCase calls,
 * picked by the isPhoneVerify flag of the navigation params. The saved addresses are reloaded
 * after each check and then used by the nearest-address lookups. Results reach the screen through
 * LiveData fields set to Loading and then Success, while reverse geocoding reports through a
 * shared flow.
 */
package com.calleria.login.presentation.enterCode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.model2.EnterCodeForm
import app.auth.model2.LoginWithPhoneResult
import app.base.viewmodel.BaseViewModel
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import com.albevo.analytics.AnalyticsSender
import domain.usecase.DeliveryLocationUseCase
import analytics.events6.PhoneNumberUpdatedEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import location.LocationRepository
import app.injection.ShopFacade
import com.calleria.utils.model.Resource as Result
import ui.argument

class EnterCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val loginUseCase: LoginUseCase,
    private val locationRepository: LocationRepository,
    private val deliveryLocationUseCase: DeliveryLocationUseCase,
    private val mapUseCase: ShopFacade,
    private val analyticsSender: AnalyticsSender,
) : BaseViewModel() {

    /**
     * Both arguments are read from the saved state under fixed keys, and later read by the verify
     * and login paths.
     */
    private val params by savedStateHandle.argument<LoginNavigationParams>("args_params")
    private val loginForm by savedStateHandle.argument<LoginForm>("args_login_form")

    val phoneVerifyResult = MutableLiveData<Result<LoginWithPhoneResult>>()
    val timerSeconds = MutableLiveData<Int>()
    val nearestAddress = MutableLiveData<Address>()
    val loginAuthResult = MutableLiveData<Result<LoginWithPhoneResult>>()

    /**
     * This list is empty until the first verification finishes, so before that hasNoSavedAddresses
     * is true and the nearest lookups search an empty list.
     */
    private var savedAddresses: List<Address> = emptyList()

    private val _locationNameFlow = MutableSharedFlow<Result<String>>()
    val locationNameFlow: SharedFlow<Result<String>> = _locationNameFlow

    /**
     * Has no replay, so only forms emitted while the collector started in init is active get
     * verified.
     */
    private val formFlow = MutableSharedFlow<EnterCodeForm>()

    init {
        viewModelScope.launch(exceptionHandler) {
            observeFormWithDebounce()
        }
    }

    /**
     * Verifies each submitted form, debounced by 500 ms.
     */
    private suspend fun observeFormWithDebounce() {
        // Only the last form in a 500 ms quiet gap is verified. For example, forms sent at 0 ms
        // and 300 ms lead to one check, of the second form, at about 800 ms.
        formFlow.debounce(500).collect { form ->
            try {
                sendPhoneVerify(form)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the scope ends the collection instead
                // of being reported as a failure.
                throw e
            } catch (e: Exception) {
                // The failure is passed to the handler found in the context, and collect keeps
                // running for later forms.
                val context = currentCoroutineContext()
                context[CoroutineExceptionHandler]?.handleException(context, e)
            }
        }
    }

    private suspend fun loadSavedAddresses() {
        savedAddresses = try {
            deliveryLocationUseCase.getSavedAddresses()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Checks the code: in the phone verify flow the phone credential is verified
     * and a phone update event is sent, otherwise the common login check is used.
     */
    private suspend fun sendPhoneVerify(form: EnterCodeForm) {
        phoneVerifyResult.value = Result.Loading
        // This local value hides the LiveData field of the same name, which is why the assignment
        // below uses this.
        val phoneVerifyResult = if (!params.isPhoneVerify) {
            loginUseCase.getPhoneVerify(form)
        } else {
            loginUseCase.verifyPhoneCredential(form)
        }
        // Addresses load before Success is posted, so observers of the result already see the
        // updated address list.
        loadSavedAddresses()
        phoneVerifyResult.let {
            this.phoneVerifyResult.value = Result.Success(it)
        }
        if (params.isPhoneVerify) {
            // The event carries the country code joined directly to the phone number.
            analyticsSender.send(PhoneNumberUpdatedEvent(loginForm.countryCode + loginForm.phone))
        }
    }

    /**
     * Starts cycle to display timer in UI
     */
    fun restartTimer() {
        viewModelScope.launch(exceptionHandler) {
            // Counts 30, 29, down to 0 inclusive, which is 31 values, each shown for about one
            // second.
            for (i in 30.downTo(0)) {
                timerSeconds.value = i
                delay(1000)
            }
        }
    }

    fun hasNoSavedAddresses() =
        savedAddresses.isEmpty()

    /**
     * Sends the [LoginForm]; depending on flow chooses the [loginUseCase] function to call.
     * See more in [LoginUseCase.signInWithForm] and [LoginUseCase.submitLoginForm]
     */
    fun sendLoginAuth() {
        viewModelScope.launch(exceptionHandler) {
            loginAuthResult.value = Result.Loading
            loginUseCase.run {
                // The same flag as in sendPhoneVerify picks between the two login calls.
                val result = if (!params.isPhoneVerify) {
                    signInWithForm(loginForm)
                } else {
                    submitLoginForm(loginForm)
                }
                loginAuthResult.value = Result.Success(result)
            }

        }
    }

    /**
     * Queues the [EnterCodeForm] for debounced verification
     */
    fun sendVerify(form: EnterCodeForm) {
        viewModelScope.launch(exceptionHandler) {
            formFlow.emit(form)
        }
    }

    fun findNearestAddress(locationName: String?, currentLocation: String) {
        // The street lookup runs only when a name is given and differs from the current location.
        // A null name or an equal one falls back to the location lookup.
        if (locationName != null && locationName != currentLocation) {
            findNearestAddressByStreetName(locationName)
        } else {
            findNearestAddressByLocation(currentLocation)
        }
    }

    fun findNearestAddressByLocation(currentLocationName: String) = viewModelScope.launch {
        nearestAddress.value = locationRepository.getNearestLocation(
            currentLocationName,
            savedAddresses
        )
    }

    private fun findNearestAddressByStreetName(street: String) = viewModelScope.launch {
        nearestAddress.value = locationRepository.getNearestAddress(
            street,
            savedAddresses
        )
    }

    fun getAddressByLocation(latLng: LatitudeLongitude) {
        // Reports a failed lookup through the location name flow
        val errorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // handleException can't suspend, so the failure is emitted from a new coroutine.
                viewModelScope.launch {
                    _locationNameFlow.emit(Result.Failure(exception.localizedMessage))
                }
            }
        }
        viewModelScope.launch(errorHandler) {
            _locationNameFlow.emit(Result.Loading)
            val address = mapUseCase.locate(latLng.latitude, latLng.longitude)
            // An empty full address is shown as "..." instead of a blank name.
            _locationNameFlow.emit(Result.Success(address.fullAddress.ifEmpty { "..." }))
        }
    }

    companion object
}
