/*
 * Fills a RegistrationFragment's injected fields from four providers. The view model provider is
 * handed to the fragment itself; the other three providers are asked for values now. The static
 * setters write the fragment's fields directly, so those fields cannot be private.
 */
package com.calleria.login.presentation.registration;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.calleria.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes RegistrationFragment's injected fields; each static method sets one field directly.
 */
public final class RegistrationFragmentMembersInjector implements MembersInjector<RegistrationFragment> {
  /**
   * Unlike the other three, this provider is stored into the fragment, which keeps a reference to
   * it after injection.
   */
  private final Provider<RegistrationViewModel> viewModelProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<FeatureManager> featureTogglesProvider;

  public RegistrationFragmentMembersInjector(Provider<RegistrationViewModel> viewModelProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<FeatureManager> featureTogglesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.userStoreProvider = userStoreProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // Passes the provider rather than calling get(), so injection builds no RegistrationViewModel.
    // Later get() calls by the fragment are what create view models.
    injectViewModelProvider(instance, viewModelProvider);
    // These three are resolved now, once per injectMembers call.
    injectUserStore(instance, userStoreProvider.get());
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
    injectFeatureToggles(instance, featureTogglesProvider.get());
  }

  /**
   * The fragment gets the provider, so it decides when the view model is built.
   */
  public static void injectViewModelProvider(RegistrationFragment instance,
      Provider<RegistrationViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectUserStore(RegistrationFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectAnalyticsSender(RegistrationFragment instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectFeatureToggles(RegistrationFragment instance,
      FeatureManager featureToggles) {
    instance.featureToggles = featureToggles;
  }
}
