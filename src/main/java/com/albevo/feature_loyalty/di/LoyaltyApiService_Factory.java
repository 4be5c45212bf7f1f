/*
 * Produces a LoyaltyProgramApi for Dagger by taking a RetrofitProvider from its provider and
 * passing it to LoyaltyProgramModule.Companion.provideLoyaltyProgramApi.
 */
package com.albevo.feature_loyalty.di;

import api.LoyaltyProgramApi;

import com.calleria.network.RetrofitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyApiService_Factory implements Factory<LoyaltyProgramApi> {
  private final Provider<RetrofitProvider> clientProvider;

  public LoyaltyApiService_Factory(Provider<RetrofitProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public LoyaltyProgramApi get() {
    return provideService(clientProvider.get());
  }

  public static LoyaltyApiService_Factory create(Provider<RetrofitProvider> clientProvider) {
    return new LoyaltyApiService_Factory(clientProvider);
  }

  public static LoyaltyProgramApi provideService(RetrofitProvider client) {
    // A null result from the module method throws a NullPointerException here. Nothing is cached
    // in this class, so each get calls the module method again.
    return Preconditions.checkNotNullFromProvides(LoyaltyProgramModule.Companion.provideLoyaltyProgramApi(client));
  }
}
