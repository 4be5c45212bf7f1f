/*
 * Models each user action on the recipient screen as one sealed set, so a `when` over them can be
 * exhaustive.
 */
package app.checkout.recipient

sealed interface ScreenEvent {
    data object CloseScreen : ScreenEvent
    data object OnAddressClicked : ScreenEvent
    data class SenderNameChanged(val senderName: String) : ScreenEvent
    /**
     * Carries the new checked state, not a toggle instruction.
     */
    data class KeepSenderAsSecret(val isChecked: Boolean) : ScreenEvent
    data class NameChanged(val name: String) : ScreenEvent
    data class PhoneNumberChanged(val number: String) : ScreenEvent
    data class MessageChanged(val message: String) : ScreenEvent
    data object OnConfirmClicked : ScreenEvent
    data object Retry : ScreenEvent
    data object SelectContact : ScreenEvent
}
