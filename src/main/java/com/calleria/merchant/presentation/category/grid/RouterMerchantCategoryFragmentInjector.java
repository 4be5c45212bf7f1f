/*
 * Writes a FeatureManager and a GridCategoryUseCase into a RouterMerchantCategoryFragment through
 * two static setters. Each setter is a direct field assignment with no checks. The constructor
 * only keeps providers of the same two types, while the setters take resolved instances.
 */
package com.calleria.merchant.presentation.category.grid;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class RouterMerchantCategoryFragmentInjector {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<GridCategoryUseCase> gridCategoryUseCaseProvider;

  public RouterMerchantCategoryFragmentInjector(
      Provider<FeatureManager> featureToggleProvider,
      Provider<GridCategoryUseCase> gridCategoryUseCaseProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.gridCategoryUseCaseProvider = gridCategoryUseCaseProvider;
  }

  public static void injectFeatureToggle(RouterMerchantCategoryFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  /**
   * Sets the gridCategoryUseCase field, and a later call replaces the earlier value.
   */
  public static void injectNfvCategoryUseCase(RouterMerchantCategoryFragment instance,
      GridCategoryUseCase gridCategoryUseCase) {
    instance.gridCategoryUseCase = gridCategoryUseCase;
  }
}
