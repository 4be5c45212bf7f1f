/*
 * Assembles a FavoriteMerchantChangesUseCaseImpl for Dagger from four dependencies: a
 * MerchantUseCase, a MerchantFavoriteUseCase, a CoreFavoriteMerchantsRepository and a
 * FeatureManager. The constructor and create() only store the four providers. get() asks each
 * provider for a value, in that order, and forwards the values to newInstance, which calls the
 * constructor with the same argument order.
 */
package com.albevo.core.favorites.domain;

import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase;
import com.albevo.core.favorites.data.CoreFavoriteMerchantsRepository;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteMerchantChangesUseCaseImplFactory implements Factory<FavoriteMerchantChangesUseCaseImpl> {
  private final Provider<MerchantUseCase> merchantUseCaseProvider;

  /**
   * Distinct from merchantUseCaseProvider: this one supplies the MerchantFavoriteUseCase type
   * imported from the kotlinmultiplatformsharedmodule package.
   */
  private final Provider<MerchantFavoriteUseCase> kmpMerchantUseCaseProvider;

  private final Provider<CoreFavoriteMerchantsRepository> repositoryProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public FavoriteMerchantChangesUseCaseImplFactory(
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<MerchantFavoriteUseCase> kmpMerchantUseCaseProvider,
      Provider<CoreFavoriteMerchantsRepository> repositoryProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.kmpMerchantUseCaseProvider = kmpMerchantUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public FavoriteMerchantChangesUseCaseImpl get() {
    // Each call fetches from all four providers in argument order. If a provider throws,
    // construction stops before the later providers are asked.
    return newInstance(merchantUseCaseProvider.get(), kmpMerchantUseCaseProvider.get(), repositoryProvider.get(), featureToggleProvider.get());
  }

  public static FavoriteMerchantChangesUseCaseImplFactory create(
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<MerchantFavoriteUseCase> kmpMerchantUseCaseProvider,
      Provider<CoreFavoriteMerchantsRepository> repositoryProvider,
      Provider<FeatureManager> featureToggleProvider) {
    return new FavoriteMerchantChangesUseCaseImplFactory(merchantUseCaseProvider, kmpMerchantUseCaseProvider, repositoryProvider, featureToggleProvider);
  }

  /**
   * Argument order is use case, favorite use case, repository, then feature manager, matching the
   * constructor it calls.
   */
  public static FavoriteMerchantChangesUseCaseImpl newInstance(MerchantUseCase muc,
      MerchantFavoriteUseCase merchantFavoriteUseCase, CoreFavoriteMerchantsRepository repository,
      FeatureManager featureToggle) {
    return new FavoriteMerchantChangesUseCaseImpl(muc, merchantFavoriteUseCase, repository, featureToggle);
  }
}
