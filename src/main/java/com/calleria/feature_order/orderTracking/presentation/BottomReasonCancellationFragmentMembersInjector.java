/*
 * Keeps a provider of AnalyticsSender and offers a static helper that writes a given
 * AnalyticsSender straight into the analyticsSender field of a BottomReasonCancellationFragment.
 */
package com.calleria.feature_order.orderTracking.presentation;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class BottomReasonCancellationFragmentMembersInjector {
  private final Provider<AnalyticsSender> analytics;

  public BottomReasonCancellationFragmentMembersInjector(Provider<AnalyticsSender> analytics) {
    this.analytics = analytics;
  }

  public static void injectAnalytics(BottomReasonCancellationFragment instance,
      AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }
}
