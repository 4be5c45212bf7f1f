/*
 * Hands a product fragment its view-model factory, merchant page launcher and feature manager by
 * writing them straight into the fragment's fields through static methods. The providers kept by
 * the constructor are not read by any method shown here.
 */
package com.calleria.feature_product.presentation;

import com.calleria.core.merchant.ui.MerchantPageLauncher;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;

public final class ProductFragmentInjector {
  private final Provider<ProductView> viewModelFactoryProvider;

  private final Provider<MerchantPageLauncher> merchantUiProvider;

  private final Provider<FeatureManager> featureTogglesProvider;

  public ProductFragmentInjector(
      Provider<ProductView> viewModelFactoryProvider,
      Provider<MerchantPageLauncher> merchantUiProvider,
      Provider<FeatureManager> featureTogglesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.merchantUiProvider = merchantUiProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  /**
   * Stores the given feature manager in the fragment's featureManager field.
   */
  public static void injectFeatureToggles(ProductFragment instance, FeatureManager featureToggles) {
    instance.featureManager = featureToggles;
  }

  /**
   * The launcher is written to the field named merchantPageNavigator.
   */
  public static void injectMerchantUi(ProductFragment instance, MerchantPageLauncher merchantUi) {
    instance.merchantPageNavigator = merchantUi;
  }

  public static void injectViewModelFactory(ProductFragment instance,
      ProductView viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
