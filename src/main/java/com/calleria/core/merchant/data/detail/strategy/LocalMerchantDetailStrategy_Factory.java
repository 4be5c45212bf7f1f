/*
 * Supplies LocalMerchantDetailStrategy instances to Dagger, each built only from a local merchant
 * detail storage; unlike the default and remote strategy factories, no remote storage is involved.
 */
package com.calleria.core.merchant.data.detail.strategy;

import com.calleria.core.merchant.data.detail.storage.MerchantDetailLocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalMerchantDetailStrategy_Factory implements Factory<LocalMerchantDetailStrategy> {
  private final Provider<MerchantDetailLocalStorage> localStorage;

  public LocalMerchantDetailStrategy_Factory(Provider<MerchantDetailLocalStorage> localStorage) {
    this.localStorage = localStorage;
  }

  @Override
  public LocalMerchantDetailStrategy get() {
    // Resolves the local storage on every call, so each strategy receives whatever instance the
    // provider returns at that time.
    return newInstance(localStorage.get());
  }

  public static LocalMerchantDetailStrategy_Factory create(
      Provider<MerchantDetailLocalStorage> localStorage) {
    return new LocalMerchantDetailStrategy_Factory(localStorage);
  }

  public static LocalMerchantDetailStrategy newInstance(MerchantDetailLocalStorage localStorage) {
    return new LocalMerchantDetailStrategy(localStorage);
  }
}
