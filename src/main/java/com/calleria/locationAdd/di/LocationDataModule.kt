/*
 * Dagger module that creates Retrofit API proxies from RetrofitProvider's shared default Retrofit
 * instance.
 */
package com.calleria.locationAdd.di

import com.calleria.locationAdd.data.AddressService
import com.calleria.network.RetrofitProvider
import com.albevo.core.fenterix.data.RestrictedZoneApi
import dagger.Module
import dagger.Provides

@Module
abstract class LocationDataModule {

    companion object {

        /**
         * Unscoped, so Dagger calls this for each injection, and each call creates a fresh proxy
         * over the same Retrofit.
         */
        @Provides
        fun provideAddressService(retrofitProvider: RetrofitProvider): AddressService {
            return retrofitProvider.defaultRetrofit.create(AddressService::class.java)
        }

        @Provides
        fun provideFenteRixService(retrofitProvider: RetrofitProvider): RestrictedZoneApi {
            return retrofitProvider.defaultRetrofit.create(RestrictedZoneApi::class.java)
        }

    }

}
