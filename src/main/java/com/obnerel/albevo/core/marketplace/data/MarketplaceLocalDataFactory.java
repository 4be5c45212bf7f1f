/*
 * Builds MarketplacePreferences for Dagger: get() pulls a Context and a Gson from its two
 * providers on every call and passes them to newInstance, so each call yields a new
 * MarketplacePreferences; create and newInstance let callers wire it from providers or from ready
 * instances.
 */
package com.obnerel.albevo.core.marketplace.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MarketplaceLocalDataFactory implements Factory<MarketplacePreferences> {
  private final Provider<Context> context;

  private final Provider<Gson> gson;

  public MarketplaceLocalDataFactory(Provider<Context> context, Provider<Gson> gson) {
    this.context = context;
    this.gson = gson;
  }

  public static MarketplaceLocalDataFactory create(Provider<Context> context,
      Provider<Gson> gson) {
    return new MarketplaceLocalDataFactory(context, gson);
  }

  public static MarketplacePreferences newInstance(Context context, Gson gson) {
    return new MarketplacePreferences(context, gson);
  }

  @Override
  public MarketplacePreferences get() {
    return newInstance(context.get(), gson.get());
  }
}
