/*
 * Builds CartLocalStore objects from an Android Context: get() pulls a Context from the stored
 * Provider and passes it to newInstance, which calls the constructor, so every get() returns a new
 * store and nothing is cached here.
 */
package com.calleria.cart.presentation.cart;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartLocalStore_Factory implements Factory<CartLocalStore> {
  private final Provider<Context> contextProvider;

  public CartLocalStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CartLocalStore get() {
    return newInstance(contextProvider.get());
  }

  public static CartLocalStore_Factory create(Provider<Context> contextProvider) {
    return new CartLocalStore_Factory(contextProvider);
  }

  public static CartLocalStore newInstance(Context context) {
    return new CartLocalStore(context);
  }
}
