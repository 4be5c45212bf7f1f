/*
 * Builds MerchantDetailLocalStorage with no dependencies; create hands out one shared factory, yet
 * each get or newInstance still returns a new storage.
 */
package com.calleria.core.merchant.data.detail.storage;

import dagger.internal.Factory;

public final class MerchantDetailStorageFactory implements Factory<MerchantDetailLocalStorage> {
  @Override
  public MerchantDetailLocalStorage get() {
    return newInstance();
  }

  public static MerchantDetailStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MerchantDetailLocalStorage newInstance() {
    return new MerchantDetailLocalStorage();
  }

  /**
   * The JVM initializes this holder class lazily and thread-safely the first time create reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final MerchantDetailStorageFactory INSTANCE = new MerchantDetailStorageFactory();
  }
}
