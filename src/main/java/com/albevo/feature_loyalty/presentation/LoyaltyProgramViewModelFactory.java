package com.albevo.feature_loyalty.presentation;

import app.wallet.repository.WalletSummarySource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoyaltyProgramViewModel from a WalletSummarySource read from the Provider held by this
 * factory.
 */
public final class LoyaltyProgramViewModelFactory implements Factory<LoyaltyProgramViewModel> {
    private final Provider<WalletSummarySource> dependencyProvider;

    public LoyaltyProgramViewModelFactory(Provider<WalletSummarySource> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * The source is read from the Provider again on every call, so the source and the view model are
     * both built per call.
     */
    @Override
    public LoyaltyProgramViewModel get() {
        return newInstance(this.dependencyProvider.get());
    }

    /**
     * Wraps the given Provider without reading it; nothing is built until get is called.
     */
    public static LoyaltyProgramViewModelFactory create(Provider<WalletSummarySource> dependencyProvider) {
        return new LoyaltyProgramViewModelFactory(dependencyProvider);
    }

    /**
     * Builds the view model straight from a source the caller already has, for use outside the Provider
     * path.
     */
    public static LoyaltyProgramViewModel newInstance(WalletSummarySource walletSummarySource) {
        return new LoyaltyProgramViewModel(walletSummarySource);
    }
}
