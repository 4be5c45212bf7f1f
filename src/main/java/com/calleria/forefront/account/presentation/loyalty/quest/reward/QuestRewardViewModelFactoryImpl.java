/*
 * Adapts a QuestRewardViewModelProvider to the ViewModelFactory interface, so
 * create(SavedStateHandle) returns whatever QuestRewardViewModel the provider builds for that
 * handle.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.reward;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class QuestRewardViewModelFactoryImpl implements ViewModelFactory {
    private final QuestRewardViewModelProvider viewModelProvider;

    QuestRewardViewModelFactoryImpl(QuestRewardViewModelProvider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Wraps a single adapter in a Dagger InstanceFactory, so each get on the returned Provider
     * yields that same object; outside the package this is how an adapter is obtained.
     */
    public static Provider<ViewModelFactory> create(QuestRewardViewModelProvider viewModelProvider) {
        return InstanceFactory.create(new QuestRewardViewModelFactoryImpl(viewModelProvider));
    }

    @Override
    public QuestRewardViewModel create(SavedStateHandle savedStateHandle) {
        return this.viewModelProvider.createViewModel(savedStateHandle);
    }
}
