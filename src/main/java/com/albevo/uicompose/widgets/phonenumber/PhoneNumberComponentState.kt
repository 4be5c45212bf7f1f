package com.albevo.uicompose.widgets.phonenumber

import com.calleria.ui.ResourceHolder
import app.res.colors.StringIds

/**
 * State for the phone number field
 */
data class PhoneNumberComponentState(
    val phoneNumber: String = "",
    val error: PhoneNumberError = PhoneNumberError.None
) {


    /**
     * Error states for the field
     */
    sealed class PhoneNumberError {

        /**
         * When input is empty
         */
        data object Empty : PhoneNumberError() {
            /**
             * Each error object builds its string resource once, since a data object is a single
             * instance.
             */
            override val message: ResourceHolder.StrRes = ResourceHolder.StrRes(
                StringIds.phoneNumberEmpty
            )
        }

        /**
         * No error
         */
        data object None : PhoneNumberError() {
            /**
             * Only this state has a null message, so a null message means the field shows no error
             * text.
             */
            override val message: ResourceHolder.StrRes? = null
        }

        /**
         * When the phone number is not supported
         */
        data object NotSupportedNumber : PhoneNumberError() {
            /**
             * Used when the number has content but cannot be accepted, unlike Empty, which covers
             * blank input.
             */
            override val message: ResourceHolder.StrRes = ResourceHolder.StrRes(
                StringIds.phoneNumberNotSupported
            )
        }

        /**
         * The error message, null when there is no error
         */
        abstract val message: ResourceHolder.StrRes?
    }
}
