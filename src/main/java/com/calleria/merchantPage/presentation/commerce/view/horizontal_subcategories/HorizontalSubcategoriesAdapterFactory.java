/*
 * Produces OnboardingBannerPreferences objects, each constructed from an Android Context taken
 * from an injected Provider.
 */
package com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HorizontalSubcategoriesAdapterFactory implements Factory<OnboardingBannerPreferences> {
    private final Provider<Context> contextProvider;

    public HorizontalSubcategoriesAdapterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static HorizontalSubcategoriesAdapterFactory create(Provider<Context> contextProvider) {
        return new HorizontalSubcategoriesAdapterFactory(contextProvider);
    }

    public static OnboardingBannerPreferences newInstance(Context context) {
        return new OnboardingBannerPreferences(context);
    }

    @Override
    public OnboardingBannerPreferences get() {
        // The Context is fetched from the Provider on every call, so each new
        // OnboardingBannerPreferences receives whatever Context the Provider returns at that
        // moment.
        return newInstance(contextProvider.get());
    }
}
