/*
 * Builds the favorites screen state from favorite and recommended menu items plus the merchant.
 * buildState picks which list to show, then maps each item through toUiModel. toUiModel reads the
 * cart quantity from the cart operations, works out a discount percentage from priceOld, and
 * builds badge and low-stock texts through the string provider. The merchant's deliverability is
 * passed to every card and decides whether its add counter is shown.
 */
package app.favorite.product

import menu.MenuStrings
import app.cart.util.isSpecialPriced
import app.cart.util.isZeroPriced
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.albevo.feature_favorite_product.presentation.ProductItemData
import productlist.FavoritesUiState
import strings.StringProvider
import kotlin.math.roundToInt

class FavoriteProductsMapper(
    private val combinedCartUseCase: CartOperations,
    private val resourceProvider: StringProvider,
) {

    /**
     * The result is discount as a share of priceOld, rounded. For example, discount 5.0 and
     * priceOld 20.0 give 25. A null or zero priceOld returns 0 before dividing.
     */
    private fun MenuData.discountPercent(): Int {
        val base = priceOld ?: return 0
        if (base == 0.0) return 0
        return (discount / base * 100).roundToInt()
    }

    private fun toUiModel(item: MenuData, isDeliverableNow: Boolean): ProductItemData {
        val qty = combinedCartUseCase.getQuantity(item)
        val discount = item.discountPercent()
        val imageUrl = item.images.firstOrNull()
        // The counter appears only when the item itself can be added and the merchant delivers
        // right now.
        val showAdd = item.canAdd && isDeliverableNow

        return ProductItemData(
            id = item.id,
            image = imageUrl,
            name = item.name,
            oldPrice = item.priceOld,
            minPrice = item.minPrice,
            discount = discount,
            countInCard = qty,
            stockCount = item.stockCount,
            productOrderLimit = item.productOrderLimit,
            hasInventory = item.hasInventory,
            showCounter = showAdd,
            promotion = buildBadgeText(item, discount),
            stockLimit = buildRemainingText(qty, item.stockCount)
        )
    }

    /**
     * The first matching branch wins: buy-one-get-one, then discount, then free. The discount
     * badge needs both special pricing and a rounded percentage above zero.
     */
    private fun buildBadgeText(item: MenuData, discount: Int): String? {
        return when {
            item.hasBuyOneGetOne -> resourceProvider.getString(MenuStrings.buyOneGetOne)
            item.isSpecialPriced() && discount > 0 -> resourceProvider.format(
                MenuStrings.discountOff,
                discount
            )

            item.isZeroPriced() -> resourceProvider.getString(MenuStrings.free)
            else -> null
        }
    }

    // Only shown when one to three items are left in stock
    internal fun buildRemainingText(qty: Int, stockCount: Int?): String? {
        if (stockCount == null) return null
        // Quantity already in the cart is subtracted from stock. For example, stock 5 with 3 in
        // the cart leaves 2, so the text is shown. Stock 5 with 1 in the cart leaves 4, which
        // gives null, as does 0 or a negative value.
        val remaining = stockCount - qty
        return if (remaining in 1..3) {
            resourceProvider.format(MenuStrings.remainingCount, remaining)
        } else null
    }

    fun buildState(
        favorites: List<MenuData>,
        recommendation: List<MenuData>,
        merchant: Merchant
    ): FavoritesUiState {
        val useBiggerCards = merchant.useBiggerCards
        val isDeliverableNow = merchant.isDeliverableNow
        // Recommendations are shown only when there are no favorites; any favorites are listed.
        return when {
            // With both lists empty, the screen gets the Empty state and no cards.
            favorites.isEmpty() && recommendation.isEmpty() -> FavoritesUiState.Empty
            favorites.isEmpty() -> FavoritesUiState.EmptyProductsWithRecommendation(
                items = recommendation.map { toUiModel(it, isDeliverableNow) },
                useBiggerCards = useBiggerCards
            )

            else -> FavoritesUiState.Favorites(
                items = favorites.map { toUiModel(it, isDeliverableNow) },
                useBiggerCards = useBiggerCards
            )
        }
    }

}
