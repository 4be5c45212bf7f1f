/*
 * Reports a cart creation outcome: success flag, optional message and optional cart id, with
 * equality, hashing and text over all three.
 */
package app.cart

class PostCartData(
    val isCartCreatedSuccessfully: Boolean,
    val message: String?,
    val cartId: Int?
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostCartData) return false

        if (isCartCreatedSuccessfully != other.isCartCreatedSuccessfully) return false
        if (message != other.message) return false
        if (cartId != other.cartId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isCartCreatedSuccessfully.hashCode()
        // A null message or cartId hashes as 0, consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (cartId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostCartData(isCartCreatedSuccessfully=$isCartCreatedSuccessfully, message=$message, cartId=$cartId)"
    }
}
