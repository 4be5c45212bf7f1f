package com.calleria.feature_delivery.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase;

import ji.a_2;

/**
 * Same shape as the schedule factory, but it yields SnoosendUseCase through the module's
 * provideSnoosendSecondUseCase. Each get() builds anew and nothing is kept.
 */
public final class SnoosendSecondUseCaseFactory2 implements dagger.internal.d_2<SnoosendUseCase> {
    private final a_2<KMMUseCaseProvider> kmmUseCaseProvider;

    public SnoosendSecondUseCaseFactory2(a_2<KMMUseCaseProvider> provider) {
        this.kmmUseCaseProvider = provider;
    }

    public static SnoosendSecondUseCaseFactory2 create(a_2<KMMUseCaseProvider> provider) {
        return new SnoosendSecondUseCaseFactory2(provider);
    }

    /**
     * Static entry for callers that already have a KMMUseCaseProvider. The module result passes
     * through g_2.e first.
     */
    public static SnoosendUseCase provideSnoosendSecondUseCase(KMMUseCaseProvider kMMUseCaseProvider) {
        return dagger.internal.g_2.e(SnoosendUseCaseModule.Companion.provideSnoosendSecondUseCase(kMMUseCaseProvider));
    }

    @Override
    public SnoosendUseCase get() {
        // The provider is resolved per call, so no instance is shared between get() calls.
        return provideSnoosendSecondUseCase(this.kmmUseCaseProvider.get());
    }
}
