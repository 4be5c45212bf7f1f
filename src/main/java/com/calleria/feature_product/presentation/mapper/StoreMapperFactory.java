/*
 * Builds StoreMapper objects from a UserStore provider. Unlike the mapper factories without state,
 * it keeps a provider, so create() makes a new factory each time rather than sharing one.
 */
package com.calleria.feature_product.presentation.mapper;

import com.calleria.store.UserStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreMapperFactory implements Factory<StoreMapper> {
  private final Provider<UserStore> storeProvider;

  public StoreMapperFactory(Provider<UserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  /**
   * Queries the UserStore provider on every call and wraps the result in a new StoreMapper.
   */
  @Override
  public StoreMapper get() {
    return newInstance(storeProvider.get());
  }

  public static StoreMapperFactory create(Provider<UserStore> storeProvider) {
    return new StoreMapperFactory(storeProvider);
  }

  public static StoreMapper newInstance(UserStore store) {
    return new StoreMapper(store);
  }
}
