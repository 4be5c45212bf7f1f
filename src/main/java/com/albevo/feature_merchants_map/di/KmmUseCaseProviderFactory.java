package com.albevo.feature_merchants_map.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evvino.domain.EvviNoRepository;

/**
 * Supplies the EvviNoRepository that EvviNoDiProvider builds from a
 * KMMUseCaseProvider.
 */
public final class KmmUseCaseProviderFactory implements Factory<EvviNoRepository> {
    private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    public KmmUseCaseProviderFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
        this.kmmUseCaseProvider = kmmUseCaseProvider;
    }

    /**
     * Reads the KMMUseCaseProvider from the Provider on each call and then builds the repository from
     * it.
     */
    @Override
    public EvviNoRepository get() {
        return provideUseCase(this.kmmUseCaseProvider.get());
    }

    public static KmmUseCaseProviderFactory create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
        return new KmmUseCaseProviderFactory(kmmUseCaseProvider);
    }

    /**
     * The value from EvviNoDiProvider.INSTANCE.provide is passed through Preconditions.e
     * before it is returned.
     */
    public static EvviNoRepository provideUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
        return Preconditions.checkNotNullFromProvides(EvviNoDiProvider.Companion.provideSharedUseCase(kmmUseCaseProvider));
    }
}
