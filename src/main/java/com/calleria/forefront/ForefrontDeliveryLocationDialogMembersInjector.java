/*
 * Holds five Provider fields set by its constructor and offers one static setter that puts a
 * UserStore into a ForefrontDeliveryLocationDialog.
 */
package com.calleria.forefront;

import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModel;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;

public final class ForefrontDeliveryLocationDialogMembersInjector {
  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<DeliveryLocationViewModel> deliveryLocationViewModelProvider;

  /**
   * A second UserStore provider kept apart from storeProvider; both have the same type, so
   * swapping them in the constructor call still compiles.
   */
  private final Provider<UserStore> secondaryStoreProvider;

  public ForefrontDeliveryLocationDialogMembersInjector(Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<FeatureManager> featureToggleProvider,
      Provider<DeliveryLocationViewModel> deliveryLocationViewModelProvider,
      Provider<UserStore> secondaryStoreProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.deliveryLocationViewModelProvider = deliveryLocationViewModelProvider;
    this.secondaryStoreProvider = secondaryStoreProvider;
  }

  public static void injectAppStore(ForefrontDeliveryLocationDialog instance,
      UserStore appStore) {
    // The UserStore goes into addressStore, whose name differs from both the method and the
    // parameter; null is stored as given.
    instance.addressStore = appStore;
  }
}
