/*
 * Produces CarrierNameProvider objects from a Context provider, whatever the factory's name
 * suggests. get() resolves the Context on each call and passes it to newInstance, which calls the
 * constructor. Callers that already hold a Context can call newInstance directly.
 */
package com.calleria.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHelperFactory implements Factory<CarrierNameProvider> {
  private final Provider<Context> contextProvider;

  public LocationHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocationHelperFactory create(Provider<Context> contextProvider) {
    return new LocationHelperFactory(contextProvider);
  }

  public static CarrierNameProvider newInstance(Context context) {
    return new CarrierNameProvider(context);
  }

  @Override
  public CarrierNameProvider get() {
    return newInstance(contextProvider.get());
  }
}
