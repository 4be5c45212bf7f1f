/*
 * Supplies a ProfileApi as a Dagger Factory. get() pulls a RetrofitProvider from its provider and
 * passes it to provideProfileApi, which calls ForefrontProviders.Companion.provideProfileApi.
 * Nothing is cached, so each get() asks ForefrontProviders again. create wraps the provider, and
 * the static method serves callers holding a RetrofitProvider.
 */
package com.calleria.forefront.di;

import com.calleria.forefront.account.data.profile.ProfileApi;
import com.calleria.network.RetrofitProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class ProfileRepositoryFactory implements Factory<ProfileApi> {
  private final Provider<RetrofitProvider> retrofitProvider;

  public ProfileRepositoryFactory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(retrofitProvider.get());
  }

  public static ProfileRepositoryFactory create(Provider<RetrofitProvider> retrofitProvider) {
    return new ProfileRepositoryFactory(retrofitProvider);
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static ProfileApi provideProfileApi(RetrofitProvider retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideProfileApi(retrofitProvider));
  }
}
