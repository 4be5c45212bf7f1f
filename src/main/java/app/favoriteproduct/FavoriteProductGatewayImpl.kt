/*
 * Implements FavoriteProductGateway by copying the fields of each key into a request DTO and
 * delegating to FavoriteProductRepository. The repository's result is returned unchanged. The only
 * state held is the repository, and the three operations need no particular call order.
 */
package app.favoriteproduct

import app.favourite.AddProductToFavoriteRequestDto
import app.favourite.DeleteProductFromFavoriteRequestDto
import app.favourite.GetFavoriteProductsRequestDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.data.repository.FavoriteProductRepository
import product.query.BusinessBranchKey
import product.query.ProductBusinessUnitKey
import product.query.ProductIdKey
import product.query.ProductRecommendationLists

class FavoriteProductGatewayImpl(
    private val repository: FavoriteProductRepository,
) : FavoriteProductGateway {
    override suspend fun syncFavorites(key: BusinessBranchKey): ProductRecommendationLists {
        val dto =
            GetFavoriteProductsRequestDto(
                businessUnitId = key.businessUnitId,
                branchId = key.branchId,
            )

        // The recommendation lists come straight from the repository, built from the branch and
        // business unit ids.
        return repository.favouriteProducts(dto)
    }

    override suspend fun setFavorite(key: ProductBusinessUnitKey): Boolean {
        val dto =
            AddProductToFavoriteRequestDto(
                productId = key.productId,
                businessUnitId = key.businessUnitId,
            )

        // The Boolean result from the repository is passed through without interpretation.
        return repository.addProductToFavourite(dto)
    }

    override suspend fun removeFavorite(key: ProductIdKey): Boolean {
        val dto =
            DeleteProductFromFavoriteRequestDto.requestProductId(key.productId)

        // Only the productId taken from the request DTO reaches the repository, not the DTO
        // itself.
        return repository.deleteProductFromFavourite(dto.productId)
    }
}
