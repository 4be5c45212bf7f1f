/*
 * Supplies BundleApi to the bundle component by creating it from the primary Retrofit instance
 * that RetrofitProvider holds.
 */
package com.albevo.feature_bundle.di

import bundle.BundleApi
import com.calleria.network.RetrofitProvider
import dagger.Module
import dagger.Provides
import retrofit2.create

@Module
abstract class BundlesModule {
    companion object {
        @Provides
        fun createBundlesApi(
            retrofitProvider: RetrofitProvider
        ): BundleApi = retrofitProvider.primaryRetrofit.create()
    }
}
