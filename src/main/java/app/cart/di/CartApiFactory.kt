/*
 * Builds the cart and gift Retrofit service interfaces from the provider's primary Retrofit
 * instance, so both use the same setup.
 */
package app.cart.di

import com.calleria.network.RetrofitProvider
import com.obnerel.albevo.core.cart.data.CartApi
import com.obnerel.albevo.core.cart.data.GiftApi

abstract class CartApiFactory {
    /**
     * Because the functions live in the companion, callers use them without an instance of the
     * abstract class.
     */
    companion object {
        fun createCartApi(retrofitProvider: RetrofitProvider): CartApi {
            return retrofitProvider.primaryRetrofit.create(CartApi::class.java)
        }

        fun createGiftApi(retrofitProvider: RetrofitProvider): GiftApi {
            return retrofitProvider.primaryRetrofit.create(GiftApi::class.java)
        }
    }
}
