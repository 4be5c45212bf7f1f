/*
 * Keeps providers for the five dependencies of DeliveryDetailFragment and offers one static setter
 * per fragment field, each writing the passed object straight into that field. The setters read no
 * provider and no instance state, so the caller fetches each value itself and may call them in any
 * order. A field keeps its previous value until its setter runs.
 */
package com.calleria.feature_delivery.presentation.detail;

import app.time2.TimeFormatter;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;

public final class DeliveryDetailFragmentInjector
{
  private final Provider<DeliveryAnalytics> deliveryAnalyticsProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<TimeFormatter> timeFormatterProvider;
  private final Provider<DeliveryDetailView> viewModelFactoryProvider;
  private final Provider<UserStore> userStoreProvider;

  /**
   * Only stores the five providers; none of them is called here.
   */
  public DeliveryDetailFragmentInjector(
      Provider<DeliveryAnalytics> deliveryAnalyticsProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DeliveryDetailView> viewModelFactoryProvider, Provider<UserStore> userStoreProvider
      )
  {
    this.deliveryAnalyticsProvider = deliveryAnalyticsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userStoreProvider = userStoreProvider;

  }

  public static void injectAnalyticsSender(DeliveryDetailFragment instance,
      DeliveryAnalytics analyticsSender)
  {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectDateTimeFormatter(DeliveryDetailFragment instance,
      TimeFormatter dateTimeFormatter)
  {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  public static void injectFeatureManager(DeliveryDetailFragment instance,
      FeatureManager featureManager)
  {
    instance.featureManager = featureManager;
  }

  public static void injectUserStore(DeliveryDetailFragment instance, UserStore userStore)
  {
    instance.userStore = userStore;
  }

  /**
   * The value stored in the fragment's viewModelFactory field is a DeliveryDetailView, the
   * interface that DeliveryDetailViewFactory implements to build a DeliveryDetailViewModel from a
   * SavedStateHandle.
   */
  public static void injectViewModelFactory(DeliveryDetailFragment instance,
      DeliveryDetailView viewModelFactory)
  {
    instance.viewModelFactory = viewModelFactory;
  }
}
