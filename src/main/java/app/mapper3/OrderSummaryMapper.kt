/*
 * Maps a possibly null driver DTO to order-detail driver data; id, name and phone stay null when
 * absent.
 */
package app.mapper3

import android.annotation.SuppressLint
import app.order.dto.DriverDto
import com.albevo.order.domain.entity.OrderDetail
import order.GeoPoint

class OrderSummaryMapper {

    @SuppressLint("SimpleDateFormat")
    fun toOrderSummary(driverDto: DriverDto?): OrderDetail.DriverData {
        // A missing driver or location still yields a GeoPoint, at latitude 0.0 and longitude 0.0,
        // rather than a null location.
        return OrderDetail.DriverData(
            id = driverDto?.id,
            name = driverDto?.name,
            phone = driverDto?.phone,
            driverLocation = GeoPoint(
                latitude = driverDto?.driverLocationDto?.lat ?: 0.0,
                longitude = driverDto?.driverLocationDto?.lng ?: 0.0
            )
        )
    }
}
