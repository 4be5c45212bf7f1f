/*
 * Dagger module whose providers live in a companion object, so Dagger treats them as static
 * bindings. The product service and product source both come from the shared KMMUseCaseProvider,
 * and ProductApi is created from the primary Retrofit instance.
 */
package com.calleria.feature_product.di

import com.calleria.feature_product.data.ProductApi
import com.calleria.network.RetrofitProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import dagger.Module
import dagger.Provides
import app.product.service.ProductService
import app.product.data.ProductSource

@Module
abstract class ProductDataModule {
    companion object {

        @Provides
        fun provideProductService(kmmUseCaseProvider: KMMUseCaseProvider): ProductService {
            return kmmUseCaseProvider.obtainLocalStorage()
        }

        @Provides
        fun provideProductSource(kmmUseCaseProvider: KMMUseCaseProvider): ProductSource {
            return kmmUseCaseProvider.obtainUserProfile()
        }

        @Provides
        fun provideProductApi(retrofitProvider: RetrofitProvider): ProductApi {
            // Retrofit builds the ProductApi implementation from its annotations. No scope is
            // declared, so Dagger calls this provider each time ProductApi is requested.
            return retrofitProvider.primaryRetrofit.create(ProductApi::class.java)
        }
    }
}
