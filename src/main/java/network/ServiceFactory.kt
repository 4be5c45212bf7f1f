/*
 * Builds the OrdersApi client from the provider's primary Retrofit instance.
 */
package network

import com.calleria.network.RetrofitProvider
import network.orders.OrdersApi

internal abstract class ServiceFactory {
    companion object {
        /**
         * Each call asks Retrofit for a new service proxy.
         */
        fun createService(retrofitProvider: RetrofitProvider): OrdersApi =
            retrofitProvider.primaryRetrofit.create(OrdersApi::class.java)
    }
}
