/*
 * Adds and removes product favorites through the favorite product gateway, and reports a change to
 * the repository only when the gateway returns true. Adding keys the product by business unit and
 * product id, while removing keys it by product id alone. Cancellation is rethrown so coroutine
 * cancellation still propagates. Any other exception becomes false with no notification.
 */
package com.albevo.core.favorites.domain

import com.albevo.core.favorites.data.CoreFavoriteProductsRepository
import com.albevo.core.favorites.domain.entity.FavoriteChangesSource
import product.query.ProductBusinessUnitKey
import product.query.ProductIdKey
import app.favoriteproduct.FavoriteProductGateway
import kotlin.coroutines.cancellation.CancellationException

internal class FavoriteProductChangesUseCaseImpl(
    private val favoriteProductUseCase: FavoriteProductGateway,
    private val repository: CoreFavoriteProductsRepository,
) : ProductFavoritesRepository {
    private val favoriteChanges = repository.favoriteChanges
    override suspend fun addProductToFavorites(
        businessUnitId: String,
        productId: String,
        source: FavoriteChangesSource
    ): Boolean {
        return try {
            val result = favoriteProductUseCase.setFavorite(
                ProductBusinessUnitKey(
                    businessUnitId = businessUnitId,
                    productId = productId
                )
            )
            // A false result sends no notification, so collectors of favoriteChanges see only
            // changes the gateway accepted.
            if (result) {
                repository.notifyProductFavoriteStateChanged(
                    productId,
                    true,
                    source
                )
            }
            // The gateway's result is returned as is, after any notification has gone out.
            result
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so this clause must stay before the general
            // one, or cancellation would be swallowed as false.
            throw e
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun removeProductFromFavorites(
        productId: String,
        source: FavoriteChangesSource
    ): Boolean {
        return try {
            val result = favoriteProductUseCase.removeFavorite(ProductIdKey(productId))
            // This runs only when removeFavorite did not throw and returned true.
            if (result) repository.notifyProductFavoriteStateChanged(productId, false, source)
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Every caller gets the same flow, which was captured from the repository at construction.
     */
    override fun getFavoriteProducts() = favoriteChanges
}
