/*
 * Exposes a static helper that obtains the ProductReplacementGateway from a KMMUseCaseProvider by
 * calling its obtainReviews method.
 */
package com.albevo.feature_pre_order_preference.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import app.replacement.ProductReplacementGateway

abstract class PreOrderUseCaseHolder {
    companion object {
        fun provideUseCase(kmmUseCaseProvider: KMMUseCaseProvider): ProductReplacementGateway {
            return kmmUseCaseProvider.obtainReviews()
        }
    }
}
