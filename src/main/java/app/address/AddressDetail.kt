package app.address

import domain.entity.AddressDetailLabel

/**
 * One labelled line of an address (building number, floor, door, ...) as the address form and the
 * API carry it.
 */
data class AddressDetail(
    val label: AddressDetailLabel,
    val value: String,
)
