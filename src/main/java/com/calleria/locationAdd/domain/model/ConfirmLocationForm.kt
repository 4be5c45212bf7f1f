/*
 * Holds the confirm-location form's field values and publishes one (isError, field) pair per
 * checked field. The three-field check uses a conflated channel and the four-field check uses a
 * shared flow. Each validate call reads the fields as they stand when it runs.
 */
package com.calleria.locationAdd.domain.model

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

data class ConfirmLocationForm(
    private var addressName: String = "",
    private var address: String = "",
    private var phone: String = "",
    private var flatNumber: String = "",
    private var streetNumber: String = "",
    private var notes: String = "",
    private val phoneMinLength: Int,
    private val phoneMaxLength: Int,
) {
    /**
     * Conflated, so send never suspends and only the latest pair is kept, even when nothing is
     * reading.
     */
    val errors: Channel<Pair<Boolean, ValidationError>> = Channel(Channel.CONFLATED)
    /**
     * No replay or buffer: emit suspends until every current collector takes the pair, and pairs
     * emitted with no collector are dropped.
     */
    val errorsV1: MutableSharedFlow<Pair<Boolean, ValidationErrorV1>> = MutableSharedFlow()

    private val isPhoneLengthValid: Boolean
        get() {
            // Both bounds are inclusive: with 9..12, a 12-character phone passes and a
            // 13-character one fails.
            return phone.length in phoneMinLength..phoneMaxLength
        }

    suspend fun validateError() {
        errors.send(Pair(addressName.isBlank(), ValidationError.ADDRESS_NAME))
        // Three characters or fewer is an error.
        errors.send(Pair(address.length <= 3, ValidationError.ADDRESS))
        errors.send(Pair(!isPhoneLengthValid, ValidationError.PHONE))
    }

    suspend fun validateErrorV1() {
        errorsV1.emit(Pair(addressName.isBlank(), ValidationErrorV1.AddressName))
        errorsV1.emit(Pair(address.length <= 3, ValidationErrorV1.Address))
        errorsV1.emit(Pair(!isPhoneLengthValid, ValidationErrorV1.Phone))
        errorsV1.emit(Pair(flatNumber.isBlank(), ValidationErrorV1.Apartment))
    }

    enum class ValidationError {
        ADDRESS_NAME,
        ADDRESS,
        PHONE
    }

    enum class ValidationErrorV1 {
        AddressName,
        Address,
        Phone,
        Apartment
    }
}
