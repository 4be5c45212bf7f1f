/*
 * Builds CartStore objects for Dagger from an Android Context and a Gson instance. create wraps
 * the two providers in a factory. On every call, get pulls one value from each provider and passes
 * them to newInstance, which constructs a new CartStore.
 */
package com.obnerel.albevo.core.cart.data.store;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartStoreFactory implements Factory<CartStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CartStoreFactory(Provider<Context> contextProvider,
                          Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CartStore get() {
    // Java evaluates arguments left to right, so the Context is fetched before the Gson; if the
    // Context provider throws, Gson is never requested.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static CartStoreFactory create(Provider<Context> contextProvider,
                                        Provider<Gson> gsonProvider) {
    return new CartStoreFactory(contextProvider, gsonProvider);
  }

  public static CartStore newInstance(Context context, Gson gson) {
    return new CartStore(context, gson);
  }
}
