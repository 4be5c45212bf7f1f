/*
 * Dagger module that creates the RegistrationApi implementation from the provider's primary
 * Retrofit instance. It carries no scope annotation, so create runs on every injection.
 */
package com.calleria.login.di

import com.calleria.login.data.RegistrationApi
import com.calleria.network.RetrofitProvider
import dagger.Module
import dagger.Provides

@Module
abstract class ApiModule {
    companion object {
        @Provides
        fun provideRegistrationApi(retrofitProvider: RetrofitProvider): RegistrationApi = retrofitProvider.primaryRetrofit.create(RegistrationApi::class.java)
    }
}
