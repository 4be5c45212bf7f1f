/*
 * Supplies the Retrofit-backed CreditCardApi service to the credit card component.
 */
package com.albevo.core.credit_card.di

import com.calleria.network.RetrofitProvider
import com.albevo.core.credit_card.data.CreditCardApi
import dagger.Module
import dagger.Provides

@Module
abstract class CreditCardDataModule {
    companion object {
        /**
         * The scope gives one API instance per component rather than one per injection.
         */
        @CreditCardScope
        @Provides
        fun provideCreditCardService(
            retrofitProvider: RetrofitProvider,
        ): CreditCardApi {
            return retrofitProvider.primaryRetrofit.create(CreditCardApi::class.java)
        }
    }
}
