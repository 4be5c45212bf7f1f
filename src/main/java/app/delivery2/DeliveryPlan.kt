package app.delivery2

/**
 * position gives the plan's place in ordering.
 */
class DeliveryPlan(
    val id: Int,
    val position: Int,
    val title: String,
    val estimationTime: String,
    val deliveryFee: Double,
    val discount: Double
)
