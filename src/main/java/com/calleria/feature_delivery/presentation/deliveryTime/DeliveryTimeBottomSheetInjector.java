/*
 * Holds a provider of TimeFormatter and offers a static helper that writes a given TimeFormatter
 * into the deliveryTimeHelper field of a DeliveryTimeBottomSheet; the helper uses no instance
 * state.
 */
package com.calleria.feature_delivery.presentation.deliveryTime;

import app.time2.TimeFormatter;
import javax.inject.Provider;

public final class DeliveryTimeBottomSheetInjector
{
  private final Provider<TimeFormatter> timeFormatterProvider;

  public DeliveryTimeBottomSheetInjector(Provider<TimeFormatter> timeFormatterProvider)
  {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static void injectDeliveryTimeHelper(DeliveryTimeBottomSheet instance, TimeFormatter deliveryTimeHelper)
  {
    instance.deliveryTimeHelper = deliveryTimeHelper;
  }
}
