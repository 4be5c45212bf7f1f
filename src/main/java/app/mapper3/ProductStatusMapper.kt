/*
 * Exactly "OutOfStock" (case-sensitive) wraps the message in DefaultString; any other status, null
 * included, uses FallbackString.
 */
package app.mapper3

import app.order.dto.NonNullString

class ProductStatusMapper {

    fun toProductStatus(
        status: String?,
        message: String?
    ): NonNullString {
        return if (status == "OutOfStock")
            NonNullString.DefaultString(message)
        else
            NonNullString.FallbackString(message)
    }
}
