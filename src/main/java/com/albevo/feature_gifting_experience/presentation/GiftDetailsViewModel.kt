/*
 * Drives the gift-details bottom sheet. init either fetches the stored gift cart or starts a fresh
 * form from the user's delivery address, and the result lands in a single StateFlow that holds a
 * loading, success or error state. User edits arrive through handleIntent as ScreenEvents and are
 * copied into the current SuccessState, while navigation requests go out through the delegated
 * NavigationEventBus. Confirming runs the form reducer, saves the gift as CheckoutDetails through
 * the cart facade, sends an analytics event and navigates on. init must run first, because later
 * calls read the lateinit screenInput and most edit handlers assume a SuccessState.
 */
package com.albevo.feature_gifting_experience.presentation

import logging.ErrorLogger
import app.cart.CheckoutDetails
import app.analytics.gift.GiftDetailsSubmittedEvent
import app.checkout.recipient.NavigationEvent
import app.checkout.recipient.NavigationEvent.GoBack
import app.checkout.recipient.NavigationEvent.OpenSelectAddress
import app.checkout.recipient.NavigationEvent.OpenSelectAddressWish
import app.checkout.recipient.NavigationEvent.OpenSelectsContact
import app.checkout.recipient.ScreenEvent
import app.checkout.recipient.ScreenEvent.CloseScreen
import app.checkout.recipient.ScreenEvent.KeepSenderAsSecret
import app.checkout.recipient.ScreenEvent.MessageChanged
import app.checkout.recipient.ScreenEvent.NameChanged
import app.checkout.recipient.ScreenEvent.SenderNameChanged
import app.checkout.recipient.ScreenState
import app.checkout.recipient.ScreenState.ErrorState
import app.checkout.recipient.ScreenState.LoadingState
import app.checkout.recipient.ScreenState.SuccessState
import app.checkout.recipient.ValidationResult.InvalidResult
import app.checkout.recipient.ValidationResult.ValidResult
import app.form.AddressDetailMapper
import app.form.PhoneFormStateReducer
import app.form.PhoneInputValidator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.calleria.utils.navigation.emitNavigationSuspend
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature_gifting_experience_contract.GiftScreenInput
import com.albevo.uicompose.widgets.phonenumber.PhoneNumberComponentState
import domain.entity.PreferredContactMethod
import domain.usecase.DeliveryLocationUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GiftDetailsViewModel(
    private val userStore: UserStore,
    private val giftUseCase: CartFacade,
    private val deliveryLocationUseCase: DeliveryLocationUseCase,
    private val addressDetailMapper: AddressDetailMapper,
    private val stateValidator: PhoneFormStateReducer,
    private val contactNumberMapper: PhoneInputValidator,
    private val analyticsSender: AnalyticsSender
) : ViewModel(), NavigationEvents<NavigationEvent> by NavigationEventBus() {

    /**
     * Set only by init; reading it earlier, for example from generateCheckoutDetails or
     * sendGiftAnalytics, throws UninitializedPropertyAccessException.
     */
    private lateinit var screenInput: GiftScreenInput
    private val _state = MutableStateFlow<ScreenState>(LoadingState)
    val stateFlow: StateFlow<ScreenState> = _state.asStateFlow()

    /**
     * Holds the last form handed to saveGift, so Retry can resubmit it after an ErrorState.
     */
    private var lastSuccessState: SuccessState? = null
    /**
     * Becomes true as soon as fetchCartItem returns, even if loading the saved addresses then
     * fails; CloseScreen uses it to choose where to navigate.
     */
    private var gotGiftDetails: Boolean = false
    /**
     * Holds the result of the latest refreshAddress comparison, which isAddressChanged exposes.
     */
    private var addressChanged = false
    /**
     * Holds the delivery address captured in init, which refreshAddress compares against.
     */
    private var latestAddress: Address? = null


    /**
     * Unchecked cast: it works only while the screen shows a SuccessState and throws
     * ClassCastException otherwise.
     */
    private val currentState: SuccessState
        get() = _state.value as SuccessState

    /**
     * Packs the form into the cart's address-shaped record: the message goes into street, the
     * sender name into building and the secret flag into isDefault. mapToSuccessState reads the
     * same fields back, so the two mappings must change together.
     */
    private fun generateCheckoutDetails(state: SuccessState): CheckoutDetails {
        return state.let {
            val addressLabel = it.receiverAddressState.resolveLabel()
            val addressDetails = addressDetailMapper.buildDetailLabels(
                it.receiverAddressState,
                addressLabel
            )

            // cityId stores the ordinal of the label from resolveLabel, so reordering that enum
            // changes the stored value. If neither the address's contact method nor the phone-call
            // type parses as an Int, addressType becomes 0.
            CheckoutDetails(
                areaId = screenInput.storeId,
                customerName = it.receiverNameState.name,
                customerPhone = it.receiverPhoneNumberState.phoneNumber,
                street = it.specialMessageState.message,
                building = it.senderNameState.senderName,
                isDefault = it.senderNameState.isSecret,
                instructions = it.receiverAddressState.address,
                latitude = it.receiverAddressState.location.latitude,
                longitude = it.receiverAddressState.location.longitude,
                cityId = addressLabel.ordinal,
                // Falls back to a phone call when the address has no usable contact method
                addressType = it.receiverAddressState.preferredContactMethod?.toIntOrNull()
                    ?: PreferredContactMethod.PHONE_CALL.type.toIntOrNull() ?: 0,
                addressDetails = addressDetails,
                deliveryTime = it.receiverAddressState.id,
                estimatedMinutes = it.receiverAddressState.id
            )
        }
    }


    /**
     * Requires a SuccessState, since requireNotNull throws IllegalArgumentException otherwise, and
     * replaces it with whatever the phone validator returns for the picked number and name.
     */
    fun updateContact(
        number: String,
        name: String,
    ) {
        val currentValue = requireNotNull(_state.value as? SuccessState)
        _state.value = contactNumberMapper.validatePhoneNumber(number, name, currentValue)
    }


    /**
     * Shows loading, then fetches the cart entry and the saved addresses in sequence. Any
     * exception, including a missing address match in mapToSuccessState, ends in ErrorState
     * through exceptionHandler.
     */
    private fun fetchGiftDetails(count: Int) {
        _state.update { LoadingState }
        viewModelScope.launch(exceptionHandler) {
            val checkOut = giftUseCase.fetchCartItem(count)
            gotGiftDetails = true
            val savedAddresses = deliveryLocationUseCase.getSavedAddresses()
            _state.update { mapToSuccessState(checkOut, savedAddresses) }
        }
    }

    /**
     * Records the state before launching, so Retry has something to resubmit even if the save
     * throws.
     */
    private fun saveGift(state: SuccessState) {
        lastSuccessState = state

        viewModelScope.launch(exceptionHandler) {
            _state.update { LoadingState }
            val response = giftUseCase.saveCart(generateCheckoutDetails(state))
            // On success the state stays LoadingState while analytics is sent and navigation to
            // the wish screen is emitted; a false response shows the error state.
            if (response) {
                sendGiftAnalytics(state)
                emitNavigationSuspend(
                    OpenSelectAddressWish(
                        to = state.receiverNameState.name,
                        wish = state.specialMessageState.message,
                    )
                )
            } else {
                _state.update { ErrorState }
            }
        }
    }


    /**
     * Called only after a successful save; it combines merchant fields from screenInput with the
     * submitted recipient, message and anonymity values.
     */
    private fun sendGiftAnalytics(state: SuccessState) {
        analyticsSender.send(
            GiftDetailsSubmittedEvent(
                merchantId = screenInput.merchantCode,
                merchantName = screenInput.merchantName,
                brandId = screenInput.brandId,
                recipientName = state.receiverNameState.name,
                recipientPhone = state.receiverPhoneNumberState.phoneNumber,
                message = state.specialMessageState.message,
                anonymousSender = state.senderNameState.isSecret
            )
        )
    }


    /**
     * Nullable response fields default to empty strings and false, so a partly filled cart still
     * yields an editable form.
     */
    private fun mapToSuccessState(
        response: CheckoutDetails,
        savedAddresses: List<Address>,
    ) = SuccessState(
        receiverPhoneNumberState = PhoneNumberComponentState(response.customerPhone ?: ""),
        receiverNameState = SuccessState.ReceiverNameState(response.customerName ?: ""),
        senderNameState = SuccessState.SenderNameState(
            isSecret = response.isDefault ?: false,
            senderName = response.building ?: ""
        ),
        // The gift's address must be one of the saved addresses at the same coordinates
        receiverAddressState = requireNotNull(savedAddresses.find {
            // Missing coordinates are compared as 0.0. If no saved address matches, requireNotNull
            // throws, and the launching coroutine's handler turns that into ErrorState.
            it.location == LatitudeLongitude(
                latitude = response.latitude ?: 0.0,
                longitude = response.longitude
                    ?: 0.0
            )
        }),
        specialMessageState = SuccessState.SpecialMessageState(message = response.street ?: "")
    )

    /**
     * Each branch either rewrites the SuccessState or emits a navigation event. The field-edit
     * branches cast without checking, so they throw if an event arrives while the screen is
     * loading or showing an error.
     */
    fun handleIntent(intent: ScreenEvent) {
        when (intent) {
            CloseScreen -> {
                val currentValue = _state.value
                // When fetched details are shown, closing goes forward to the wish screen with the
                // current name and message instead of going back.
                if (gotGiftDetails && currentValue is SuccessState) emitNavigation(
                    OpenSelectAddressWish(
                        to = currentValue.receiverNameState.name, wish =
                        currentValue.specialMessageState.message
                    )
                )
                else
                    emitNavigation(GoBack)
            }

            is NameChanged -> {
                _state.update {
                    (it as SuccessState).copy(
                        receiverNameState = SuccessState.ReceiverNameState(intent.name)
                    )
                }
            }

            is MessageChanged -> {
                _state.update {
                    (it as SuccessState).copy(
                        specialMessageState = SuccessState.SpecialMessageState(
                            intent.message,
                        )
                    )
                }
            }

            is SenderNameChanged -> {

                // Builds SenderNameState from senderName alone, so the previous isSecret value is
                // not carried over; KeepSenderAsSecret, by contrast, copies the existing state.
                _state.update {
                    (it as SuccessState).copy(
                        senderNameState = SuccessState.SenderNameState(
                            senderName = intent.senderName,
                        )
                    )
                }

            }

            is KeepSenderAsSecret -> {
                _state.update {
                    val successState = it as SuccessState
                    successState.copy(
                        senderNameState = successState.senderNameState.copy(
                            isSecret = intent.isChecked
                        )
                    )
                }
            }

            is ScreenEvent.PhoneNumberChanged ->
                _state.update {
                    (it as SuccessState).copy(
                        receiverPhoneNumberState = PhoneNumberComponentState(intent.number.filter { it.isDigit() })
                    )
                }


            ScreenEvent.OnAddressClicked -> {
                emitNavigation(
                    OpenSelectAddress
                )
            }

            // The reducer checks the whole form: an InvalidResult replaces the state with one that
            // carries field errors, and a ValidResult submits the current state.
            ScreenEvent.OnConfirmClicked -> stateValidator.reduce(
                currentState
            ).run {
                when (this) {
                    is InvalidResult -> {
                        _state.value = this.stateWithErrors
                    }
                    ValidResult -> saveGift(currentState)
                }
            }

            ScreenEvent.SelectContact -> emitNavigation(OpenSelectsContact)

            // Does nothing when no submission has been made yet.
            ScreenEvent.Retry -> {
                val check = lastSuccessState ?: return
                saveGift(check)

            }

        }
    }

    fun isAddressChanged() = addressChanged
    /**
     * When isRequired is set, the gift is fetched by passing storeId. Otherwise a new SuccessState
     * is built from the delivery address alone, and if there is no address the screen stays in
     * LoadingState.
     */
    fun init(screenInput: GiftScreenInput) {
        this.screenInput=screenInput
        latestAddress = userStore.deliveryAddress
        if (screenInput.isRequired)
            fetchGiftDetails(screenInput.storeId)
        else {

            val address = userStore.deliveryAddress
            if (address != null)
                _state.value = SuccessState(
                    receiverAddressState = address
                )
        }
    }

    /**
     * Applies the current delivery address to the form only while a SuccessState is shown. It
     * always recomputes addressChanged against the address captured in init, using equals.
     */
    fun refreshAddress() {
        val address = userStore.deliveryAddress
        val state = _state.value
        if (state is SuccessState && address != null) {
            _state.value = state.copy(
                receiverAddressState = address
            )
        }
        addressChanged = address != latestAddress
    }


    // Logs the failure and switches the screen to the error state
    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            ErrorLogger.logError(throwable)
            // update replaces whatever state is current, so a failure overrides the LoadingState
            // set by fetchGiftDetails or saveGift.
            _state.update { ErrorState }

        }


}
