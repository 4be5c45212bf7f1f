/*
 * Supplies LoyaltyProgramRepositoryImpl through Dagger's Factory contract by combining a
 * LoyaltyProgramApi, a CashbackScreenMapper and a CashbackResponseMapper, each drawn from its own
 * provider. get resolves the three providers and hands the values to newInstance, which calls the
 * constructor. create is the static way to wire the providers into a new factory.
 */
package com.albevo.feature_loyalty.data.repository;

import api.LoyaltyProgramApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.cashback.mapper.CashbackResponseMapper;
import app.cashback.mapper.CashbackScreenMapper;

/**
 * Factory implementation for LoyaltyProgramRepositoryImpl
 */
public final class LoyaltyProgramRepositoryImpl_Factory implements Factory<LoyaltyProgramRepositoryImpl> {
   /**
    * The providers stay unresolved until get, so building this factory requests no dependency yet.
    */
   private final Provider<LoyaltyProgramApi> loyaltyProgramApiProvider;
   private final Provider<CashbackScreenMapper> cashbackScreenMapperProvider;
   private final Provider<CashbackResponseMapper> cashbackResponseMapperProvider;
   
   public LoyaltyProgramRepositoryImpl_Factory(
           Provider<LoyaltyProgramApi> loyaltyProgramApiProvider,
           Provider<CashbackScreenMapper> cashbackScreenMapperProvider,
           Provider<CashbackResponseMapper> cashbackResponseMapperProvider
   ) {
      this.loyaltyProgramApiProvider = loyaltyProgramApiProvider;
      this.cashbackScreenMapperProvider = cashbackScreenMapperProvider;
      this.cashbackResponseMapperProvider = cashbackResponseMapperProvider;
   }
   
   @Override
   public LoyaltyProgramRepositoryImpl get() {
      // Providers are read in constructor order on every call, and each call makes a new
      // repository. This factory caches nothing.
      return newInstance(
              loyaltyProgramApiProvider.get(),
              cashbackScreenMapperProvider.get(),
              cashbackResponseMapperProvider.get()
      );
   }
   
   /**
    * Same effect as the constructor; it gives callers a static way to obtain the factory from the
    * three providers.
    */
   public static LoyaltyProgramRepositoryImpl_Factory create(
           Provider<LoyaltyProgramApi> loyaltyProgramApiProvider,
           Provider<CashbackScreenMapper> cashbackScreenMapperProvider,
           Provider<CashbackResponseMapper> cashbackResponseMapperProvider
   ) {
      return new LoyaltyProgramRepositoryImpl_Factory(loyaltyProgramApiProvider, cashbackScreenMapperProvider, cashbackResponseMapperProvider);
   }
   
   /**
    * Parameter order is API, screen mapper, response mapper and must match the
    * LoyaltyProgramRepositoryImpl constructor; swapping the two mapper arguments would not compile
    * because their types differ.
    */
   public static LoyaltyProgramRepositoryImpl newInstance(
           LoyaltyProgramApi loyaltyProgramApi,
           CashbackScreenMapper cashbackScreenMapper,
           CashbackResponseMapper cashbackResponseMapper
   ) {
      return new LoyaltyProgramRepositoryImpl(loyaltyProgramApi, cashbackScreenMapper, cashbackResponseMapper);
   }
}
