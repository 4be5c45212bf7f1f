/*
 * Extension functions convert a presentation-layer DeliveryLocation into three other location
 * types, copying latitude and longitude unchanged.
 */
package app.delivery

import com.calleria.feature_delivery.domain.entity.LocationAddress
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.utils.model.LatitudeLongitude
import ordering.DeliveryLocation2

/**
 * Keeps only the coordinates, dropping address and source.
 */
fun DeliveryLocation.toLatitudeLongitude(): LatitudeLongitude {
    return LatitudeLongitude(this.latitude, this.longitude)
}

/**
 * Source is stored as text via toString, so the target holds whatever that returns.
 */
fun DeliveryLocation.toDeliveryLocation2(): DeliveryLocation2 {
    return DeliveryLocation2(
        address = this.address,
        latitude = this.latitude,
        longitude = this.longitude,
        source = this.source.toString()
    )
}

fun DeliveryLocation.toLocationAddress(): LocationAddress {
    return LocationAddress(this.latitude, this.longitude)
}
