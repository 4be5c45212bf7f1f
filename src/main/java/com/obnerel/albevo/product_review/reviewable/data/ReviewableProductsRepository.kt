/*
 * Loads reviewable products from a data source and publishes them as a ReviewState stream held in
 * one MutableStateFlow and exposed read-only. loadItems first emits loading and then fetches one
 * page sized by the source. Each product is mapped into an item with a zero rating, and the call
 * ends by emitting either data or error. setState lets callers replace the current state with
 * their own data state afterwards.
 */
package com.obnerel.albevo.product_review.reviewable.data

import app.model2.FavoriteMerchantsFilter
import app.order.model.ReviewableProduct
import solreNor.data.source.ReviewableProductsDataSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.domain.entity.ReviewableProductsSource
import com.obnerel.albevo.product_review.model.Rating
import com.obnerel.albevo.product_review.model.ReviewableProductItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException
import review.ReviewState

class ReviewableProductsRepository(
    private val solreNorUseCase: ReviewableProductsDataSource,
) {
    /**
     * Starts as loading, so collectors see a loading state before the first loadItems call
     * finishes.
     */
    private val mutableState =
        MutableStateFlow<ReviewState>(ReviewState.ReviewStateLoading)
    val state: StateFlow<ReviewState> = mutableState.asStateFlow()

    /**
     * PUSH asks for 30 items and DEFAULT for 10; both use offset 0, so each call requests only the
     * first page.
     */
    private fun createPagingParams(source: ReviewableProductsSource): FavoriteMerchantsFilter {
        return when (source) {
            ReviewableProductsSource.PUSH -> FavoriteMerchantsFilter(
                limit = 30,
                offset = 0
            )

            ReviewableProductsSource.DEFAULT -> FavoriteMerchantsFilter(
                limit = 10,
                offset = 0
            )
        }
    }

    /**
     * New items start unrated with Rating.of(0); every other field is copied from the product,
     * with id becoming itemId.
     */
    private fun ReviewableProduct.toReviewableProductItem(): ReviewableProductItem {
        return ReviewableProductItem(
            itemId = id,
            productId = productId,
            orderId = orderId,
            productName = productName,
            productImageUrl = productImageUrl,
            productEnglishName = productEnglishName,
            businessUnitName = businessUnitName,
            marketplaceCategoryId = marketplaceCategoryId,
            marketplaceSubcategoryId = marketplaceSubcategoryId,
            rating = Rating.of(0),
        )
    }

    suspend fun loadItems(source: ReviewableProductsSource) {
        mutableState.update {
            ReviewState.ReviewStateLoading
        }
        try {
            val result = solreNorUseCase.getReviewableProducts(source, createPagingParams(source))
            mutableState.update {
                ReviewState.ReviewStateData(
                    result.map { it.toReviewableProductItem() },
                    isInitial = true
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into an error state.
            throw e
        } catch (e: Exception) {
            mutableState.update { ReviewState.ReviewStateError }
        }
    }

    /**
     * Overwrites the state with the given data state, replacing whatever loadItems last emitted.
     */
    fun setState(newState: ReviewState.ReviewStateData) {
        mutableState.update { newState }
    }

    private companion object
}
