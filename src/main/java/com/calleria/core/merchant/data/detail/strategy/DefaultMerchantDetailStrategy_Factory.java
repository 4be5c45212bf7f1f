/*
 * Supplies DefaultMerchantDetailStrategy instances to Dagger, each built from a remote and a local
 * merchant detail storage taken from their providers.
 */
package com.calleria.core.merchant.data.detail.strategy;

import com.calleria.core.merchant.data.detail.storage.MerchantDetailLocalStorage;
import com.calleria.core.merchant.data.detail.storage.MerchantDetailRemoteStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMerchantDetailStrategy_Factory implements Factory<DefaultMerchantDetailStrategy> {
  private final Provider<MerchantDetailRemoteStorage> remoteStorage;

  private final Provider<MerchantDetailLocalStorage> localStorage;

  public DefaultMerchantDetailStrategy_Factory(Provider<MerchantDetailRemoteStorage> remoteStorage,
      Provider<MerchantDetailLocalStorage> localStorage) {
    this.remoteStorage = remoteStorage;
    this.localStorage = localStorage;
  }

  @Override
  public DefaultMerchantDetailStrategy get() {
    // The remote storage is resolved before the local one, on every call; whether strategies share
    // a local storage depends on how that provider is scoped.
    return newInstance(remoteStorage.get(), localStorage.get());
  }

  public static DefaultMerchantDetailStrategy_Factory create(
      Provider<MerchantDetailRemoteStorage> remoteStorage,
      Provider<MerchantDetailLocalStorage> localStorage) {
    return new DefaultMerchantDetailStrategy_Factory(remoteStorage, localStorage);
  }

  /**
   * Parameter order is remote then local, matching the strategy constructor.
   */
  public static DefaultMerchantDetailStrategy newInstance(
      MerchantDetailRemoteStorage remoteStorage, MerchantDetailLocalStorage localStorage) {
    return new DefaultMerchantDetailStrategy(remoteStorage, localStorage);
  }
}
