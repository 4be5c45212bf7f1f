/*
 * Assigns an AnalyticsSender to a QuestDetailsFragment's analyticsSender field. The static
 * injectAnalytics writes the given sender directly, while an instance only keeps a Provider for
 * one.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.details;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class QuestDetailsFragmentMembersInjector {
    private final Provider<AnalyticsSender> analyticsProvider;

    public QuestDetailsFragmentMembersInjector(Provider<AnalyticsSender> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static void injectAnalytics(QuestDetailsFragment questDetailsFragment, AnalyticsSender analyticsSender) {
        questDetailsFragment.analyticsSender = analyticsSender;
    }
}
