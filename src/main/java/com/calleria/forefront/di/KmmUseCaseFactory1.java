/*
 * Supplies a FavoriteProductGateway as a Dagger Factory. get() takes a KMMUseCaseProvider from its
 * provider and passes it to the static provideFavoriteProductGateway, which returns what
 * ForefrontProviders.Companion.provideHomepageUseCase gives for it. Each get() resolves and builds
 * again, with no caching. create wraps a provider, and the static method can be used directly with
 * an instance.
 */
package com.calleria.forefront.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.favoriteproduct.FavoriteProductGateway;
import javax.inject.Provider;
/**
 * Gets the favourite-product gateway from ForefrontProviders; a null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
public final class KmmUseCaseFactory1 implements Factory<FavoriteProductGateway> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmUseCaseFactory1(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public FavoriteProductGateway get() {
    return provideFavoriteProductGateway(kmmUseCaseProvider.get());
  }

  public static KmmUseCaseFactory1 create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmUseCaseFactory1(kmmUseCaseProvider);
  }

  public static FavoriteProductGateway provideFavoriteProductGateway(
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideHomepageUseCase(kmmUseCaseProvider));
  }
}
