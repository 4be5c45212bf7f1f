/*
 * Builds the Retrofit client for MarketplaceApi from the provider's primary Retrofit instance. The
 * abstract class only holds the named companion factory.
 */
package app.marketplace.service

import com.calleria.network.RetrofitProvider
import com.obnerel.albevo.core.marketplace.data.MarketplaceApi

abstract class MarketplaceService {
    companion object MarketplaceServiceFactory {
        fun createService(retrofitProvider: RetrofitProvider): MarketplaceApi {
            return retrofitProvider.primaryRetrofit.create(MarketplaceApi::class.java)
        }
    }
}
