/*
 * Turns a picked phone number and receiver name into recipient screen state. Non-digits are
 * stripped first. An unsupported length clears the number and sets NotSupportedNumber; a supported
 * number is stored as its 8-digit local part with no error.
 */
package app.form

import app.checkout.recipient.ScreenState
import com.albevo.uicompose.widgets.phonenumber.PhoneNumberComponentState

class PhoneInputValidator {

    fun validatePhoneNumber(
        number: String,
        name: String,
        currentState: ScreenState.SuccessState
    ): ScreenState.SuccessState {
        // Removes every non-digit, so "+974 5555 1234" becomes "97455551234".
        val cleanedNumber = number.replace("([^0-9])".toRegex(), "")
        // Accepts 8-digit local numbers or 11-digit numbers starting with 974
        if (cleanedNumber.length != 8 && (cleanedNumber.length != 11 || !cleanedNumber.startsWith(
                "974"
            ))
        ) {
            // On this path the name argument is ignored and receiverNameState keeps its current
            // value.
            return currentState.copy(
                receiverPhoneNumberState = currentState.receiverPhoneNumberState.copy(
                    error = PhoneNumberComponentState.PhoneNumberError.NotSupportedNumber,
                    phoneNumber = ""
                )
            )
        }
        val receiverPhoneNumberState: PhoneNumberComponentState =
            if (cleanedNumber.length == 8) {
                PhoneNumberComponentState(
                    cleanedNumber,
                    PhoneNumberComponentState.PhoneNumberError.None
                )
            } else {
                // Drops the leading 974, so "97455551234" is stored as "55551234".
                PhoneNumberComponentState(
                    cleanedNumber.substring(3),
                    PhoneNumberComponentState.PhoneNumberError.None
                )
            }
        return currentState.copy(
            receiverPhoneNumberState = receiverPhoneNumberState,
            receiverNameState = ScreenState.SuccessState.ReceiverNameState(
                name,
                error = ScreenState.SuccessState.ReceiverNameState.NameError.NoNameError
            )
        )
    }
}
