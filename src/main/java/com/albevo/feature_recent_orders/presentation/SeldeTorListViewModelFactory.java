/*
 * Assembles a SeldeTorListViewModel from six dependencies. get() pulls one value from each stored
 * provider and hands them to newInstance, which calls the view model constructor directly.
 * create() is only a static way to build the factory. newInstance can be called on its own when
 * all six values are already at hand, with no providers involved.
 */
package com.albevo.feature_recent_orders.presentation;

import app.jalrodex.RecentOrderPageUseCase;
import com.calleria.store.UserStore;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.RecentOrdersDvoMapper;
import usecase.FetchItemUseCase;

/**
 * Builds SeldeTorListViewModel from six providers. Each one is resolved anew on every
 * get().
 */
public final class SeldeTorListViewModelFactory implements Factory<SeldeTorListViewModel> {
  private final Provider<UserStore> storeProvider;

  private final Provider<FetchItemUseCase> fetchItemUseCaseProvider;

  private final Provider<RecentOrderPageUseCase> recentOrderPageUseCaseProvider;

  private final Provider<MerchantFavoritesRepository> favoritesProvider;

  private final Provider<RecentOrdersDvoMapper> mapperProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * Only stores the references, and no provider is called here, so building the factory resolves
   * nothing until the first get().
   */
  public SeldeTorListViewModelFactory(Provider<UserStore> storeProvider,
      Provider<FetchItemUseCase> fetchItemUseCaseProvider,
      Provider<RecentOrderPageUseCase> recentOrderPageUseCaseProvider,
      Provider<MerchantFavoritesRepository> favoritesProvider,
      Provider<RecentOrdersDvoMapper> mapperProvider, Provider<FeatureManager> featureToggleProvider) {
    this.storeProvider = storeProvider;
    this.fetchItemUseCaseProvider = fetchItemUseCaseProvider;
    this.recentOrderPageUseCaseProvider = recentOrderPageUseCaseProvider;
    this.favoritesProvider = favoritesProvider;
    this.mapperProvider = mapperProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Providers are called left to right, store first and featureToggle last. If one of them throws,
   * the later ones are not called and no view model is created.
   */
  @Override
  public SeldeTorListViewModel get() {
    return newInstance(storeProvider.get(), fetchItemUseCaseProvider.get(), recentOrderPageUseCaseProvider.get(), favoritesProvider.get(), mapperProvider.get(), featureToggleProvider.get());
  }

  public static SeldeTorListViewModelFactory create(Provider<UserStore> storeProvider,
      Provider<FetchItemUseCase> fetchItemUseCaseProvider,
      Provider<RecentOrderPageUseCase> recentOrderPageUseCaseProvider,
      Provider<MerchantFavoritesRepository> favoritesProvider,
      Provider<RecentOrdersDvoMapper> mapperProvider, Provider<FeatureManager> featureToggleProvider) {
    return new SeldeTorListViewModelFactory(storeProvider, fetchItemUseCaseProvider, recentOrderPageUseCaseProvider, favoritesProvider, mapperProvider, featureToggleProvider);
  }

  /**
   * Arguments go to the constructor in this exact order. Unlike the module-backed factories in the
   * di package, there is no null check here, so a null argument reaches the view model unchanged.
   */
  public static SeldeTorListViewModel newInstance(UserStore store,
      FetchItemUseCase fetchItemUseCase, RecentOrderPageUseCase recentOrderPageUseCase,
      MerchantFavoritesRepository favorites, RecentOrdersDvoMapper mapper,
      FeatureManager featureToggle) {
    return new SeldeTorListViewModel(store, fetchItemUseCase, recentOrderPageUseCase, favorites, mapper, featureToggle);
  }
}
