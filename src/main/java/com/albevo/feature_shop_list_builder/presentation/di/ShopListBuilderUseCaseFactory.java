/*
 * Turns a KMMUseCaseProvider into a MultiSearchDataSource through the static
 * ShopListBuilderModule.Companion.provideSharedUseCase, so no module instance is needed. get()
 * reads the provider each time, and newInstance throws NullPointerException on a null result. The
 * component wraps this factory in SingleCheck so one data source is reused.
 */
package com.albevo.feature_shop_list_builder.presentation.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import multisearch.MultiSearchDataSource;

public final class ShopListBuilderUseCaseFactory implements Factory<MultiSearchDataSource> {
  private final Provider<KMMUseCaseProvider> provider;

  public ShopListBuilderUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  @Override
  public MultiSearchDataSource get() {
    return newInstance(provider.get());
  }

  public static ShopListBuilderUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
    return new ShopListBuilderUseCaseFactory(provider);
  }

  public static MultiSearchDataSource newInstance(KMMUseCaseProvider KMMUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ShopListBuilderModule.Companion.provideSharedUseCase(KMMUseCaseProvider));
  }
}
