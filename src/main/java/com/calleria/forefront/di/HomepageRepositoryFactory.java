/*
 * Supplies a HomepageService as a Dagger Factory. get() pulls a RetrofitProvider from its provider
 * and passes it to provideHomepageService, which calls
 * ForefrontProviders.Companion.provideHomepageApi. No service is cached, so each get() asks
 * ForefrontProviders anew. create wraps the provider, and the static method can be called directly
 * with a RetrofitProvider.
 */
package com.calleria.forefront.di;

import com.calleria.forefront.homepage.data.HomepageService;
import com.calleria.network.RetrofitProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class HomepageRepositoryFactory implements Factory<HomepageService> {
  private final Provider<RetrofitProvider> retrofitProvider;

  public HomepageRepositoryFactory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomepageService get() {
    return provideHomepageService(retrofitProvider.get());
  }

  public static HomepageRepositoryFactory create(Provider<RetrofitProvider> retrofitProvider) {
    return new HomepageRepositoryFactory(retrofitProvider);
  }

  /**
   * A null service from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static HomepageService provideHomepageService(RetrofitProvider retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideHomepageApi(retrofitProvider));
  }
}
