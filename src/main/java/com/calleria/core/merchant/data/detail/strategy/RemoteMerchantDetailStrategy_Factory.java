/*
 * Supplies RemoteMerchantDetailStrategy instances to Dagger. Its inputs match the default strategy
 * factory's, a remote and a local merchant detail storage, and only the strategy type it builds
 * differs.
 */
package com.calleria.core.merchant.data.detail.strategy;

import com.calleria.core.merchant.data.detail.storage.MerchantDetailLocalStorage;
import com.calleria.core.merchant.data.detail.storage.MerchantDetailRemoteStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteMerchantDetailStrategy_Factory implements Factory<RemoteMerchantDetailStrategy> {
  private final Provider<MerchantDetailRemoteStorage> remoteStorage;

  private final Provider<MerchantDetailLocalStorage> localStorage;

  public RemoteMerchantDetailStrategy_Factory(
      Provider<MerchantDetailRemoteStorage> remoteStorage,
      Provider<MerchantDetailLocalStorage> localStorage) {
    this.remoteStorage = remoteStorage;
    this.localStorage = localStorage;
  }

  @Override
  public RemoteMerchantDetailStrategy get() {
    // Both storages are resolved anew on each call, remote first; whether strategies share them
    // depends on each provider's scope.
    return newInstance(remoteStorage.get(), localStorage.get());
  }

  public static RemoteMerchantDetailStrategy_Factory create(
      Provider<MerchantDetailRemoteStorage> remoteStorage,
      Provider<MerchantDetailLocalStorage> localStorage) {
    return new RemoteMerchantDetailStrategy_Factory(remoteStorage, localStorage);
  }

  /**
   * Builds the strategy from ready storages, bypassing the providers.
   */
  public static RemoteMerchantDetailStrategy newInstance(
      MerchantDetailRemoteStorage remoteStorage, MerchantDetailLocalStorage localStorage) {
    return new RemoteMerchantDetailStrategy(remoteStorage, localStorage);
  }
}
