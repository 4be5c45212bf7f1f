/*
 * Supplies a RetrofitProvider to Dagger from four inputs: the AppConfig, the OkHttpClient, a
 * Retrofit CallAdapter.Factory and a Retrofit Converter.Factory. get resolves the four providers
 * in that order on every call and passes them to newInstance, which calls the RetrofitProvider
 * constructor. Each get therefore yields a new RetrofitProvider, even when the providers return
 * shared client and config objects.
 */
package com.calleria.network;

import com.calleria.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class ApiServiceFactory implements Factory<RetrofitProvider> {
  private final Provider<AppConfig> environment;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * CallAdapter.Factory and Converter.Factory are nested types from the retrofit2 package imports; they are passed
   * through unchanged.
   */
  private final Provider<CallAdapter.Factory> retrofitBuilderProvider;

  /**
   * Its value becomes the fourth and last constructor argument of RetrofitProvider.
   */
  private final Provider<Converter.Factory> converterFactoryProvider;

  public ApiServiceFactory(Provider<AppConfig> environment,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CallAdapter.Factory> retrofitBuilderProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.environment = environment;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  public static ApiServiceFactory create(Provider<AppConfig> environment,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CallAdapter.Factory> retrofitBuilderProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ApiServiceFactory(environment, okHttpClientProvider, retrofitBuilderProvider, converterFactoryProvider);
  }

  /**
   * Can be called with ready objects without going through any Provider. The arguments go to the
   * RetrofitProvider constructor in the order config, client, call adapter factory, converter
   * factory.
   */
  public static RetrofitProvider newInstance(AppConfig environment, OkHttpClient okHttpClient,
      CallAdapter.Factory retrofitBuilder, Converter.Factory converterFactory) {
    return new RetrofitProvider(environment, okHttpClient, retrofitBuilder, converterFactory);
  }

  @Override
  public RetrofitProvider get() {
    // Every call resolves all four providers again before building the result.
    return newInstance(environment.get(), okHttpClientProvider.get(), retrofitBuilderProvider.get(), converterFactoryProvider.get());
  }
}
