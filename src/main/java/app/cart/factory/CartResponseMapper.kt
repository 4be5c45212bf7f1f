/*
 * Combines CartPromoMapper's promo data with a gift notification into CartDomainData. The
 * notification carries gift details only when the merchant allows gifts.
 */
package app.cart.factory

import app.cart.CartNotification
import app.cart.CartDomainData
import app.cart.dto.CartResponseDto

internal class CartResponseMapper(
    private val cartPromoMapper: CartPromoMapper,
) {

    fun map(cartResponseDto: CartResponseDto): CartDomainData {

        val promoData = cartPromoMapper.map(cartResponseDto)
        // allowGifts is nullable, so == true treats null as false: a null allowGifts gives
        // CartNotification.empty() even when giftDetailsInfo is present. If gifts are allowed but
        // giftDetailsInfo is null, the notification is still visible, with empty texts and both
        // flags false.
        val cartNotification = if (cartResponseDto.merchantDetails?.allowGifts == true) {
            val giftDetailsInfo = cartResponseDto.giftDetailsInfo
            CartNotification(
                visible = true,
                message = giftDetailsInfo?.message.orEmpty(),
                to = giftDetailsInfo?.to.orEmpty(),
                dismissable = giftDetailsInfo?.isFirstGiftOrder ?: false,
                highlighted = giftDetailsInfo?.isGiftOrder ?: false
            )
        } else {
            CartNotification.empty()
        }
        return CartDomainData(promoData, cartNotification)
    }
}
