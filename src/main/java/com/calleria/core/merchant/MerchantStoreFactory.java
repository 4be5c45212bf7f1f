/*
 * Supplies DeliveryFeeRepository instances to Dagger, each built from a Context and a Gson
 * instance. get resolves the context provider before the Gson one and builds a new repository on
 * every call.
 */
package com.calleria.core.merchant;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantStoreFactory implements Factory<DeliveryFeeRepository> {
  private final Provider<Context> context;

  private final Provider<Gson> gson;

  public MerchantStoreFactory(Provider<Context> context, Provider<Gson> gson) {
    this.context = context;
    this.gson = gson;
  }

  @Override
  public DeliveryFeeRepository get() {
    return newInstance(context.get(), gson.get());
  }

  public static MerchantStoreFactory create(Provider<Context> context, Provider<Gson> gson) {
    return new MerchantStoreFactory(context, gson);
  }

  /**
   * Creates a repository directly from ready instances, bypassing the providers.
   */
  public static DeliveryFeeRepository newInstance(Context context, Gson gson) {
    return new DeliveryFeeRepository(context, gson);
  }
}
