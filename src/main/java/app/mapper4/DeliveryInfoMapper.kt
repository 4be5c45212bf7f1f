/*
 * Builds driver data from a possibly null DTO, passing fields through as null; a missing driver or
 * location yields coordinates 0.0, 0.0.
 */
package app.mapper4

import checkout.order.DriverData
import checkout.order.LocationModel
import order.data.entity.DriverDto

class DeliveryInfoMapper {
    fun toDeliveryInfo(driverDto: DriverDto?) = DriverData(
        id = driverDto?.id,
        name = driverDto?.name,
        phone = driverDto?.phone,
        driverLocation = LocationModel(
            latitude = driverDto?.driverLocationDto?.lat?: 0.0,
            longitude = driverDto?.driverLocationDto?.lng?: 0.0)
    )
}
