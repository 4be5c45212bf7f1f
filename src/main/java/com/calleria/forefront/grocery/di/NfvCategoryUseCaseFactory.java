/*
 * Wraps the GroceryProviders companion's provideNfvCategoryUseCase as a Dagger Factory for
 * GridCategoryUseCase, throwing NullPointerException on a null result. It has no static create.
 * GroceryComponent calls the static method directly with its own KMMUseCaseProvider on every
 * router fragment injection.
 */
package com.calleria.forefront.grocery.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NfvCategoryUseCaseFactory implements Factory<GridCategoryUseCase> {
   private final Provider<KMMUseCaseProvider> provider;

   public NfvCategoryUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
      this.provider = provider;
   }

   public static GridCategoryUseCase provideNfvCategoryUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
      return Preconditions.checkNotNullFromProvides(GroceryProviders.Companion.provideNfvCategoryUseCase(kmmUseCaseProvider));
   }

   @Override
   public GridCategoryUseCase get() {
      return provideNfvCategoryUseCase(provider.get());
   }
}
