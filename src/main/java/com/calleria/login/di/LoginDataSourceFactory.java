/*
 * Supplies the RegistrationApi: get() takes a RetrofitProvider from the stored provider and passes
 * it to ApiModule.Companion.provideRegistrationApi, and checkNotNullFromProvides throws a
 * NullPointerException if that result is null. Nothing is cached here; the login component adds
 * reuse by wrapping this factory.
 */
package com.calleria.login.di;

import com.calleria.login.data.RegistrationApi;
import com.calleria.network.RetrofitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginDataSourceFactory implements Factory<RegistrationApi> {
  private final Provider<RetrofitProvider> networkServiceProvider;

  public LoginDataSourceFactory(Provider<RetrofitProvider> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static LoginDataSourceFactory create(Provider<RetrofitProvider> networkServiceProvider) {
    return new LoginDataSourceFactory(networkServiceProvider);
  }

  public static RegistrationApi provideLoginDataSource(RetrofitProvider networkService) {
    return Preconditions.checkNotNullFromProvides(ApiModule.Companion.provideRegistrationApi(networkService));
  }

  @Override
  public RegistrationApi get() {
    return provideLoginDataSource(networkServiceProvider.get());
  }
}
