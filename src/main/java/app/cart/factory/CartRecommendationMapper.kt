/*
 * Turns a recommendation response into CartRecommendations, converting each recommended entry
 * through the injected MenuDataMapper.
 */
package app.cart.factory

import app.cart.CartRecommendations
import app.cart.dto.CartRecommendationDto
import com.calleria.core.merchant.mapper.MenuDataMapper

internal class CartRecommendationMapper(
    private val menuDataMapper: MenuDataMapper
) {

    fun map(cartRecommendationDto: CartRecommendationDto): CartRecommendations {
        // A null recommendations list gives no items, and a null scroll flag gives false.
        return CartRecommendations(
            items = cartRecommendationDto.recommendations?.map { menuDataMapper.toMenuData(it) } ?: emptyList(),
            showScrollButton = cartRecommendationDto.showScrollButton ?: false
        )
    }
}
