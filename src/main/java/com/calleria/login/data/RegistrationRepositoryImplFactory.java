/*
 * Supplies RegistrationRepositoryImpl for Dagger wiring: each get() builds a new repository from
 * the RegistrationApi the stored provider returns, and newInstance does the same build for a
 * caller that already holds an API.
 */
package com.calleria.login.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepositoryImplFactory implements Factory<RegistrationRepositoryImpl> {
  private final Provider<RegistrationApi> dataSourceProvider;

  public RegistrationRepositoryImplFactory(Provider<RegistrationApi> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static RegistrationRepositoryImplFactory create(
      Provider<RegistrationApi> dataSourceProvider) {
    return new RegistrationRepositoryImplFactory(dataSourceProvider);
  }

  public static RegistrationRepositoryImpl newInstance(RegistrationApi dataSource) {
    return new RegistrationRepositoryImpl(dataSource);
  }

  @Override
  public RegistrationRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }
}
