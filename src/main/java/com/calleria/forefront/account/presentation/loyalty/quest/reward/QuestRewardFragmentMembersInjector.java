/*
 * Sets a QuestRewardFragment's viewModelFactory field to a given ViewModelFactory. The static
 * method assigns its argument directly, and an instance only keeps a Provider of that type.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.reward;

import javax.inject.Provider;

public final class QuestRewardFragmentMembersInjector {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public QuestRewardFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(QuestRewardFragment questRewardFragment, ViewModelFactory viewModelFactory) {
        questRewardFragment.viewModelFactory = viewModelFactory;
    }
}
