/*
 * Turns a RetrofitProvider into an OrderInformationApi2 for Dagger. get() fetches the network
 * client and passes it to OrderInfoNetworkModule's provideOrderInformationApi. Nothing is cached,
 * so each call asks the module for a new API object.
 */
package com.albevo.orderinfo.di;

import com.calleria.network.RetrofitProvider;
import com.albevo.orderinfo.data.OrderInformationApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderInformationServiceFactory implements Factory<OrderInformationApi2> {
  private final Provider<RetrofitProvider> networkClientProvider;

  public OrderInformationServiceFactory(Provider<RetrofitProvider> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  public static OrderInformationServiceFactory create(
      Provider<RetrofitProvider> networkClientProvider) {
    return new OrderInformationServiceFactory(networkClientProvider);
  }

  public static OrderInformationApi2 provideOrderInformationService(
      RetrofitProvider networkClient) {
    // Throws NullPointerException if the module method returns null, rather than returning null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(OrderInfoNetworkModule.Companion.provideOrderInformationApi(networkClient));
  }

  @Override
  public OrderInformationApi2 get() {
    return provideOrderInformationService(networkClientProvider.get());
  }
}
