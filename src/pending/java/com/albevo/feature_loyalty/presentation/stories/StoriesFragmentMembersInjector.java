package com.albevo.feature_loyalty.presentation.stories;

import com.albevo.analytics.AnalyticsSender;

import ji.a_2;

/**
 * Sets analytics on a StoriesFragment; unlike the loyalty injectors, the fragment gets a ready
 * AnalyticsSender, not an a_2.
 */
public final class StoriesFragmentMembersInjector {
    private final a_2<AnalyticsSender> analyticsProvider;

    public StoriesFragmentMembersInjector(a_2<AnalyticsSender> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The sender given here is stored as is, and is shared with whatever else holds it.
     */
    public static void injectAnalytics(StoriesFragment storiesFragment, AnalyticsSender analyticsSender) {
        storiesFragment.analytics = analyticsSender;
    }
}
