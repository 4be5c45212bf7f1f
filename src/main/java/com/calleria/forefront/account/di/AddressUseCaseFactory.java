/*
 * Supplies a QuestRewardUseCase to the Dagger graph by asking an AccountModule2 instance to build
 * one from a KMMUseCaseProvider. get() pulls the current KMMUseCaseProvider from the stored
 * Provider and hands both values to the static provideQuestRewardUseCase, which callers may also
 * use directly.
 */
package com.calleria.forefront.account.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selbera.QuestRewardUseCase;

public final class AddressUseCaseFactory implements Factory<QuestRewardUseCase> {
    private final AccountModule2 module;

    private final Provider<KMMUseCaseProvider> provider;

    public AddressUseCaseFactory(AccountModule2 module,
                                 Provider<KMMUseCaseProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public QuestRewardUseCase get() {
        // Nothing is cached, so each call fetches a KMMUseCaseProvider again and asks the module
        // for a new result.
        return provideQuestRewardUseCase(module, provider.get());
    }

    public static AddressUseCaseFactory create(AccountModule2 module,
                                               Provider<KMMUseCaseProvider> provider) {
        return new AddressUseCaseFactory(module, provider);
    }

    /**
     * Returns the module's quest reward use case passed through Preconditions.checkNotNullFromProvides.
     */
    public static QuestRewardUseCase provideQuestRewardUseCase(AccountModule2 module,
                                                           KMMUseCaseProvider provider) {
        // A null from the module raises NullPointerException here rather than being returned.
        return Preconditions.checkNotNullFromProvides(module.provideQuestRewardUseCase(provider));
    }
}
