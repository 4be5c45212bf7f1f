/*
 * Maps a promo type to text: "OutOfStock" gives DefaultedText, anything else NullableText.
 */
package app.mapper4

import checkout.order.TextValue

class ProductStatusMapper {

    fun toProductStatus(
        promoType: String?,
        productId: String?
    ) = if (promoType == "OutOfStock") TextValue.DefaultedText(productId) else TextValue.NullableText(productId)

}
