/*
 * Assigns an AnalyticsSender to an AvailableVouchersFragment's analyticsSender field. The static
 * injectAnalytics writes the given sender directly, while an instance only keeps a Provider for
 * one.
 */
package com.calleria.forefront.account.presentation.loyalty.vouchers;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class AvailableVouchersFragmentMembersInjector {
    private final Provider<AnalyticsSender> analyticsProvider;

    public AvailableVouchersFragmentMembersInjector(Provider<AnalyticsSender> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static void injectAnalytics(AvailableVouchersFragment availableVouchersFragment, AnalyticsSender analyticsSender) {
        availableVouchersFragment.analyticsSender= analyticsSender;
    }
}
