/*
 * Turns the provider's primary Retrofit instance into an ApiService implementation through a
 * companion-object factory method.
 */
package api

import com.calleria.network.RetrofitProvider
import remote.ApiService

abstract class ServiceHolder {
    companion object Factory {
        fun createService(
            retrofitProvider: RetrofitProvider
        ): ApiService {
            return retrofitProvider.primaryRetrofit.create(ApiService::class.java)
        }
    }
}
