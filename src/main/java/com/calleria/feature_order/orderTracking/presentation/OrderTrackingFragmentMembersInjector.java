/*
 * Keeps providers for seven dependencies of the order-tracking screen and offers static helpers
 * that each assign one value to a field of an OrderTrackingFragment. The helpers are static and
 * take each value from the caller rather than from the stored providers, so any of them can be
 * called on its own and in any order.
 */
package com.calleria.feature_order.orderTracking.presentation;

import app.chat.launcher.ChatLauncher;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.orderinfo.presentation.mapper.OrderInformationAdapterItemsMapper;
import app.analytics.di.MerchantPageEventSender;

import javax.inject.Provider;

public final class OrderTrackingFragmentMembersInjector {
  private final Provider<UserStore> store;

  private final Provider<ChatLauncher> configuration;

  private final Provider<AnalyticsSender> analytics;

  private final Provider<FeatureManager> featureToggle;

  private final Provider<OrderTrackingViewModel> viewModelProvider;

  private final Provider<OrderInformationAdapterItemsMapper> itemsMapperProvider;

  private final Provider<MerchantPageEventSender> sessionProvider;

  public OrderTrackingFragmentMembersInjector(Provider<UserStore> store,
      Provider<ChatLauncher> configuration, Provider<AnalyticsSender> analytics,
      Provider<FeatureManager> featureToggle, Provider<OrderTrackingViewModel> viewModelProvider,
      Provider<OrderInformationAdapterItemsMapper> itemsMapperProvider,
      Provider<MerchantPageEventSender> sessionProvider) {
    this.store = store;
    this.configuration = configuration;
    this.analytics = analytics;
    this.featureToggle = featureToggle;
    this.viewModelProvider = viewModelProvider;
    this.itemsMapperProvider = itemsMapperProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Direct field writes like this one compile only because OrderTrackingFragment sits in this
   * package and the target fields are not private.
   */
  public static void injectFeatureToggle(OrderTrackingFragment instance,
      FeatureManager featureToggle) {
    instance.featureToggle = featureToggle;
  }

  public static void injectSession(OrderTrackingFragment instance,
      MerchantPageEventSender session) {
    instance.session = session;
  }

  public static void injectItemsMapper(OrderTrackingFragment instance,
      OrderInformationAdapterItemsMapper itemsMapper) {
    instance.itemsMapper = itemsMapper;
  }

  /**
   * Hands over the Provider rather than a resolved OrderTrackingViewModel, so the fragment itself
   * chooses when to call get() and obtain its view model.
   */
  public static void injectViewModel(OrderTrackingFragment instance,
      Provider<OrderTrackingViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
