package app.address.dto2

import p6.c_2

/**
 * Every field is nullable, so a response may omit any of status, message, error or data.
 */
data class AddressesResponseDto(
    @c_2("status")
    val status: String?,
    @c_2("message")
    val message: String?,
    @c_2("error")
    val error: AddressErrorDto?,
    @c_2("data")
    val data: List<AddressV1Dto>?
)
