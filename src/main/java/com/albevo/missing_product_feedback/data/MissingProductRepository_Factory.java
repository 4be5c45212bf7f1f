/*
 * Creates MissingProductRepository objects for Dagger around a MissingProductApi taken from the
 * injected provider. In DaggerMissingProductComponent that provider is wrapped in DoubleCheck, so
 * the repositories built there share one API object.
 */
package com.albevo.missing_product_feedback.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissingProductRepository_Factory implements Factory<MissingProductRepository> {
  private final Provider<MissingProductApi> api;

  public MissingProductRepository_Factory(Provider<MissingProductApi> api) {
    this.api = api;
  }

  public static MissingProductRepository_Factory create(Provider<MissingProductApi> api) {
    return new MissingProductRepository_Factory(api);
  }

  public static MissingProductRepository newInstance(MissingProductApi api) {
    return new MissingProductRepository(api);
  }

  @Override
  public MissingProductRepository get() {
    return newInstance(api.get());
  }
}
