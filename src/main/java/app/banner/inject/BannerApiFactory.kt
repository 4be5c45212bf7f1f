/*
 * Creates the BannersApi Retrofit service from the provider's primary Retrofit instance through a
 * companion-object function.
 */
package app.banner.inject

import com.calleria.network.RetrofitProvider
import com.obnerel.albevo.core.banner.data.BannersApi

abstract class BannerApiFactory {

    companion object {

        fun createService(retrofitProvider: RetrofitProvider): BannersApi {
            return retrofitProvider.primaryRetrofit.create(BannersApi::class.java)
        }
    }
}
