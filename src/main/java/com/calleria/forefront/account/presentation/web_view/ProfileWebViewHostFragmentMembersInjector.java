/*
 * Gives a ProfileWebViewHostFragment its AnalyticsSender. injectAnalytics assigns the given sender
 * straight to the fragment's analyticsSender field without checking it, so a null sender is stored
 * as is.
 */
package com.calleria.forefront.account.presentation.web_view;

import com.albevo.analytics.AnalyticsSender;
import javax.inject.Provider;

public final class ProfileWebViewHostFragmentMembersInjector {
  private final Provider<AnalyticsSender> analyticsProvider;

  public ProfileWebViewHostFragmentMembersInjector(Provider<AnalyticsSender> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static void injectAnalytics(ProfileWebViewHostFragment profileWebViewHostFragment,
      AnalyticsSender analytics) {
    profileWebViewHostFragment.analyticsSender = analytics;
  }
}
