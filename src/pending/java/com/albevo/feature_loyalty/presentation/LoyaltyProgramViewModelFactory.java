package com.albevo.feature_loyalty.presentation;

import app.wallet.repository.WalletSummarySource;

import com.albevo.feature_merchants_map.di.Factory;

import ji.a_2;

/**
 * Builds LoyaltyProgramViewModel from a WalletSummarySource read from the a_2 held by this
 * factory.
 */
public final class LoyaltyProgramViewModelFactory implements Factory<LoyaltyProgramViewModel> {
    private final a_2<WalletSummarySource> dependencyProvider;

    public LoyaltyProgramViewModelFactory(a_2<WalletSummarySource> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * The source is read from the a_2 again on every call, so the source and the view model are
     * both built per call.
     */
    @Override
    public LoyaltyProgramViewModel get() {
        return newInstance(this.dependencyProvider.get());
    }

    /**
     * Wraps the given a_2 without reading it; nothing is built until get is called.
     */
    public static LoyaltyProgramViewModelFactory create(a_2<WalletSummarySource> dependencyProvider) {
        return new LoyaltyProgramViewModelFactory(dependencyProvider);
    }

    /**
     * Builds the view model straight from a source the caller already has, for use outside the a_2
     * path.
     */
    public static LoyaltyProgramViewModel newInstance(WalletSummarySource walletSummarySource) {
        return new LoyaltyProgramViewModel(walletSummarySource);
    }
}
