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
    * Names do not match types: serviceProvider supplies the API, converterProvider a
    * CashbackScreenMapper and cacheProvider a CashbackResponseMapper.
    */
   private final Provider<LoyaltyProgramApi> serviceProvider;
   private final Provider<CashbackScreenMapper> converterProvider;
   private final Provider<CashbackResponseMapper> cacheProvider;
   
   public LoyaltyProgramRepositoryImpl_Factory(
           Provider<LoyaltyProgramApi> serviceProvider,
           Provider<CashbackScreenMapper> converterProvider,
           Provider<CashbackResponseMapper> cacheProvider
   ) {
      this.serviceProvider = serviceProvider;
      this.converterProvider = converterProvider;
      this.cacheProvider = cacheProvider;
   }
   
   /**
    * Creates a new repository on every call; nothing is cached here, so any reuse must come from
    * the scope this factory is wrapped in.
    */
   @Override
   public LoyaltyProgramRepositoryImpl get() {
      return newInstance(
              serviceProvider.get(),
              converterProvider.get(),
              cacheProvider.get()
      );
   }
   
   public static LoyaltyProgramRepositoryImpl_Factory create(
           Provider<LoyaltyProgramApi> serviceProvider,
           Provider<CashbackScreenMapper> converterProvider,
           Provider<CashbackResponseMapper> cacheProvider
   ) {
      return new LoyaltyProgramRepositoryImpl_Factory(serviceProvider, converterProvider, cacheProvider);
   }
   
   /**
    * Parameter order is service, screen mapper, response mapper and must match the
    * LoyaltyProgramRepositoryImpl constructor; swapping the two mapper arguments would not compile
    * because their types differ.
    */
   public static LoyaltyProgramRepositoryImpl newInstance(
           LoyaltyProgramApi service,
           CashbackScreenMapper converter,
           CashbackResponseMapper cache
   ) {
      return new LoyaltyProgramRepositoryImpl(service, converter, cache);
   }
}
