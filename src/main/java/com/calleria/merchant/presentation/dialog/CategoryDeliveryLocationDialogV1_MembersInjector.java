/*
 * Keeps five providers for a CategoryDeliveryLocationDialogV1: two for UserStore, one each for
 * AnalyticsSender, FeatureManager and DeliveryLocationViewModel. It also offers a static method
 * that writes a UserStore into the dialog's addressStore field.
 */
package com.calleria.merchant.presentation.dialog;

import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModel;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class CategoryDeliveryLocationDialogV1_MembersInjector {
  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<DeliveryLocationViewModel> deliveryLocationViewModelProvider;

  private final Provider<UserStore> deliveryStoreProvider;

  public CategoryDeliveryLocationDialogV1_MembersInjector(Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<DeliveryLocationViewModel> deliveryLocationViewModelProvider,
      Provider<UserStore> deliveryStoreProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.deliveryLocationViewModelProvider = deliveryLocationViewModelProvider;
    this.deliveryStoreProvider = deliveryStoreProvider;
  }

  /**
   * Assigns to addressStore directly from another class, so that field has to be visible within
   * this package. Calling it again replaces the earlier store.
   */
  public static void injectStore(CategoryDeliveryLocationDialogV1 instance, UserStore store) {
    instance.addressStore = store;
  }
}
