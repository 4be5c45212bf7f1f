package com.albevo.feature_loyalty.presentation.stories;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

/**
 * Sets analytics on a StoriesFragment; unlike the loyalty injectors, the fragment gets a ready
 * AnalyticsSender, not an Provider.
 */
public final class StoriesFragmentMembersInjector {
    private final Provider<AnalyticsSender> analyticsProvider;

    public StoriesFragmentMembersInjector(Provider<AnalyticsSender> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The sender given here is stored as is, and is shared with whatever else holds it.
     */
    public static void injectAnalytics(StoriesFragment storiesFragment, AnalyticsSender analyticsSender) {
        storiesFragment.analytics = analyticsSender;
    }
}
