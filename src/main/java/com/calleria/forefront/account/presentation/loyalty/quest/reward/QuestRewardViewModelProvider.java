/*
 * Builds QuestRewardViewModel objects from a SavedStateHandle, an AnalyticsSender and a
 * QuestRewardUseCase. The constructor and create only store two Providers. createViewModel pulls
 * one value from each and passes them with the handle to newInstance.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.reward;

import androidx.lifecycle.SavedStateHandle;

import selbera.QuestRewardUseCase;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class QuestRewardViewModelProvider {
    private final Provider<AnalyticsSender> analyticsProvider;
    private final Provider<QuestRewardUseCase> questRepositoryProvider;

    public QuestRewardViewModelProvider(Provider<AnalyticsSender> analyticsSenderProvider, Provider<QuestRewardUseCase> questRepositoryProvider) {
        this.analyticsProvider = analyticsSenderProvider;
        this.questRepositoryProvider = questRepositoryProvider;
    }

    public static QuestRewardViewModelProvider create(Provider<AnalyticsSender> analyticsSenderProvider, Provider<QuestRewardUseCase> questRepositoryProvider) {
        return new QuestRewardViewModelProvider(analyticsSenderProvider, questRepositoryProvider);
    }

    /**
     * Here the handle comes first, then the analytics sender, then the use case, matching the
     * QuestRewardViewModel constructor; the other loyalty providers put analytics last.
     */
    public static QuestRewardViewModel newInstance(SavedStateHandle savedStateHandle, AnalyticsSender analyticsSender, QuestRewardUseCase questRewardUseCase) {
        return new QuestRewardViewModel(savedStateHandle, analyticsSender, questRewardUseCase);
    }

    public QuestRewardViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Both providers are asked again on every call, analytics first, so repeated calls may
        // receive new or shared instances depending on what those providers return.
        return newInstance(savedStateHandle, this.analyticsProvider.get(), this.questRepositoryProvider.get());
    }
}
