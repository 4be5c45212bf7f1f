package com.albevo.core.checkout.presentation.ooredooPhoneInput

/**
 * Navigation events the phone input view model emits for the screen to act on.
 */
sealed interface InputOoredooPhoneEvent {
    data object OnChangeEvent : InputOoredooPhoneEvent
    data class OnSaveEvent(val isFirstTime: Boolean) : InputOoredooPhoneEvent
    data object OnBackEvent : InputOoredooPhoneEvent
}
