package app.delivery2

/**
 * The delivery switcher's plan: id is the option chosen with the switcher on, position the option
 * chosen with it off; discount is the fee before the discount, shown struck through beside it.
 */
class DeliveryPlan(
    val id: Int,
    val position: Int,
    val title: String,
    val estimationTime: String,
    val deliveryFee: Double,
    val discount: Double
)
