/*
 * Parcelable wrapper around a ReviewableProductsSource, the value that decides page size when
 * reviewable products are loaded.
 */
package com.obnerel.albevo.product_review.reviewable.contract

import android.os.Parcelable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.domain.entity.ReviewableProductsSource
import kotlinx.parcelize.Parcelize

@Parcelize
class ReviewableProductsScreenSpec(
    val source: ReviewableProductsSource,
) : Parcelable
