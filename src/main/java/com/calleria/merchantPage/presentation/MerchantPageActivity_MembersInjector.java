/*
 * Holds providers for five activity dependencies and offers a static method that puts a
 * CartFlagUpdater straight into a MerchantPageActivity field.
 */
package com.calleria.merchantPage.presentation;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater;
import com.obnerel.albevo.location_check.LocationCheckViewModel;
import com.albevo.featuretoggle.FeatureManager;

import domain.usecase.DeliveryLocationUseCase;

import javax.inject.Provider;

public final class MerchantPageActivity_MembersInjector {
  private final Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

  /**
   * Provides a UserStore despite the generic name storeProvider; the loading page component uses
   * the same name for an AppUseCase provider.
   */
  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<LocationCheckViewModel> locationCheckViewModelProvider;

  private final Provider<CartFlagUpdater> cartUseCaseProvider;

  /**
   * The five providers are stored as given, in the constructor's parameter order, with no null
   * checks.
   */
  public MerchantPageActivity_MembersInjector(
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<UserStore> storeProvider, Provider<FeatureManager> featureToggleProvider,
      Provider<LocationCheckViewModel> locationCheckViewModelProvider,
      Provider<CartFlagUpdater> cartUseCaseProvider) {
    this.deliveryLocationUseCaseProvider = deliveryLocationUseCaseProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.locationCheckViewModelProvider = locationCheckViewModelProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  /**
   * The cart flag updater goes into the field named valvabexSyncUseCase; the parameter name and
   * the field name differ, which matters when searching for where the field is set.
   */
  public static void injectCartUseCase(MerchantPageActivity instance,
      CartFlagUpdater cartUseCase) {
    // Direct assignment with no null check: null clears the field, and a second call replaces the
    // first updater.
    instance.valvabexSyncUseCase = cartUseCase;
  }
}
