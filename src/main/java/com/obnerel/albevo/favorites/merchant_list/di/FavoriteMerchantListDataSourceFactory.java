/*
 * Supplies a FavoritesSource as a Dagger Factory by calling provideMerchantUseCase on a
 * FavoriteMerchantListModule2 instance. get() resolves the KMM use-case provider and forwards the
 * result to the static provideDataSource. The component in this document wraps it in DoubleCheck,
 * so there get() runs once.
 */
package com.obnerel.albevo.favorites.merchant_list.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import app.favorites.source.FavoritesSource;

import javax.inject.Provider;

public final class FavoriteMerchantListDataSourceFactory implements dagger.internal.Factory<FavoritesSource> {
  private final FavoriteMerchantListModule2 module;

  private final Provider<KMMUseCaseProvider> useCaseProvider;

  public FavoriteMerchantListDataSourceFactory(FavoriteMerchantListModule2 module,
      Provider<KMMUseCaseProvider> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FavoritesSource get() {
    return provideDataSource(module, useCaseProvider.get());
  }

  public static FavoriteMerchantListDataSourceFactory create(FavoriteMerchantListModule2 module,
      Provider<KMMUseCaseProvider> useCaseProvider) {
    return new FavoriteMerchantListDataSourceFactory(module, useCaseProvider);
  }

  public static FavoritesSource provideDataSource(FavoriteMerchantListModule2 instance,
      KMMUseCaseProvider useCase) {
    // Throws NullPointerException if the module method returns null, so a FavoritesSource returned
    // from here is never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMerchantUseCase(useCase));
  }
}
