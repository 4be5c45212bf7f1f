/*
 * Builds the CreditCardApi service from the provider's primary Retrofit instance through
 * Retrofit.create.
 */
package com.calleria.credit_card.di

import com.calleria.credit_card.data.CreditCardApi
import com.calleria.network.RetrofitProvider

abstract class CreditCardModule {

    companion object {
        fun createApi(retrofitProvider: RetrofitProvider): CreditCardApi =
            retrofitProvider.primaryRetrofit.create(CreditCardApi::class.java)
    }
}
