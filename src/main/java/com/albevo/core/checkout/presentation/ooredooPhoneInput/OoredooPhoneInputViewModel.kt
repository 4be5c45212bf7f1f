/*
 * View model for the Ooredoo phone input screen. It reads a launcher from saved state, then uses
 * it with the user store to pick the initial MerchantProduct. User actions come in through
 * AdditionalMapper. A phone change is written to the user store, and navigation events go out
 * through a private event bus.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput

import androidx.lifecycle.SavedStateHandle
import com.calleria.store.UserStore
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.base.viewmodel.BaseViewModel

class OoredooPhoneInputViewModel(
    savedStateHandle: SavedStateHandle,
    private val userStore: UserStore,
) : BaseViewModel(), AdditionalMapper, NavigationEvents<InputOoredooPhoneEvent> {

    private val eventBus = NavigationEventBus<InputOoredooPhoneEvent>()

    /**
     * The delegate reads the saved state on every access and keeps no cached value, so a missing
     * key throws when the launcher is first read in init.
     */
    private val launcher: OoredooPhoneInputLauncher by SavedStateArgumentDelegate(
        savedStateHandle = savedStateHandle,
        key = "ooredoo_phone_input_launcher",
    )
    private val mutableState: MutableStateFlow<MerchantProduct>

    override val state: MutableStateFlow<MerchantProduct>

    init {
        // An editable launcher gives a form that notes whether a phone is stored yet. Otherwise
        // the screen shows the Ooredoo phone, or the account phone, or an empty string if both are
        // null.
        val state = if (launcher.isEditable) {
            val isPhoneEmpty = userStore.ooredooPhone.isNullOrEmpty()
            MerchantProduct.Ready(isPhoneEmpty = isPhoneEmpty, isFromCheckout = launcher.isFromCheckout)
        } else {
            MerchantProduct.Phone(userStore.ooredooPhone ?: userStore.phone ?: "")
        }
        mutableState = MutableStateFlow(state)
        // state and mutableState point to the same flow, so the screen sees any value written to
        // mutableState.
        this.state = mutableState
    }

    override fun onChange() = emitNavigation(InputOoredooPhoneEvent.OnChangeEvent)

    override fun onBack() = emitNavigation(InputOoredooPhoneEvent.OnBackEvent)

    override fun onPhoneNumberChanged(phoneNumber: String) {
        // The empty check runs before the overwrite, so OnSaveEvent(true) means no Ooredoo phone
        // was stored before this save.
        val isEmpty = userStore.ooredooPhone.isNullOrEmpty()
        userStore.ooredooPhone = phoneNumber
        emitNavigation(InputOoredooPhoneEvent.OnSaveEvent(isEmpty))
    }

    override val eventFlow: Flow<InputOoredooPhoneEvent>
        get() = eventBus.eventFlow

    override suspend fun emit(event: InputOoredooPhoneEvent) = eventBus.emit(event)

    // Reads a required argument from the saved state, failing when it is absent.
    private class SavedStateArgumentDelegate(
        private val savedStateHandle: SavedStateHandle,
        private val key: String,
    ) : ReadOnlyProperty<Any, OoredooPhoneInputLauncher> {
        override fun getValue(thisRef: Any, property: KProperty<*>): OoredooPhoneInputLauncher{
            return savedStateHandle.get<OoredooPhoneInputLauncher>(key) ?: throw IllegalArgumentException("argument with key $key is empty")
        }
    }

    companion object
}
