/*
 * Produces the TipsDetailApi from a RetrofitProvider by calling
 * OrderRateModule.Companion.provideOrderRateApi. get() resolves the RetrofitProvider and calls the
 * module method every time, with no caching of its own.
 */
package com.albevo.order_rate.di;

import com.calleria.network.RetrofitProvider;
import com.albevo.order_rate.data.TipsDetailApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderRateRepositoryFactory implements Factory<TipsDetailApi> {
  private final Provider<RetrofitProvider> provider;

  public OrderRateRepositoryFactory(Provider<RetrofitProvider> provider) {
    this.provider = provider;
  }

  public static OrderRateRepositoryFactory create(Provider<RetrofitProvider> provider) {
    return new OrderRateRepositoryFactory(provider);
  }

  public static TipsDetailApi provideOrderRateApi(RetrofitProvider provider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(OrderRateModule.Companion.provideOrderRateApi(provider));
  }

  @Override
  public TipsDetailApi get() {
    return provideOrderRateApi(provider.get());
  }
}
