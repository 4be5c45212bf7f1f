/*
 * Keeps providers for the five dependencies of SelectAddressesFragment and offers one static
 * setter per fragment field, each assigning the passed object directly. The setters use no
 * provider or instance state, so the caller supplies every value and the order of calls does not
 * matter.
 */
package com.calleria.feature_delivery.presentation.selectAddresses;

import app.time2.TimeFormatter;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;

public final class SelectAddressesFragmentInjector
{
  private final Provider<SelectAddressesView> viewModelFactoryProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<UserStore> userStoreProvider;
  private final Provider<TimeFormatter> timeFormatterProvider;
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public SelectAddressesFragmentInjector(
      Provider<SelectAddressesView> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserStore> userStoreProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<AnalyticsSender> analyticsSenderProvider
  )
  {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;

  }

  public static void injectAnalyticsSender(SelectAddressesFragment instance,
      AnalyticsSender analyticsSender)
  {
    instance.analyticsSender = analyticsSender;
  }

  /**
   * The fragment field is named deliveryTimeHelper but receives a TimeFormatter, the same type
   * that DeliveryTimeBottomSheetInjector writes into its sheet's field of that name.
   */
  public static void injectDeliveryTimeHelper(SelectAddressesFragment instance,
      TimeFormatter deliveryTimeHelper)
  {
    instance.deliveryTimeHelper = deliveryTimeHelper;
  }

  public static void injectFeatureManager(SelectAddressesFragment instance,
      FeatureManager featureManager)
  {
    instance.featureManager = featureManager;
  }

  public static void injectUserStore(SelectAddressesFragment instance, UserStore userStore)
  {
    instance.userStore = userStore;
  }

  /**
   * The value is a SelectAddressesView, the interface that SelectAddressesViewFactory implements
   * to turn a SavedStateHandle into a SelectAddressesViewModel.
   */
  public static void injectViewModelFactory(SelectAddressesFragment instance,
      SelectAddressesView viewModelFactory)
  {
    instance.viewModelFactory = viewModelFactory;
  }
}
