/*
 * Declares suspend operations that sync a business branch's favorite product lists and add or
 * remove a single favorite product.
 */
package app.favoriteproduct

import product.query.BusinessBranchKey
import product.query.ProductBusinessUnitKey
import product.query.ProductIdKey
import product.query.ProductRecommendationLists

interface FavoriteProductGateway {
    suspend fun syncFavorites(key: BusinessBranchKey): ProductRecommendationLists

    suspend fun setFavorite(key: ProductBusinessUnitKey): Boolean

    suspend fun removeFavorite(key: ProductIdKey): Boolean
}
