/*
 * Supplies the loyalty API by having the primary Retrofit instance generate an implementation of
 * the LoyaltyProgramApi interface.
 */
package com.albevo.feature_loyalty.di

import api.LoyaltyProgramApi
import com.calleria.network.RetrofitProvider

abstract class LoyaltyProgramModule {

    companion object {
        fun provideLoyaltyProgramApi(retrofitProvider: RetrofitProvider): LoyaltyProgramApi {
            return retrofitProvider.primaryRetrofit.create(LoyaltyProgramApi::class.java)
        }
    }
}
