package location3

import p6.c_2

/**
 * Request body carrying an order id and free-text car details.
 */
internal data class LocationInformationBody(
    @c_2("order_id")
    val orderId: Int,
    @c_2("car_detail")
    val details: String,
)
