/*
 * Assigns collaborators straight onto a FavoriteMerchantListFragment through four static setters,
 * each writing one field of the passed fragment, so those fields cannot be private to the
 * fragment. A caller resolves each value first and hands it to the matching setter. The setters do
 * no null checks, so a null argument is stored as is.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation;

import com.calleria.DarkModeUtil;
import com.calleria.core.merchant.ui.MerchantPageLauncher;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class FavoriteMerchantListFragmentMembersInjector {
  private final Provider<FavoriteMerchantListViewModelHolder> viewModelHolderProvider;

  private final Provider<MerchantPageLauncher> merchantPageLauncherProvider;

  private final Provider<DarkModeUtil> darkModeUtilProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * The parameters come in a different order from the fields. Every provider type differs, so a
   * swapped argument fails to compile rather than wiring the wrong object.
   */
  public FavoriteMerchantListFragmentMembersInjector(
      Provider<FeatureManager> featureManagerProvider,
      Provider<DarkModeUtil> darkModeUtilProvider,
      Provider<MerchantPageLauncher> merchantPageLauncherProvider,
      Provider<FavoriteMerchantListViewModelHolder> viewModelHolderProvider) {
    this.viewModelHolderProvider = viewModelHolderProvider;
    this.merchantPageLauncherProvider = merchantPageLauncherProvider;
    this.darkModeUtilProvider = darkModeUtilProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static void injectViewModelCreator(FavoriteMerchantListFragment instance,
      FavoriteMerchantListViewModelHolder viewModelCreator) {
    instance.viewModelFactory = viewModelCreator;
  }

  public static void injectMerchantUi(FavoriteMerchantListFragment instance,
      MerchantPageLauncher merchantUi) {
    // The launcher goes into the field merchantPageNavigator, whose name differs from both the
    // setter and the parameter.
    instance.merchantPageNavigator = merchantUi;
  }

  public static void injectDarkModeUtil(FavoriteMerchantListFragment instance,
      DarkModeUtil darkModeUtil) {
    instance.darkModeUtil = darkModeUtil;
  }

  public static void injectFeatureToggle(FavoriteMerchantListFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }
}
