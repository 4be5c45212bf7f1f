/*
 * Supplies MissingProductApi for Dagger by asking MissingProductApiModule.provideApi() to build it
 * from a RetrofitProvider. This factory does no caching of its own; in
 * DaggerMissingProductComponent it is wrapped in DoubleCheck, which caches the result.
 */
package com.albevo.missing_product_feedback.di;

import com.calleria.network.RetrofitProvider;
import com.albevo.missing_product_feedback.data.MissingProductApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMissingProductDataFactory implements Factory<MissingProductApi> {
  private final MissingProductApiModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  public ProvideMissingProductDataFactory(MissingProductApiModule module,
      Provider<RetrofitProvider> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProvideMissingProductDataFactory create(MissingProductApiModule module,
      Provider<RetrofitProvider> retrofitProvider) {
    return new ProvideMissingProductDataFactory(module, retrofitProvider);
  }

  public static MissingProductApi newInstance(MissingProductApiModule module,
      RetrofitProvider retrofitProvider) {
    // A null from provideApi() raises a NullPointerException here, so consumers never receive a
    // null API.
    return Preconditions.checkNotNullFromProvides(module.provideApi(retrofitProvider));
  }

  @Override
  public MissingProductApi get() {
    return newInstance(module, retrofitProvider.get());
  }
}
