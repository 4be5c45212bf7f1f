/*
 * Builds CartPromoData from a cart response: the cart id, the auto-applied promo banner and
 * failure texts, the rejection flag and the merchant id. A null response or a missing nested
 * object leaves the matching fields null.
 */
package app.cart.factory

import app.cart.CartPromoData
import app.cart.dto.CartResponseDto
import com.calleria.utils.exceptions.MappingException

class CartPromoMapper {

    @Throws(MappingException::class)
    fun map(data: CartResponseDto?): CartPromoData {
        return CartPromoData(
            cartId = data?.cartId,
            bannerText = data?.autoApplicablePromoData?.bannerText,
            failureText = data?.autoApplicablePromoData?.failureText,
            isRejected = data?.autoApplicablePromoData?.isRejected,
            merchantId = data?.merchantDetails?.id
        )
    }

}
