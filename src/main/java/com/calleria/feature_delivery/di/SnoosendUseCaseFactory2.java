package com.calleria.feature_delivery.di;

import dagger.internal.Preconditions;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetScheduleUseCase;

import javax.inject.Provider;

/**
 * Factory for the schedule use case. Every get() builds a fresh result from whatever the
 * KMMUseCaseProvider supplies at that moment; nothing is cached here.
 */
public final class SnoosendUseCaseFactory2 implements dagger.internal.Factory<SnoosendGetScheduleUseCase> {
    private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    public SnoosendUseCaseFactory2(Provider<KMMUseCaseProvider> provider) {
        this.kmmUseCaseProvider = provider;
    }

    public static SnoosendUseCaseFactory2 create(Provider<KMMUseCaseProvider> provider) {
        return new SnoosendUseCaseFactory2(provider);
    }

    /**
     * Static so code that already holds a KMMUseCaseProvider can build the use case without this
     * factory. The module result passes through Preconditions.e before it is returned.
     */
    public static SnoosendGetScheduleUseCase provideSnoosendUseCase(KMMUseCaseProvider kMMUseCaseProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SnoosendUseCaseModule.SnoosendUseCaseProvider.provideScheduleUseCase(kMMUseCaseProvider));
    }

    @Override
    public SnoosendGetScheduleUseCase get() {
        // The provider is read on every call, so repeated get() calls may return distinct use case
        // instances.
        return provideSnoosendUseCase(this.kmmUseCaseProvider.get());
    }
}
