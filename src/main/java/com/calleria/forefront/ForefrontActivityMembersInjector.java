/*
 * Copies dependencies onto a ForefrontActivity by assigning its fields directly. The class holds
 * thirteen Provider fields, each set once by the constructor. The static inject methods do not use
 * these providers: they take already-resolved values and write each one into a single field of the
 * given activity, so the caller must obtain the values first. Each setter writes a different
 * field, so they can run in any order, and calling one again just overwrites its field.
 */
package com.calleria.forefront;

import app.analytics.di.MerchantPageEventSender;
import com.calleria.DarkModeUtil;
import com.calleria.myapplication.InAppUpdateLauncher;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater;
import com.obnerel.albevo.location_check.LocationCheckViewModel;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.google_pay.GooglePayClient;
import com.albevo.featuretoggle.FeatureManager;
import deeplink.DeeplinkRouter;
import javax.inject.Provider;

import domain.usecase.DeliveryLocationUseCase;

public final class ForefrontActivityMembersInjector {
  private final Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<LocationCheckViewModel> locationCheckViewModelProvider;

  /**
   * A second Provider<UserStore>, kept apart from storeProvider, just as
   * secondaryFeatureToggleProvider is kept apart from featureToggleProvider; the constructor
   * stores each from its own argument, so the pair need not hand out the same object.
   */
  private final Provider<UserStore> secondaryStoreProvider;

  private final Provider<InAppUpdateLauncher> inAppUpdateLauncherProvider;

  private final Provider<FeatureManager> secondaryFeatureToggleProvider;

  private final Provider<GooglePayClient> googlePayClientProvider;

  private final Provider<MerchantPageEventSender> merchantPageEventSenderProvider;

  private final Provider<CartFlagUpdater> cartUseCaseProvider;

  private final Provider<DeeplinkRouter> deeplinkRouterProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<DarkModeUtil> darkModeUtilProvider;

  /**
   * Parameter order matches field order. storeProvider and secondaryStoreProvider share a type,
   * and so do the two FeatureManager providers, so swapping them at a call site still compiles and
   * silently swaps which provider each field holds.
   */
  public ForefrontActivityMembersInjector(
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<UserStore> storeProvider, Provider<FeatureManager> featureToggleProvider,
      Provider<LocationCheckViewModel> locationCheckViewModelProvider,
      Provider<UserStore> secondaryStoreProvider,
      Provider<InAppUpdateLauncher> inAppUpdateLauncherProvider,
      Provider<FeatureManager> secondaryFeatureToggleProvider,
      Provider<GooglePayClient> googlePayClientProvider,
      Provider<MerchantPageEventSender> merchantPageEventSenderProvider,
      Provider<CartFlagUpdater> cartUseCaseProvider, Provider<DeeplinkRouter> deeplinkRouterProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<DarkModeUtil> darkModeUtilProvider) {
    this.deliveryLocationUseCaseProvider = deliveryLocationUseCaseProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.locationCheckViewModelProvider = locationCheckViewModelProvider;
    this.secondaryStoreProvider = secondaryStoreProvider;
    this.inAppUpdateLauncherProvider = inAppUpdateLauncherProvider;
    this.secondaryFeatureToggleProvider = secondaryFeatureToggleProvider;
    this.googlePayClientProvider = googlePayClientProvider;
    this.merchantPageEventSenderProvider = merchantPageEventSenderProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.deeplinkRouterProvider = deeplinkRouterProvider;
    this.analyticsProvider = analyticsProvider;
    this.darkModeUtilProvider = darkModeUtilProvider;
  }

  public static void injectAnalytics(ForefrontActivity instance, AnalyticsSender analytics) {
    // The value lands in analyticsSender, a name that differs from the method's, so renaming
    // either side must keep them matched.
    instance.analyticsSender = analytics;
  }

  public static void injectDarkModeUtil(ForefrontActivity instance, DarkModeUtil darkModeUtil) {
    // These setters write ForefrontActivity fields from outside that class, so the fields must
    // stay visible to this package; making one private breaks its setter at compile time.
    instance.darkModeUtil = darkModeUtil;
  }

  public static void injectDeeplinkRouter(ForefrontActivity instance, DeeplinkRouter deeplinkRouter) {
    // The DeeplinkRouter is stored in deeplinkHandler, so that field's declared type must accept a
    // DeeplinkRouter.
    instance.deeplinkHandler = deeplinkRouter;
  }

  /**
   * Writes featureManager, not a field named after the method; renaming either side must keep the
   * pair matched.
   */
  public static void injectFeatureToggle(ForefrontActivity instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectGooglePayClient(ForefrontActivity instance,
      GooglePayClient googlePayClient) {
    // A null instance throws NullPointerException here; a null client is stored as given.
    instance.googlePayClient = googlePayClient;
  }

  public static void injectInAppUpdateLauncher(ForefrontActivity instance,
      InAppUpdateLauncher inAppUpdateLauncher) {
    instance.inAppUpdateLauncher = inAppUpdateLauncher;
  }

  public static void injectMerchantPageEventSender(ForefrontActivity instance,
      MerchantPageEventSender merchantPageEventSender) {
    instance.merchantPageEventSender = merchantPageEventSender;
  }

  /**
   * The CartFlagUpdater lands in valvabexSyncUseCase; the field name and the injected type
   * differ.
   */
  public static void injectCartUseCase(ForefrontActivity instance,
      CartFlagUpdater cartUseCase) {
    instance.valvabexSyncUseCase = cartUseCase;
  }

  /**
   * Sets userStore on the activity; null is stored as given, with no check.
   */
  public static void injectAppStore(ForefrontActivity instance, UserStore appStore) {
    instance.userStore = appStore;
  }
}
