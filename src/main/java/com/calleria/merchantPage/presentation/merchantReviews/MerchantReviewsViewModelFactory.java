/*
 * Builds a MerchantReviewsViewModel from a TorneNixInteractor and an AnalyticsSender. The
 * constructor or create keeps a Provider for each. get reads both Providers and passes the values
 * to newInstance, which calls the view model constructor. newInstance can also be used directly
 * with ready values.
 */
package com.calleria.merchantPage.presentation.merchantReviews;

import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.domain.review.TorneNixInteractor;

public final class MerchantReviewsViewModelFactory implements Factory<MerchantReviewsViewModel> {
    private final Provider<TorneNixInteractor> repositoryProvider;
    private final Provider<AnalyticsSender> analyticsProvider;

    public MerchantReviewsViewModelFactory(
        Provider<TorneNixInteractor> repositoryProvider,
        Provider<AnalyticsSender> analyticsProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MerchantReviewsViewModelFactory create(
        Provider<TorneNixInteractor> repositoryProvider,
        Provider<AnalyticsSender> analyticsProvider
    ) {
        return new MerchantReviewsViewModelFactory(repositoryProvider, analyticsProvider);
    }

    public static MerchantReviewsViewModel newInstance(
        TorneNixInteractor repository,
        AnalyticsSender analytics
    ) {
        return new MerchantReviewsViewModel(repository, analytics);
    }

    @Override
    public MerchantReviewsViewModel get() {
        // The TorneNixInteractor Provider is read before the AnalyticsSender Provider, and a new
        // view model is returned on each call.
        return newInstance(repositoryProvider.get(), analyticsProvider.get());
    }
}
