/*
 * Contract the phone input screen uses to read its state and report user actions.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput

import kotlinx.coroutines.flow.StateFlow

interface AdditionalMapper {
    val state: StateFlow<MerchantProduct>
    fun onPhoneNumberChanged(phoneNumber: String)
    fun onChange()
    fun onBack()
}
