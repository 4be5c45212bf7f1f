/*
 * Writes dependencies straight into an OrderInformationFragmentV2's fields. The component calls
 * the static inject methods, one per field. Each sets a separate field, so they can run in any
 * order. They assign the fields directly, so those fields must be visible from this package.
 */
package com.albevo.orderinfo.presentation;

import app.analytics.di.MerchantPageEventSender;
import app.chat.launcher.ChatLauncher;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.orderinfo.presentation.mapper.OrderInformationAdapterItemsMapper;
import javax.inject.Provider;

public final class OrderInformationFragmentMembersInjector {
  private final Provider<ChatLauncher> navigatorProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<OrderInformationViewModelV2> viewModelProvider;

  private final Provider<OrderInformationAdapterItemsMapper> adapterItemsMapperProvider;

  private final Provider<MerchantPageEventSender> merchantPageEventSenderProvider;

  public OrderInformationFragmentMembersInjector(Provider<ChatLauncher> navigatorProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<OrderInformationViewModelV2> viewModelProvider,
      Provider<OrderInformationAdapterItemsMapper> adapterItemsMapperProvider,
      Provider<MerchantPageEventSender> merchantPageEventSenderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.viewModelProvider = viewModelProvider;
    this.adapterItemsMapperProvider = adapterItemsMapperProvider;
    this.merchantPageEventSenderProvider = merchantPageEventSenderProvider;
  }

  /**
   * Sets the fragment's chatLauncher field to the given launcher as is, with no wrapping or
   * copying.
   */
  public static void injectNavigator(OrderInformationFragmentV2 instance, ChatLauncher navigator) {
    instance.chatLauncher = navigator;
  }

  public static void injectFeatureToggle(OrderInformationFragmentV2 instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectMerchantPageEventSender(OrderInformationFragmentV2 instance,
      MerchantPageEventSender merchantPageEventSender) {
    instance.merchantPageEventSender = merchantPageEventSender;
  }

  public static void injectAdapterItemsMapper(OrderInformationFragmentV2 instance,
      OrderInformationAdapterItemsMapper adapterItemsMapper) {
    // Assigns to the fragment's orderItemsMapper field, so the fragment reads the adapter mapper
    // under that name.
    instance.orderItemsMapper = adapterItemsMapper;
  }

  /**
   * Stores the provider rather than a view model, so the fragment decides when to create one. With
   * the component's wiring, every get() yields a new instance.
   */
  public static void injectViewModel(OrderInformationFragmentV2 instance,
      Provider<OrderInformationViewModelV2> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
