package com.calleria.forefront.account.presentation.web_view;

import com.albevo.analytics.AnalyticsSender;
import ji.a_2;

/**
 * Field injector for ProfileWebViewHostFragment, which needs only analytics.
 */
public final class ProfileWebViewHostFragmentMembersInjector {
  private final a_2<AnalyticsSender> analyticsProvider;

  public ProfileWebViewHostFragmentMembersInjector(a_2<AnalyticsSender> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static void injectAnalytics(ProfileWebViewHostFragment profileWebViewHostFragment,
      AnalyticsSender analytics) {
    // Sets the analytics sender once at injection, with no provider indirection.
    profileWebViewHostFragment.analyticsSender = analytics;
  }
}
