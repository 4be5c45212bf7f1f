/*
 * Holds one provider for each view-model dependency and builds a BundleDetailsViewModel from them
 * on request. create and the constructor only store the seven providers. createViewModel calls
 * get() on each provider and passes the results, with the caller's SavedStateHandle, to
 * newInstance, which calls the view model constructor. The handle is the one argument not taken
 * from a provider, so the caller must supply it for each creation.
 */
package com.albevo.feature_bundle.presentation.details;

import androidx.lifecycle.SavedStateHandle;

import app.ramadan.analytics.AnalyticsTracker;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_bundle.domain.usecase.GetBundleDetailsUseCase;
import com.albevo.feature_bundle.domain.usecase.GetBundleSummaryUseCase;

import javax.inject.Provider;

public final class BundleDetailsViewModelDependencies {

    /**
     * Providers are kept instead of resolved values, so nothing is fetched until createViewModel
     * runs. Each field fills one constructor slot by position.
     */
    private final Provider<AnalyticsTracker> configProvider;

    private final Provider<GetBundleDetailsUseCase> bundleUseCaseProvider;

    private final Provider<GetBundleSummaryUseCase> bundleCartUseCaseProvider;

    private final Provider<CartStateUseCase> cartUseCaseProvider;

    private final Provider<CartUseCase> cartItemUseCaseProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<UserStore> storeProvider;

    public BundleDetailsViewModelDependencies(Provider<AnalyticsTracker> configProvider,
                                              Provider<GetBundleDetailsUseCase> bundleUseCaseProvider,
                                              Provider<GetBundleSummaryUseCase> bundleCartUseCaseProvider,
                                              Provider<CartStateUseCase> cartUseCaseProvider,
                                              Provider<CartUseCase> cartItemUseCaseProvider,
                                              Provider<AnalyticsSender> analyticsProvider,
                                              Provider<UserStore> storeProvider) {
        this.configProvider = configProvider;
        this.bundleUseCaseProvider = bundleUseCaseProvider;
        this.bundleCartUseCaseProvider = bundleCartUseCaseProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.cartItemUseCaseProvider = cartItemUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Performs no checks, so a null provider only shows up as a NullPointerException when
     * createViewModel calls get() on it.
     */
    public static BundleDetailsViewModelDependencies create(Provider<AnalyticsTracker> configProvider,
                                                            Provider<GetBundleDetailsUseCase> bundleUseCaseProvider,
                                                            Provider<GetBundleSummaryUseCase> bundleCartUseCaseProvider,
                                                            Provider<CartStateUseCase> cartUseCaseProvider,
                                                            Provider<CartUseCase> cartItemUseCaseProvider,
                                                            Provider<AnalyticsSender> analyticsProvider,
                                                            Provider<UserStore> storeProvider) {
        return new BundleDetailsViewModelDependencies(configProvider, bundleUseCaseProvider, bundleCartUseCaseProvider, cartUseCaseProvider, cartItemUseCaseProvider, analyticsProvider, storeProvider);
    }

    /**
     * Keeps the view model constructor's argument order: the handle first, then the seven
     * dependencies in the same order as the fields.
     */
    public static BundleDetailsViewModel newInstance(SavedStateHandle handle, AnalyticsTracker configProvider, GetBundleDetailsUseCase bundleUseCaseProvider, GetBundleSummaryUseCase bundleCartUseCaseProvider, CartStateUseCase cartUseCaseProvider, CartUseCase cartItemUseCaseProvider, AnalyticsSender analyticsProvider, UserStore storeProvider) {
        return new BundleDetailsViewModel(handle, configProvider, bundleUseCaseProvider, bundleCartUseCaseProvider, cartUseCaseProvider, cartItemUseCaseProvider, analyticsProvider, storeProvider);
    }

    /**
     * Resolves every provider again on each call, so each view model receives whatever each
     * provider returns for that get(). For example, a provider that builds a new use case on each
     * call gives every view model its own copy.
     */
    public BundleDetailsViewModel createViewModel(SavedStateHandle handle) {
        return newInstance(handle, configProvider.get(), bundleUseCaseProvider.get(), bundleCartUseCaseProvider.get(), cartUseCaseProvider.get(), cartItemUseCaseProvider.get(), analyticsProvider.get(), storeProvider.get());
    }

}
