/*
 * Each location type carries its own mutable text fields, all defaulting to empty, and the sealed
 * parent lets callers branch exhaustively on the kind of place.
 */
package com.calleria.locationAdd.domain.model

sealed class LocationTypeForm {
    class OfficeForm(
        var buildingName: String = "",
        var floorNumber: String = "",
        var whereShouldBring: WhereShouldBring? = null,
        var officeNumber: String = "",
    ) : LocationTypeForm()

    class ApartmentForm(
        var buildingName: String = "",
        var entranceNumber: String = "",
        var floor: String = "",
        var apartmentOrRoom: String = "",
    ) : LocationTypeForm()

    class HouseForm(
        var buildingNumber: String = "",
        var doorNumber: String = "",
    ) : LocationTypeForm()

    class OtherForm(
        var addressDetail: String = "",
    ) : LocationTypeForm()
}
