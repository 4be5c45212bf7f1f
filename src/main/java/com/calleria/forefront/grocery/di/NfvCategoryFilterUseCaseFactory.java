/*
 * Wraps the GroceryProviders companion's filter method as a Dagger Factory for
 * NFVCategoryPageUseCase. get pulls a KMMUseCaseProvider from the wrapped provider and passes it
 * to the static method. That method throws NullPointerException on a null result. Nothing is
 * cached, so each get repeats the call.
 */
package com.calleria.forefront.grocery.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NfvCategoryFilterUseCaseFactory implements Factory<NFVCategoryPageUseCase> {
   private final Provider<KMMUseCaseProvider> provider;

   public NfvCategoryFilterUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
      this.provider = provider;
   }

   public static NfvCategoryFilterUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
      return new NfvCategoryFilterUseCaseFactory(provider);
   }

   /**
    * Static, so code holding a KMMUseCaseProvider can build the use case without a Provider
    * wrapper.
    */
   public static NFVCategoryPageUseCase provideNfvCategoryFilterUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
      return Preconditions.checkNotNullFromProvides(GroceryProviders.Companion.provideNfvCategoryFilterUseCase(kmmUseCaseProvider));
   }

   @Override
   public NFVCategoryPageUseCase get() {
      return provideNfvCategoryFilterUseCase(provider.get());
   }
}
