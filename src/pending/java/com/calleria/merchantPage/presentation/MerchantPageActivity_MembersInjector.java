package com.calleria.merchantPage.presentation;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater;
import com.obnerel.albevo.location_check.LocationCheckViewModel;
import com.albevo.featuretoggle.FeatureManager;

import domain.usecase.DeliveryLocationUseCase;

import ji.a_2;

/**
 * Holds providers for five activity dependencies, but only injectCartUseCase is present as a
 * static setter.
 */
public final class MerchantPageActivity_MembersInjector {
  private final a_2<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

  private final a_2<UserStore> storeProvider;

  private final a_2<FeatureManager> featureToggleProvider;

  private final a_2<LocationCheckViewModel> locationCheckViewModelProvider;

  private final a_2<CartFlagUpdater> cartUseCaseProvider;

  public MerchantPageActivity_MembersInjector(
      a_2<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      a_2<UserStore> storeProvider, a_2<FeatureManager> featureToggleProvider,
      a_2<LocationCheckViewModel> locationCheckViewModelProvider,
      a_2<CartFlagUpdater> cartUseCaseProvider) {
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
    instance.valvabexSyncUseCase = cartUseCase;
  }
}
