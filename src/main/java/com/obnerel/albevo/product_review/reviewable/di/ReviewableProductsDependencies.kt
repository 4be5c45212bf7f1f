/*
 * Bindings the component receives from outside: a KMM use-case provider and an analytics sender.
 */
package com.obnerel.albevo.product_review.reviewable.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender

interface ReviewableProductsDependencies {
    val kmmUseCaseProvider: KMMUseCaseProvider
    val analytics: AnalyticsSender
}
