/*
 * Supplies the checkout API as a ConfigFetcher built by the primary Retrofit instance.
 */
package com.albevo.core.checkout.di

import app.remoteconfig.ConfigFetcher
import com.calleria.network.RetrofitProvider

abstract class CheckoutComponentProvider  {

    companion object {
        fun provideCheckoutApi(retrofitProvider: RetrofitProvider): ConfigFetcher {
            // Retrofit generates the implementation from the ConfigFetcher interface.
            return retrofitProvider.primaryRetrofit.create(ConfigFetcher::class.java)
        }
    }

}
