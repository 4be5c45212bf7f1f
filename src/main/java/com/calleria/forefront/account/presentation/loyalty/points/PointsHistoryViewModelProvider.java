/*
 * Builds PointsHistoryViewModel objects from a SavedStateHandle plus three dependencies taken from
 * Providers. The constructor and create only store the providers. createViewModel fetches one
 * value from each and hands them with the handle to newInstance, which calls the view model
 * constructor in the same argument order.
 */
package com.calleria.forefront.account.presentation.loyalty.points;

import androidx.lifecycle.SavedStateHandle;

import selbera.SelbeRaUseCase;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class PointsHistoryViewModelProvider {
    private final Provider<SelbeRaUseCase> selbeRaUseCaseProvider;
    private final Provider<PointsHistoryMapper> pointsHistoryViewItemMapperProvider;
    private final Provider<AnalyticsSender> analyticsProvider;

    /**
     * The first parameter, named loyaltyRepositoryProvider, is stored as selbeRaUseCaseProvider;
     * create forwards its arguments by position, so both parameter lists must stay in the same
     * order.
     */
    public PointsHistoryViewModelProvider (Provider<SelbeRaUseCase> loyaltyRepositoryProvider, Provider<PointsHistoryMapper> pointsHistoryViewItemMapperProvider, Provider<AnalyticsSender> analyticsSenderProvider) {
        this.selbeRaUseCaseProvider = loyaltyRepositoryProvider;
        this.pointsHistoryViewItemMapperProvider = pointsHistoryViewItemMapperProvider;
        this.analyticsProvider = analyticsSenderProvider;
    }

    public static PointsHistoryViewModelProvider create(Provider<SelbeRaUseCase> loyaltyRepositoryProvider, Provider<PointsHistoryMapper> pointsHistoryViewItemMapperProvider, Provider<AnalyticsSender> analyticsSenderProvider) {
        return new PointsHistoryViewModelProvider(loyaltyRepositoryProvider, pointsHistoryViewItemMapperProvider, analyticsSenderProvider);
    }

    public static PointsHistoryViewModel newInstance(SavedStateHandle savedStateHandle, SelbeRaUseCase SelbeRaUseCase, PointsHistoryMapper PointsHistoryMapper, AnalyticsSender analyticsSender) {
        return new PointsHistoryViewModel(savedStateHandle, SelbeRaUseCase, PointsHistoryMapper, analyticsSender);
    }

    public PointsHistoryViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Every call asks each provider again, left to right in argument order, so the view model
        // gets whatever those providers return at that moment; if one throws, no view model is
        // built.
        return newInstance(savedStateHandle, this.selbeRaUseCaseProvider.get(), this.pointsHistoryViewItemMapperProvider.get(), this.analyticsProvider.get());
    }
}
