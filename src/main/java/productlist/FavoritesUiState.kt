/*
 * Lists the favorites screen states; only the two list states carry items, together with a flag
 * for bigger cards.
 */
package productlist

import com.albevo.feature_favorite_product.presentation.ProductItemData

sealed interface FavoritesUiState {
    data object Loading : FavoritesUiState
    data object Error : FavoritesUiState
    data object Initial: FavoritesUiState
    data object Empty: FavoritesUiState
    /**
     * Holds the same fields as Favorites, so only the state type tells a consumer which list it
     * holds.
     */
    data class EmptyProductsWithRecommendation(
        val items: List<ProductItemData>,
        val useBiggerCards: Boolean,
    ): FavoritesUiState
    data class  Favorites(
        val items: List<ProductItemData>,
        val useBiggerCards: Boolean,
    ): FavoritesUiState
}
