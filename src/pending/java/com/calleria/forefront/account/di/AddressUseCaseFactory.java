package com.calleria.forefront.account.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selbera.QuestRewardUseCase;

/**
 * Despite its name, this factory yields QuestRewardUseCase via provideQuestRewardUseCase; renaming
 * one side needs the other checked.
 */
public final class AddressUseCaseFactory implements Factory<QuestRewardUseCase> {
    private final AccountProvidesModule module;

    private final Provider<KMMUseCaseProvider> provider;

    public AddressUseCaseFactory(AccountProvidesModule module,
                                 Provider<KMMUseCaseProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public QuestRewardUseCase get() {
        // The KMMUseCaseProvider is fetched on each call, not cached in this factory.
        return provideAddressUseCase(module, provider.get());
    }

    public static AddressUseCaseFactory create(AccountProvidesModule module,
                                               Provider<KMMUseCaseProvider> provider) {
        return new AddressUseCaseFactory(module, provider);
    }

    /**
     * Returns the module's quest reward use case passed through g_2.e.
     */
    public static QuestRewardUseCase provideAddressUseCase(AccountProvidesModule module,
                                                           KMMUseCaseProvider provider) {
        return g_2.e(module.provideQuestRewardUseCase(provider));
    }
}
