/*
 * Supplies LoginRepositoryImpl for Dagger wiring: it keeps four providers, and each get() asks all
 * four for a value and passes the results to newInstance, which calls the repository constructor.
 * Nothing is cached, so two get() calls construct two repositories, even if the providers return
 * the same parts.
 */
package com.calleria.login.data;

import app.session.factory.ProfileResultMapper;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImplFactory implements Factory<LoginRepositoryImpl> {
  private final Provider<RegistrationApi> dataSourceProvider;

  private final Provider<ProfileResultMapper> settingsProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public LoginRepositoryImplFactory(Provider<RegistrationApi> dataSourceProvider,
      Provider<ProfileResultMapper> settingsProvider, Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static LoginRepositoryImplFactory create(Provider<RegistrationApi> dataSourceProvider,
      Provider<ProfileResultMapper> settingsProvider, Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    return new LoginRepositoryImplFactory(dataSourceProvider, settingsProvider, storeProvider, analyticsProvider);
  }

  /**
   * Parameter order must match the LoginRepositoryImpl constructor: API, profile mapper, user
   * store, analytics sender.
   */
  public static LoginRepositoryImpl newInstance(RegistrationApi dataSource,
      ProfileResultMapper settings, UserStore store, AnalyticsSender analytics) {
    return new LoginRepositoryImpl(dataSource, settings, store, analytics);
  }

  @Override
  public LoginRepositoryImpl get() {
    // Java evaluates the four get() calls left to right, so a provider that throws stops the call
    // before later ones are asked.
    return newInstance(dataSourceProvider.get(), settingsProvider.get(), storeProvider.get(), analyticsProvider.get());
  }
}
