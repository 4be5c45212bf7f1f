/*
 * Plain data for one order row shown by renderHorizontalOrderItem.
 */
package orderitems

data class HorizontalOrderItem(
    val id: Int,
    val productId: String,
    val image: String?,
    val name: String,
    val price: Double,
    val isInStock: Boolean,
    val quantity: Int
)
