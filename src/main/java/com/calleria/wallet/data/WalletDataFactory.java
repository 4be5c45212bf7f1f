/*
 * Produces WalletInteractor objects for Dagger from a WalletRepository provider. get() pulls a
 * repository from the provider each time and wraps it in a new interactor. newInstance does the
 * same for a repository the caller already holds.
 */
package com.calleria.wallet.data;

import dagger.internal.Factory;

import app.wallet.repository.WalletRepository;

import javax.inject.Provider;

public final class WalletDataFactory implements Factory<WalletInteractor> {
  private final Provider<WalletRepository> dependencyProvider;

  public WalletDataFactory(Provider<WalletRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static WalletDataFactory create(Provider<WalletRepository> dependencyProvider) {
    return new WalletDataFactory(dependencyProvider);
  }

  public static WalletInteractor newInstance(WalletRepository dependency) {
    return new WalletInteractor(dependency);
  }

  @Override
  public WalletInteractor get() {
    return newInstance(dependencyProvider.get());
  }
}
