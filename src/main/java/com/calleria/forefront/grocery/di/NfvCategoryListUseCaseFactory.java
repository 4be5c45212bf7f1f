/*
 * Wraps the GroceryProviders companion's provideNfvCategoryDetailUseCase as a Dagger Factory for
 * NFVFavoriteMerchantsUseCase. get takes a KMMUseCaseProvider from the wrapped provider and passes
 * it on, and a null result throws NullPointerException. Each get repeats the call without caching.
 */
package com.calleria.forefront.grocery.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NfvCategoryListUseCaseFactory implements Factory<NFVFavoriteMerchantsUseCase> {
   private final Provider<KMMUseCaseProvider> provider;

   public NfvCategoryListUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
      this.provider = provider;
   }

   public static NfvCategoryListUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
      return new NfvCategoryListUseCaseFactory(provider);
   }

   /**
    * Works without a Provider, taking an already resolved KMMUseCaseProvider.
    */
   public static NFVFavoriteMerchantsUseCase provideNfvCategoryListUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
      return Preconditions.checkNotNullFromProvides(GroceryProviders.Companion.provideNfvCategoryDetailUseCase(kmmUseCaseProvider));
   }

   @Override
   public NFVFavoriteMerchantsUseCase get() {
      return provideNfvCategoryListUseCase(provider.get());
   }
}
