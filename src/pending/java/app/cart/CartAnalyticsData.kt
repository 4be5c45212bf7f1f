package app.cart

import app.cart.util.getTotalPrice
import com.calleria.store.cart.MenuData

data class CartAnalyticsData(
    val productPrice: Double,
    val requiredOptions: List<String>,
    val productAddons: List<String>,
    val productDiscount: Int? = null,
    val sliderName: String? = null,
    val sliderPosition: Int? = null,
    val sliderProductPosition: Int? = null,
    val resultGrouping: Int? = null,
    val flashSaleCarouselName: String? = null,
    val flashSaleCarouselPosition: Int? = null
) {

    companion object {

        /**
         * Addon names fill requiredOptions, productAddons stays empty, and null addons give an
         * empty list.
         */
        fun create(item: MenuData) =
            CartAnalyticsData(
                productPrice = item.getTotalPrice(),
                requiredOptions = item.addons?.map { it.name } ?: emptyList(),
                productAddons = emptyList()
            )
    }
}
