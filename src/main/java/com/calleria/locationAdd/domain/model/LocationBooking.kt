/*
 * Mutable booking record combining the address, the type-specific location form, contact details
 * and coordinates that stay null until set.
 */
package com.calleria.locationAdd.domain.model

import domain.entity.PreferredContactMethod

class LocationBooking(
    var address: String = "",
    var locationForm: LocationTypeForm,
    var phoneNumber: String = "",
    var extraContact: String? = null,
    var preferredContactMethod: PreferredContactMethod = PreferredContactMethod.PHONE_CALL,
    var otherInformation: String = "",
    var latitude: Double? = null,
    var longitude: Double? = null,
)
