/*
 * Assigns an AnalyticsSender to a PicksForYouFragment's analyticsSender field. The static
 * injectAnalytics writes the value it is given directly, while an instance only keeps a Provider
 * for that sender.
 */
package com.calleria.forefront.account.presentation.loyalty.picks;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class PicksForYouFragmentMembersInjector {
    private final Provider<AnalyticsSender> analyticsProvider;

    public PicksForYouFragmentMembersInjector(Provider<AnalyticsSender> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static void injectAnalytics(PicksForYouFragment picksForYouFragment, AnalyticsSender analyticsSender) {
        picksForYouFragment.analyticsSender = analyticsSender;
    }
}
