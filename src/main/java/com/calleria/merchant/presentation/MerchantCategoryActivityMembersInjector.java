/*
 * Holds Providers for the dependencies of a MerchantCategoryActivity and offers static helpers
 * that write values straight into the activity's fields. The constructor only stores the seven
 * providers. The three inject methods take their value from the caller rather than from these
 * providers and assign it to the matching field.
 */
package com.calleria.merchant.presentation;

import com.calleria.merchant.domain.usecase.MarketplaceUseCase;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater;
import com.obnerel.albevo.location_check.LocationCheckViewModel;
import com.albevo.featuretoggle.FeatureManager;

import domain.usecase.DeliveryLocationUseCase;

import javax.inject.Provider;

public final class MerchantCategoryActivityMembersInjector {
  private final Provider<DeliveryLocationUseCase> deliveryLocationUseCase;

  private final Provider<UserStore> store;

  private final Provider<FeatureManager> featureToggle;

  private final Provider<LocationCheckViewModel> locationCheckViewModel;

  private final Provider<MarketplaceUseCase> groupLoader;

  private final Provider<CartFlagUpdater> cartUseCase;

  /**
   * This is a second Provider of the same FeatureManager type as featureToggle. Because the types
   * match, swapping these two constructor arguments would still compile, so their order must be
   * kept.
   */
  private final Provider<FeatureManager> featureToggleAlt;

  public MerchantCategoryActivityMembersInjector(
      Provider<DeliveryLocationUseCase> deliveryLocationUseCase, Provider<UserStore> store,
      Provider<FeatureManager> featureToggle, Provider<LocationCheckViewModel> locationCheckViewModel,
      Provider<MarketplaceUseCase> groupLoader, Provider<CartFlagUpdater> cartUseCase,
      Provider<FeatureManager> featureToggleAlt) {
    this.deliveryLocationUseCase = deliveryLocationUseCase;
    this.store = store;
    this.featureToggle = featureToggle;
    this.locationCheckViewModel = locationCheckViewModel;
    this.groupLoader = groupLoader;
    this.cartUseCase = cartUseCase;
    this.featureToggleAlt = featureToggleAlt;
  }

  public static void injectFeatureToggle(MerchantCategoryActivity instance,
      FeatureManager featureToggle) {
    instance.featureToggles = featureToggle;
  }

  public static void injectGroupLoader(MerchantCategoryActivity instance,
      MarketplaceUseCase groupLoader) {
    // The value lands in the field marketplaceAvailabilityUseCase, whose name differs from the
    // parameter. Renaming that field means changing this assignment too.
    instance.marketplaceAvailabilityUseCase = groupLoader;
  }

  public static void injectCartUseCase(MerchantCategoryActivity instance,
      CartFlagUpdater cartUseCase) {
    // Writes into valvabexSyncUseCase. Since the assignment is direct, that activity field must be
    // visible from this package for this line to compile.
    instance.valvabexSyncUseCase = cartUseCase;
  }
}
