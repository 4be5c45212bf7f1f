/*
 * Builds Retrofit instances that share one OkHttpClient, call adapter and converter. Each is bound
 * to a base URL from AppConfig or to one passed in. Four properties build their instance lazily on
 * first access, while createRetrofit builds a new one on every call. All builds go through one
 * shared, mutable Retrofit.Builder, so each locks it while setting the base URL and building.
 */
package com.calleria.network

import com.calleria.AppConfig
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitProvider constructor(
    appConfig: AppConfig,
    okHttpClient: OkHttpClient,
    callAdapterFactory: CallAdapter.Factory,
    converterFactory: Converter.Factory
) {

    /**
     * Shared and mutable: baseUrl overwrites the previous value, which is why every build
     * synchronizes on this object.
     */
    private val retrofitBuilder = Retrofit.Builder()
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .client(okHttpClient)

    val primaryRetrofit: Retrofit by lazy { buildPrimaryRetrofit(appConfig) }
    val secondaryRetrofit: Retrofit by lazy { buildSecondaryRetrofit(appConfig) }
    val tertiaryRetrofit: Retrofit by lazy { buildTertiaryRetrofit(appConfig) }
    val defaultRetrofit: Retrofit by lazy { buildDefaultRetrofit(appConfig) }

    private fun buildDefaultRetrofit(appConfig: AppConfig): Retrofit {
        return synchronized(retrofitBuilder) {
            retrofitBuilder
                .baseUrl(appConfig.geocodingMapApiUrl2)
                .build()
        }
    }

    private fun buildPrimaryRetrofit(appConfig: AppConfig): Retrofit {
        return synchronized(retrofitBuilder) {
            retrofitBuilder
                .baseUrl(appConfig.baseApiUrl2)
                .build()
        }
    }

    private fun buildTertiaryRetrofit(appConfig: AppConfig): Retrofit {
        return synchronized(retrofitBuilder) {
            retrofitBuilder
                .baseUrl(appConfig.baseSearchApiUrl2)
                .build()
        }
    }

    private fun buildSecondaryRetrofit(appConfig: AppConfig): Retrofit {
        return synchronized(retrofitBuilder) {
            retrofitBuilder
                .baseUrl(appConfig.baseWalletApiUrl2)
                .build()
        }
    }

    /**
     * Not cached: repeated calls with the same URL give separate Retrofit objects. The URL must
     * parse as HTTP(S) with a path ending in "/", or Retrofit throws IllegalArgumentException.
     */
    fun createRetrofit(baseUrl: String): Retrofit {
        return synchronized(retrofitBuilder) {
            retrofitBuilder
                .baseUrl(baseUrl)
                .build()
        }
    }

}
