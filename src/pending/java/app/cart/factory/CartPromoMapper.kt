package app.cart.factory

import app.cart.CartPromoData
import app.cart.dto.CartResponseDto
import com.calleria.utils.exceptions.MappingException

class CartPromoMapper {

    @Throws(MappingException::class)
    fun map(data: CartResponseDto?): CartPromoData {
        // A null dto is accepted and yields a CartPromoData with every field null.
        return CartPromoData(
            cartId = data?.cartId,
            appliedPromoBannerText = data?.autoApplicablePromoData?.bannerText,
            appliedPromoFailureText = data?.autoApplicablePromoData?.failureText,
            wasPromoRemoved = data?.autoApplicablePromoData?.isRejected ?: null,
            merchantId = data?.merchantDetails?.id
        )
    }

}
