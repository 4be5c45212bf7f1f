/*
 * Turns a delivery LocationAddress into shared-module Coordinates, passing lat then lng through
 * unchanged.
 */
package location2

import com.calleria.feature_delivery.domain.entity.LocationAddress
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates

fun LocationAddress.toGeoLocation(
): Coordinates {
    return Coordinates(lat, lng)
}
