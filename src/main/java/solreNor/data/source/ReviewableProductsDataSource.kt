/*
 * Contract for suspending lookups of reviewable products, chosen by source and narrowed by a
 * favorite-merchants filter, and for a yes-or-no review check.
 */
package solreNor.data.source

import app.model2.FavoriteMerchantsFilter
import app.order.model.ReviewableProduct
import app.order.model.ReviewableSummary
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.domain.entity.ReviewableProductsSource

interface ReviewableProductsDataSource {

    /**
     * Both arguments are required; the result is a list and not a nullable value.
     */
    suspend fun getReviewableProducts(
        source: ReviewableProductsSource,
        filter: FavoriteMerchantsFilter
    ): List<ReviewableProduct>

    /**
     * Answers a Boolean for the given reviewable summary.
     */
    suspend fun canWriteReview(
        reviewableInfo: ReviewableSummary
    ): Boolean
}
