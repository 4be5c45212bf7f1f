/*
 * Static helpers write a presenter callback object and an analytics sender straight into fields of
 * a CategoryPageFragment, while an instance only keeps the two providers it was built with.
 */
package com.calleria.merchantPage.presentation.category;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class CategoryPageFragmentMembersInjector {

    private final Provider<CategoryPageCallbacks> presenterProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    public CategoryPageFragmentMembersInjector(
            Provider<CategoryPageCallbacks> presenterProvider,
            Provider<AnalyticsSender> analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static void injectPresenter(CategoryPageFragment fragment,
                                       CategoryPageCallbacks presenter) {
        // The callbacks object is stored in the fragment's viewModelFactory field, so that field
        // must accept a CategoryPageCallbacks; no check is made and a null is stored as is.
        fragment.viewModelFactory = presenter;
    }

    public static void injectAnalytics(CategoryPageFragment fragment, AnalyticsSender analyticsSender) {
        fragment.analyticsSender = analyticsSender;
    }
}
