/*
 * Holds one order line's ids, display data, quantity, total and chosen options as a single string;
 * toString lists all seven fields by name.
 */
package app.order.replacement

data class ChangedOrderItem(
    val id: Int,
    val productId: String,
    val name: String,
    val imageUrl: String,
    val quantity: Int,
    val orderedChoiceGroupItems: String,
    val total: Double
) {

    override fun toString(): String {
        return "ChangedOrderItem(id=$id, productId=$productId, name=$name, imageUrl=$imageUrl, quantity=$quantity, orderedChoiceGroupItems=$orderedChoiceGroupItems, total=$total)"
    }
}
