package app.delivery.order

/**
 * One side (pickup or drop-off) of a delivery order as typed by the user; empty by default, and
 * mutable so the address manager can fill or swap it in place.
 */
data class OrderAddress(
    var name: String = "",
    var phone: String = "",
    var notes: String = "",
    var nickName: String = "",
)
