/*
 * Supplies a RestrictedZoneApi as a Dagger Factory. get() pulls a RetrofitProvider from its
 * provider and passes it to provideRestrictedZoneApi, which calls
 * ForefrontProviders.Companion.provideFenteRixApi. Nothing is cached, so each get() goes through
 * ForefrontProviders again. create wraps the provider, and the static method serves callers that
 * already hold a RetrofitProvider.
 */
package com.calleria.forefront.di;

import com.calleria.network.RetrofitProvider;
import com.albevo.core.fenterix.data.RestrictedZoneApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class FenteRixRepositoryFactory implements Factory<RestrictedZoneApi> {
  private final Provider<RetrofitProvider> retrofitProvider;

  public FenteRixRepositoryFactory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestrictedZoneApi get() {
    return provideRestrictedZoneApi(retrofitProvider.get());
  }

  public static FenteRixRepositoryFactory create(
      Provider<RetrofitProvider> retrofitProvider) {
    return new FenteRixRepositoryFactory(retrofitProvider);
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static RestrictedZoneApi provideRestrictedZoneApi(RetrofitProvider retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideFenteRixApi(retrofitProvider));
  }
}
