/*
 * Builds an OrderApiService implementation through Retrofit's create on the provider's primary
 * Retrofit instance.
 */
package app.api

import com.calleria.network.RetrofitProvider
import com.albevo.order.data.OrderApiService

abstract class OrderApiServices {

    companion object {
        fun createOrderApi(
            retrofitProvider: RetrofitProvider
        ): OrderApiService {
            return retrofitProvider.primaryRetrofit.create(OrderApiService::class.java)
        }
    }

}
