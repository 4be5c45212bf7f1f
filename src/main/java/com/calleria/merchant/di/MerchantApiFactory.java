/*
 * Supplies MerchantApiService: get() reads the RetrofitProvider from its provider and passes it to
 * MerchantDataModule.Companion.provideMerchantApiService, returning that result after a null
 * check.
 */
package com.calleria.merchant.di;

import com.calleria.merchant.data.MerchantApiService;
import com.calleria.network.RetrofitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantApiFactory implements Factory<MerchantApiService> {
  private final Provider<RetrofitProvider> networkProvider;

  public MerchantApiFactory(Provider<RetrofitProvider> networkProvider) {
    this.networkProvider = networkProvider;
  }

  public static MerchantApiFactory create(Provider<RetrofitProvider> networkProvider) {
    return new MerchantApiFactory(networkProvider);
  }

  public static MerchantApiService provideMerchantApi(RetrofitProvider retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(MerchantDataModule.Companion.provideMerchantApiService(retrofitProvider));
  }

  @Override
  public MerchantApiService get() {
    // The RetrofitProvider is fetched on each call, so the network provider is read again for
    // every MerchantApiService requested.
    return provideMerchantApi(networkProvider.get());
  }
}
