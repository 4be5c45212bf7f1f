/*
 * What the review-creation component needs from outside: the shared use case provider and the
 * analytics sender.
 */
package com.obnerel.albevo.product_review.create.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender

interface CreateProductReviewDependencies {
  val kmmUseCaseProvider: KMMUseCaseProvider
  val analytics: AnalyticsSender
}
