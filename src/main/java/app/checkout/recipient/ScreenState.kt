/*
 * Models the recipient checkout screen as loading, error, or a success state that holds one state
 * object per form field. In SuccessState, each text field's showLabel defaults to whether its text
 * is non-blank. Each error defaults to its "none" variant, and the empty-error variants carry a
 * string resource for display. The toString overrides give short names for logging.
 */
package app.checkout.recipient

import com.calleria.store.Address
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.uicompose.widgets.phonenumber.PhoneNumberComponentState
import resources.R

sealed class ScreenState {

    data object LoadingState : ScreenState() {

        /**
         * Prints "Loading" instead of the data object's default name, which keeps logs short.
         */
        override fun toString(): String {
            return "Loading"
        }
    }

    data object ErrorState : ScreenState() {

        override fun toString(): String {
            return "Error"
        }
    }

    /**
     * receiverAddressState has no default, so every SuccessState must be built with an Address;
     * the other fields start as empty states.
     */
    data class SuccessState(
        val receiverPhoneNumberState: PhoneNumberComponentState = PhoneNumberComponentState(),
        val receiverNameState: ReceiverNameState = ReceiverNameState(),
        val senderNameState: SenderNameState = SenderNameState(),
        val receiverAddressState: Address,
        val specialMessageState: SpecialMessageState = SpecialMessageState()
    ) : ScreenState() {

        /**
         * showLabel is only a default argument, so copy(name = "Ann") keeps the previous showLabel
         * (for example false) unless it is passed as well.
         */
        data class ReceiverNameState(
            val name: String = "",
            val showLabel: Boolean = name.isNotBlank(),
            val error: NameError = NameError.NoNameError
        ) {

            /**
             * NoNameError marks a valid name; EmptyNameError is the variant that carries a
             * message.
             */
            sealed class NameError {

                data object NoNameError : NameError() {

                    override fun toString(): String {
                        return "None"
                    }
                }

                data object EmptyNameError : NameError() {
                    /**
                     * A single shared resource reference, since the object is a singleton.
                     */
                    val emptyLabel = ResourceHolder.StrRes(R.string.lbl_empty)

                    override fun toString(): String {
                        return "Empty"
                    }
                }
            }
        }

        data class SenderNameState(
            val isSecret: Boolean = false,
            val senderName: String = "",
            val showLabel: Boolean = senderName.isNotBlank(),
            val error: SenderError = SenderError.NoSenderError
        ) {

            /**
             * Declared in the body, so it is rebuilt from isSecret on each construction or copy
             * but is left out of equals, hashCode and toString.
             */
            val checkableState = CheckableState(
                isChecked = isSecret
            )

            sealed class SenderError {

                data object NoSenderError : SenderError() {

                    override fun toString(): String {
                        return "None"
                    }
                }

                data object EmptySenderError : SenderError() {
                    val emptyLabel = ResourceHolder.StrRes(R.string.lbl_empty)

                    override fun toString(): String {
                        return "Empty"
                    }
                }
            }
        }

        /**
         * Like the other fields, showLabel is not recomputed by copy(message = ...).
         */
        data class SpecialMessageState(
            val message: String = "",
            val showLabel: Boolean = message.isNotBlank()
        )

        /**
         * Keeps the data class's field listing but labels it "Success".
         */
        override fun toString(): String {
            return "Success(receiverPhoneNumberState=$receiverPhoneNumberState, " +
                    "receiverNameState=$receiverNameState, " +
                    "senderNameState=$senderNameState, " +
                    "receiverAddressState=$receiverAddressState, " +
                    "specialMessageState=$specialMessageState)"
        }
    }
}
