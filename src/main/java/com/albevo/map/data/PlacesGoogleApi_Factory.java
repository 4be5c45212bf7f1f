/*
 * Supplies PlacesGoogleApi objects for Dagger, each built from the Context that the injected
 * provider returns at the moment get() is called.
 */
package com.albevo.map.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesGoogleApi_Factory implements Factory<PlacesGoogleApi> {
  private final Provider<Context> contextProvider;

  public PlacesGoogleApi_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PlacesGoogleApi_Factory create(Provider<Context> contextProvider) {
    return new PlacesGoogleApi_Factory(contextProvider);
  }

  public static PlacesGoogleApi newInstance(Context context) {
    return new PlacesGoogleApi(context);
  }

  /**
   * Nothing is cached, so two get() calls produce two separate PlacesGoogleApi objects.
   */
  @Override
  public PlacesGoogleApi get() {
    return newInstance(contextProvider.get());
  }
}
