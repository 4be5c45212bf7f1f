package app.order.response

import p6.c_2

/**
 * latitude and longitude are private: parsed but not readable outside this class.
 */
class AddressDto(
        @c_2("label")
        val label: String?,
        @c_2("address")
        val address: String?,
        @c_2("apartment_info")
        val apartmentInfo: String?,
        @c_2("latitude")
        private val latitude: Double?,
        @c_2("longitude")
        private val longitude: Double?
)
