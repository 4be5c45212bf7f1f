package app.address.model

import app.address.AddressDetail
import domain.entity.LocationType
import domain.entity.PreferredContactMethod

/**
 * A saved address as the v1 address API and the address form carry it: coordinates as decimal
 * strings, the kind of place and the preferred contact, and its labelled detail lines.
 */
data class AddressDetails(
    val id: Int?,
    val address: String?,
    val phone: String?,
    val customAddressName: String?,
    val latitude: String,
    val longitude: String,
    val notes: String?,
    val locationType: LocationType,
    val preferredContactMethod: PreferredContactMethod,
    val addressDetails: List<AddressDetail>,
)
