/*
 * Member injector for LaunchActivity: the two static setters write a FeatureManager and a
 * UserStore straight into the activity's fields, while the constructor only stores the matching
 * providers and nothing here reads them.
 */
package app.inject.store;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class ServiceInjector {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<UserStore> storeProvider;

  public ServiceInjector(Provider<FeatureManager> featureToggleProvider,
      Provider<UserStore> storeProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.storeProvider = storeProvider;
  }

  public static void setFeatureToggle(LaunchActivity instance, FeatureManager featureToggle) {
    instance.featureToggles = featureToggle;
  }

  public static void setStore(LaunchActivity instance, UserStore store) {
    instance.addressStore = store;
  }
}
