/*
 * Assigns a dark-mode utility, a feature manager and a view-model creator straight into the
 * matching fields of a FavoriteProductListFragment. Each static method writes one field and makes
 * no checks, so the caller supplies the values. The constructor only keeps three providers of the
 * same types.
 */
package com.obnerel.albevo.favorites.product_list.presentation;

import com.calleria.DarkModeUtil;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class FavoriteProductListFragmentMembersInjector {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<DarkModeUtil> darkModeUtilProvider;

  private final Provider<FavoriteProductListViewModelProvider> viewModelCreatorProvider;


  /**
   * Only stores the providers; it calls no get(), so building the injector creates no dependency.
   */
  public FavoriteProductListFragmentMembersInjector(Provider<FeatureManager> featureToggleProvider,
      Provider<DarkModeUtil> darkModeUtilProvider,
      Provider<FavoriteProductListViewModelProvider> viewModelCreatorProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.darkModeUtilProvider = darkModeUtilProvider;
    this.viewModelCreatorProvider = viewModelCreatorProvider;
  }

  /**
   * A direct field write, so the fragment's field must be visible from this package; a null
   * argument is stored as null.
   */
  public static void injectDarkModeUtil(FavoriteProductListFragment instance,
      DarkModeUtil darkModeUtil) {
    instance.darkModeUtil = darkModeUtil;
  }

  public static void injectFeatureToggle(FavoriteProductListFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectViewModelCreator(FavoriteProductListFragment instance,
      FavoriteProductListViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
