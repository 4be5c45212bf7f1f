/*
 * Assigns a feature manager, a dark-mode helper and a FavoritesView creator straight into the
 * matching fields of a FavoritesFragment through three static setters that take ready instances,
 * so callers resolve the objects before calling them.
 */
package com.obnerel.albevo.favorites.main.presentation;

import com.calleria.DarkModeUtil;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class FavoritesFragmentMembersInjector {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<DarkModeUtil> darkModeUtilProvider;

  private final Provider<FavoritesView> viewModelFactoryProvider;

  public FavoritesFragmentMembersInjector(Provider<FeatureManager> featureToggleProvider,
      Provider<DarkModeUtil> darkModeUtilProvider,
      Provider<FavoritesView> viewModelFactoryProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.darkModeUtilProvider = darkModeUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Writes the field directly, so FavoritesFragment must keep featureManager visible to this
   * package; calling again overwrites the earlier value.
   */
  public static void injectFeatureManager(FavoritesFragment instance, FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectDarkModeUtil(FavoritesFragment instance, DarkModeUtil darkModeUtil) {
    instance.darkModeUtil = darkModeUtil;
  }

  public static void injectViewModelFactory(FavoritesFragment instance, FavoritesView viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
