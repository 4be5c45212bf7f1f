/*
 * Wraps a favourite-products API in suspend calls that run on Dispatchers.Default and turns each
 * response's status string into a result. Adding and deleting return true only for status
 * "SUCCESS" and never throw on a bad status. Listing maps the payload through the injected
 * ProductListMapper and throws for any other outcome.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.data.repository

import app.favourite.AddProductToFavoriteRequestDto
import app.favourite.GetFavoriteProductsRequestDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.data.network.FavoriteProductApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import product.mapping3.ProductListMapper
import product.query.ProductRecommendationLists

class FavoriteProductRepository(
    private val api: FavoriteProductApi,
    private val favouriteProductsMapper: ProductListMapper,
) {

    suspend fun addProductToFavourite(
        reqDto: AddProductToFavoriteRequestDto
    ): Boolean = withContext(Dispatchers.Default) {
        val resDto = api.addProductToFavorite(
            reqDto
        )
        // Any other status, including "ERROR", yields false rather than an exception, unlike
        // favouriteProducts below.
        resDto.status == "SUCCESS"
    }


    suspend fun deleteProductFromFavourite(
        productId: String
    ): Boolean = withContext(Dispatchers.Default) {
        val resDto = api.deleteProductFromFavorite(
            productId = productId
        )
        resDto.status == "SUCCESS"
    }

    suspend fun favouriteProducts(
        reqDto: GetFavoriteProductsRequestDto
    ): ProductRecommendationLists = withContext(Dispatchers.Default) {
        val resDto = api.favoriteProducts(
            getFavoriteProductsRequestDto = reqDto
        )
        // "SUCCESS" maps the data, "ERROR" becomes a BackendException, and any other status is
        // treated as an unreadable response.
        when (resDto.status) {
            "SUCCESS" -> {
                // A success without data counts as malformed; the exception names the missing
                // field and carries the whole response text.
                val data = resDto.data ?: throw MappingException(
                    "data",
                    resDto.toString()
                )
                favouriteProductsMapper.map(data)
            }

            "ERROR" -> throw BackendException(
                message = resDto.message,
                errorCode = resDto.error?.code
            )

            else -> throw MappingException(
                "status",
                resDto.toString()
            )
        }
    }
}
