/*
 * Four fixed labels for classifying an address; declaration order sets each ordinal.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation

enum class AddressLabel {
    HOME,
    OFFICE,
    OTHER,
    APARTMENT_HOTEL
}
