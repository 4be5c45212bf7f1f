/*
 * Maps a favourite-products response into recommendation and liked lists, putting every mapped
 * product into exactly one of them depending on hasFavourites.
 */
package product.mapping3

import app.common2.NumberUtils
import app.favourite.FavoriteProductsDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import mapper3.ProductMapper
import product.query.ProductRecommendationLists

class ProductListMapper(
    private val productMapper: ProductMapper,
) {
    /**
     * If any mapProduct call throws, the exception escapes and no lists are built.
     */
    @Throws(MappingException::class)
    fun map(dto: FavoriteProductsDto): ProductRecommendationLists {
        val hasFavorites = dto.hasFavourites
        val recommendedProducts = dto.products.map { productMapper.mapProduct(it) }
        // With favorites the products are the liked list, otherwise they are recommendations
        val likedProducts = if (hasFavorites) recommendedProducts else listOf()
        val recommendations = if (hasFavorites) listOf() else recommendedProducts

        // Order matters: recommendations first, liked products second.
        return ProductRecommendationLists(recommendations, likedProducts)
    }
}
