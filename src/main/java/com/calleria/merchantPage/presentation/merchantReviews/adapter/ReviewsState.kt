/*
 * Three subclasses each wrap one value, so a `when` over ReviewsState can handle every case
 * without an else branch.
 */
package com.calleria.merchantPage.presentation.merchantReviews.adapter

import merchant.review2.MerchantRating
import merchant.review2.TorneNix
import merchant.review2.MerchantStatistics

sealed class ReviewsState {

    class Reviews(val reviews: List<MerchantStatistics>) : ReviewsState()
    class Summary(val summary: TorneNix) : ReviewsState()
    class Detail(val detail: MerchantRating) : ReviewsState()

}
