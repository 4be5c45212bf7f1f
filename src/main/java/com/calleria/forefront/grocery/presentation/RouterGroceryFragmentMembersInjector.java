/*
 * Static setters write a FeatureManager and a GridCategoryUseCase straight into a
 * RouterGroceryFragment's fields, so those fields must be visible from this package. The
 * constructor only stores the two providers.
 */
package com.calleria.forefront.grocery.presentation;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;
public final class RouterGroceryFragmentMembersInjector {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<GridCategoryUseCase> nfvCategoryUseCaseProvider;

  public RouterGroceryFragmentMembersInjector(Provider<FeatureManager> featureToggleProvider,
      Provider<GridCategoryUseCase> nfvCategoryUseCaseProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.nfvCategoryUseCaseProvider = nfvCategoryUseCaseProvider;
  }

  /**
   * Fills the fragment's featureManager field; calling it again overwrites the earlier value.
   */
  public static void injectFeatureToggle(RouterGroceryFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  /**
   * Writes to the fragment's gridCategoryUseCase field, whose name differs from the parameter's.
   */
  public static void injectNfvCategoryUseCase(RouterGroceryFragment instance,
      GridCategoryUseCase nfvCategoryUseCase) {
    instance.gridCategoryUseCase = nfvCategoryUseCase;
  }
}
