/*
 * Holds the login screen's state: the chosen country, the typed phone and its error as StateFlows,
 * and the results of phone login, Google login and the nearest-address lookup as LiveData. When
 * the international sign-up feature is on, it fills the country once at creation, from the
 * provider or a built-in Qatar entry. A country the user picks wins over that load, and picking
 * one clears the phone. validatePhone checks the phone against the country's regex and sets
 * phoneError. Login calls run in viewModelScope and post Loading, then Success. Google login also
 * keeps the saved addresses that findNearestAddress later searches.
 */
package com.calleria.login.presentation.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.auth.model2.LoginWithPhoneResult
import app.auth.model2.TokenLoginForm
import app.base.viewmodel.BaseViewModel
import app.featureflags3.InternationalSignUpState
import resources.DrawableRes
import resources.StringRes
import app.result2.Result2
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.ui.ResourceHolder
import com.calleria.utils.lazyNone
import com.albevo.feature_country_contract.CountryItem
import com.albevo.featuretoggle.FeatureManager
import country.CountryProvider
import domain.usecase.DeliveryLocationUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import location.LocationRepository

class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    private val loginUseCase: LoginUseCase,
    private val locationRepository: LocationRepository,
    private val deliveryLocationUseCase: DeliveryLocationUseCase,
    private val userStore: UserStore,
    private val featureManager: FeatureManager,
    private val countryItemUseCase: CountryProvider
) : BaseViewModel() {

    /**
     * Null when the navigation arguments carry no params under KEY_ARGS_PARAMS.
     */
    private val loginParams by lazyNone {
        savedStateHandle.get<LoginNavigationParams>(KEY_ARGS_PARAMS)
    }

    /**
     * True only when params exist and isPhoneVerify is true, so missing params mean a normal
     * login.
     */
    private val quickLogin by lazyNone {
        loginParams?.isPhoneVerify == true
    }

    /**
     * The first read runs the feature lookup inside runBlocking, so it blocks the reading thread
     * until getFeature returns. Because init reads it, that happens while the ViewModel is being
     * built.
     */
    val isInternationSignUpEnabled by lazyNone {
        runBlocking {
            val feature = featureManager.getFeature(InternationalSignUpState::class.java)
            feature.isEnabled
        }
    }

    private val authState = MutableLiveData<Result2<LoginWithPhoneResult>>()
    private val googleLoginState = MutableLiveData<Result2<LoginWithPhoneResult>>()
    private val nearestAddress = MutableLiveData<Address>()

    private val countryItem = MutableStateFlow<CountryItem?>(null)
    private val phone = MutableStateFlow("")
    private val phoneError = MutableStateFlow<ResourceHolder<CharSequence>?>(null)

    private var addresses: List<Address> = emptyList()
    private var countryJob: Job? = null

    init {
        loadQatarCountryItem()
    }

    private fun createQatarCountryItem() = CountryItem(
        id = "QA",
        name = "Qatar",
        nameEn = "Qatar",
        code = "+974",
        phoneRegex = "[2-7]\\d{7}|800\\d{4}(?:\\d{2})?|2\\d{6}",
        flagUrl = CountryItem.FlagImage.Res(DrawableRes.ic_flag_qatar),
        reCaptcha = true
    )


    /**
     * A quick login skips the provider, and a provider exception is caught, so both cases fall
     * back to the Qatar entry. The value is written only if countryItem is still null, so a
     * country chosen by selectCountry during the load is never overwritten.
     */
    private fun loadQatarCountryItem() {
        if (!isInternationSignUpEnabled) return
        countryJob?.cancel()
        countryJob = viewModelScope.launch(exceptionHandler) {
            val item = try {
                if (!isQuickLogin()) countryItemUseCase.getCountry() else null
            } catch (ignore: Exception) {
                null
            } ?: createQatarCountryItem()
            if (countryItem.value == null) {
                countryItem.value = item
            }
        }
    }

    fun getCountryItem() = countryItem

    fun isQuickLogin() = quickLogin

    /**
     * Returns true with no checks when the feature is off. A blank phone sets the empty-phone
     * error. A country without a regex returns false and sets no error. The regex must match the
     * whole untrimmed phone, so "55551234 " with a trailing space fails.
     */
    fun validatePhone(): Boolean {
        if (!isInternationSignUpEnabled) return true
        return when {
            phone.value.trim().isEmpty() -> {
                phoneError.value = ResourceHolder.StrRes(StringRes.error_empty_phone)
                false
            }

            countryItem.value?.phoneRegex == null -> false

            !Regex(countryItem.value!!.phoneRegex!!).matches(phone.value) -> {
                phoneError.value = ResourceHolder.StrRes(StringRes.error_invalid_phone)
                false
            }

            else -> {
                phoneError.value = null
                true
            }
        }
    }

    /**
     * Cancels the pending load so it cannot change the country after the user's choice. Clears the
     * phone because the old number was checked against the previous country's regex.
     */
    fun selectCountry(countryItem: CountryItem) {
        countryJob?.cancel()
        this.countryItem.value = countryItem
        setPhone("")
    }

    /**
     * Clears any shown error on each edit; the error returns only at the next validatePhone call.
     */
    fun setPhone(phone: String) {
        this.phone.value = phone
        this.phoneError.value = null
    }

    /**
     * A quick login uses submitLoginForm, otherwise signInWithForm. Failures go to the inherited
     * exceptionHandler.
     */
    fun sendLoginAuth(loginForm: LoginForm) {
        viewModelScope.launch(exceptionHandler) {
            authState.value = Result2.Loading
            authState.value = Result2.Success(
                if (!quickLogin) {
                    loginUseCase.signInWithForm(loginForm)
                } else {
                    loginUseCase.submitLoginForm(loginForm)
                }
            )
        }
    }

    /**
     * Differs from sendLoginAuth in using signUpWithForm and LoginExceptionHandler, which turns a
     * failure into a Failure posted to authState.
     */
    fun sendLoginAuthV1(loginForm: LoginForm) {
        viewModelScope.launch(LoginExceptionHandler(this)) {
            authState.value = Result2.Loading
            authState.value = Result2.Success(
                if (!quickLogin) {
                    loginUseCase.signUpWithForm(loginForm)
                } else {
                    loginUseCase.submitLoginForm(loginForm)
                }
            )
        }
    }

    /**
     * Turns a failure into Result2.Failure carrying the exception's localizedMessage, written to
     * the owning model's authState.
     */
    class LoginExceptionHandler(private val model: LoginViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.authState.value = Result2.Failure(exception.localizedMessage)
        }
    }

    /**
     * Searches the addresses loaded by getLoginWithGoogle, which stay empty until that succeeds.
     * The found address is saved as the store's delivery address and then posted.
     */
    fun findNearestAddress(currentLocationName: String) = viewModelScope.launch(exceptionHandler) {
        val address =
            locationRepository.getNearestLocation(currentLocationName, addresses = addresses)
        userStore.deliveryAddress = address
        nearestAddress.value = address
    }

    class GoogleLoginExceptionHandler(private val model: LoginViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.googleLoginState.value = Result2.Failure(exception.localizedMessage)
        }
    }

    fun getGoogleLoginState(): LiveData<Result2<LoginWithPhoneResult>> {
        return googleLoginState
    }

    /**
     * Returns the mutable type, so callers can also write authState.
     */
    fun getAuthState(): MutableLiveData<Result2<LoginWithPhoneResult>> {
        return authState
    }

    /**
     * A login failure reaches GoogleLoginExceptionHandler, but a failure to load saved addresses
     * only leaves an empty list. Addresses are set before Success is posted, so an observer
     * reacting to Success sees them.
     */
    fun getLoginWithGoogle(tokenLoginForm: TokenLoginForm) =
        viewModelScope.launch(GoogleLoginExceptionHandler(this)) {
            googleLoginState.value = Result2.Loading
            val result = loginUseCase.getLoginWithGoogle(tokenLoginForm)
            addresses = try {
                deliveryLocationUseCase.getSavedAddresses()
            } catch (ignore: Exception) {
                emptyList()
            }
            googleLoginState.value = Result2.Success(result)
        }

    fun getPhoneError() = phoneError

    fun getPhone() = phone

    fun getNearestAddress(): LiveData<Address> = nearestAddress

    companion object {
        private const val KEY_ARGS_PARAMS = "args_params"
    }
}
