/*
 * Dagger module that creates the OrderInformationApi2 Retrofit service from the provider's primary
 * Retrofit instance.
 */
package com.albevo.orderinfo.di

import com.calleria.network.RetrofitProvider
import com.albevo.orderinfo.data.OrderInformationApi2
import dagger.Module
import dagger.Provides

@Module
abstract class OrderInfoNetworkModule {

    companion object {
        @Provides
        fun provideOrderInformationApi(retrofitProvider: RetrofitProvider): OrderInformationApi2 {
            // The method has no scope, so every injection calls create again.
            return retrofitProvider.primaryRetrofit.create(OrderInformationApi2::class.java)
        }
    }
}
