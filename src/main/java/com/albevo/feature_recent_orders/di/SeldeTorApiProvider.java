/*
 * Supplies SeldeTorApi to Dagger by passing the RetrofitProvider from its provider to
 * SeldeTorModule.Companion.provideRecentOrdersApi and rejecting a null result. Each create call
 * makes a new factory. Every get resolves the Retrofit provider again and calls the module method
 * again.
 */
package com.albevo.feature_recent_orders.di;

import api.SeldeTorApi;

import com.calleria.network.RetrofitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeldeTorApiProvider implements Factory<SeldeTorApi> {
  private final Provider<RetrofitProvider> retrofitProvider;

  public SeldeTorApiProvider(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static SeldeTorApiProvider create(Provider<RetrofitProvider> retrofitProvider) {
    return new SeldeTorApiProvider(retrofitProvider);
  }

  public static SeldeTorApi provideSeldeTorApi(RetrofitProvider retrofit) {
    return Preconditions.checkNotNullFromProvides(SeldeTorModule.Companion.provideRecentOrdersApi(retrofit));
  }

  @Override
  public SeldeTorApi get() {
    return provideSeldeTorApi(retrofitProvider.get());
  }
}
