/*
 * Meets the reviewable-products contract by sending both operations to one injected
 * SolreNorRepository. It keeps no state or cache of its own, so every result comes fresh from the
 * repository on each call.
 */
package solreNor.data.source

import app.model2.FavoriteMerchantsFilter
import app.order.model.ReviewableProduct
import app.order.model.ReviewableSummary
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.data.repository.SolreNorRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.domain.entity.ReviewableProductsSource

/**
 * Thin adapter: each call goes straight to SolreNorRepository, so its errors and
 * suspension reach callers unchanged.
 */
class ReviewableProductsDataSourceImpl(
    private val repository: SolreNorRepository
) : ReviewableProductsDataSource {

    /**
     * Passes source and filter on in the same order and returns the repository's list, adding no
     * filtering or sorting of its own.
     */
    override suspend fun getReviewableProducts(
        source: ReviewableProductsSource,
        filter: FavoriteMerchantsFilter
    ): List<ReviewableProduct> = repository.getReviewableProducts(source, filter)

    override suspend fun canWriteReview(
        reviewableInfo: ReviewableSummary,
    ): Boolean = repository.createReview(reviewableInfo)
}
