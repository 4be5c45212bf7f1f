/*
 * Checks the recipient form state on submit and decides whether it can go ahead. It works out an
 * error for the receiver phone, the receiver name and the sender name, and returns ValidResult
 * only when all three are clear. In every other case it returns InvalidResult holding a copy of
 * the state with each field's error replaced, so the screen can show every problem at once.
 */
package app.form

import app.checkout.recipient.ScreenState
import app.checkout.recipient.ScreenState.SuccessState.ReceiverNameState.NameError
import app.checkout.recipient.ScreenState.SuccessState.ReceiverNameState.NameError.EmptyNameError
import app.checkout.recipient.ScreenState.SuccessState.ReceiverNameState.NameError.NoNameError
import app.checkout.recipient.ScreenState.SuccessState.SenderNameState.SenderError
import app.checkout.recipient.ScreenState.SuccessState.SenderNameState.SenderError.EmptySenderError
import app.checkout.recipient.ScreenState.SuccessState.SenderNameState.SenderError.NoSenderError
import app.checkout.recipient.ValidationResult
import app.checkout.recipient.ValidationResult.InvalidResult
import app.checkout.recipient.ValidationResult.ValidResult
import com.albevo.uicompose.widgets.phonenumber.PhoneNumberComponentState
import com.albevo.uicompose.widgets.phonenumber.PhoneNumberComponentState.PhoneNumberError

class PhoneFormStateReducer {

    fun reduce(currentState: ScreenState.SuccessState): ValidationResult {
        // An error already set on the phone field wins; otherwise a number shorter than 8
        // characters counts as Empty, so "1234567" gives Empty and "12345678" gives None.
        val phoneError: PhoneNumberComponentState.PhoneNumberError =
            if (currentState.receiverPhoneNumberState.error !is PhoneNumberComponentState.PhoneNumberError.None) {
                currentState.receiverPhoneNumberState.error
            } else if (currentState.receiverPhoneNumberState.phoneNumber.length < 8) {
                PhoneNumberComponentState.PhoneNumberError.Empty
            } else {
                PhoneNumberComponentState.PhoneNumberError.None
            }
        val nameError: NameError =
            if (currentState.receiverNameState.name.isEmpty()) {
                EmptyNameError
            } else {
                NoNameError
            }
        // A secret sender never fails; the sender name is checked for emptiness only when isSecret
        // is false.
        val senderError: SenderError =
            if (currentState.senderNameState.isSecret) {
                NoSenderError
            } else {
                if (currentState.senderNameState.senderName.isEmpty()) {
                    EmptySenderError
                } else {
                    NoSenderError
                }
            }
        return if (phoneError is PhoneNumberError.None &&
            nameError is NoNameError &&
            senderError is NoSenderError
        ) {
            ValidResult
        } else {
            // All three errors are written back, the cleared ones included, so a field fixed since
            // the last attempt loses its old error.
            InvalidResult(
                currentState.copy(
                    receiverPhoneNumberState = currentState.receiverPhoneNumberState.copy(error = phoneError),
                    receiverNameState = currentState.receiverNameState.copy(error = nameError),
                    senderNameState = currentState.senderNameState.copy(error = senderError)
                )
            )
        }
    }

}
