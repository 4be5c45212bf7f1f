/*
 * Builds the missing-product API from the primary Retrofit instance that the provider supplies.
 */
package com.albevo.missing_product_feedback.di

import com.calleria.network.RetrofitProvider
import com.albevo.missing_product_feedback.data.MissingProductApi

class MissingProductApiModule {
    fun provideApi(retrofitProvider: RetrofitProvider): MissingProductApi =
        retrofitProvider.primaryRetrofit
            .create(MissingProductApi::class.java)
}
