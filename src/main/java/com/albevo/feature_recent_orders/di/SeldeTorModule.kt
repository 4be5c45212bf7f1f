/*
 * Provides the coroutine context and the API instance that SeldeTorRepositoryImpl's constructor
 * takes.
 */
package com.albevo.feature_recent_orders.di

import com.calleria.network.RetrofitProvider
import api.SeldeTorApi
import dagger.Module
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

@Module
abstract class SeldeTorModule {

    companion object {
        /**
         * Dispatchers.IO keeps the repository's network work off the main thread.
         */
        @Provides
        fun provideIoContext(): CoroutineContext = Dispatchers.IO

        /**
         * Built from the provider's primary Retrofit instance, so it shares that instance's base
         * URL and client settings.
         */
        @Provides
        fun provideRecentOrdersApi(
            retrofitProvider: RetrofitProvider
        ): SeldeTorApi = retrofitProvider.primaryRetrofit.create(SeldeTorApi::class.java)
    }

}
