/*
 * Supplies SnoosendUseCase to Dagger. Each get() asks the injected Provider for a
 * KMMUseCaseProvider and passes it to the static method. That method delegates to
 * SnoosendUseCaseModule.SnoosendUseCaseProvider.provideSnoosendUseCase and throws
 * NullPointerException if the module returns null. Nothing is cached, so each get() repeats the
 * whole lookup.
 */
package com.calleria.feature_delivery.di;

import dagger.internal.Preconditions;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase;

import javax.inject.Provider;

public final class SnoosendSecondUseCaseFactory2 implements dagger.internal.Factory<SnoosendUseCase> {
    private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    public SnoosendSecondUseCaseFactory2(Provider<KMMUseCaseProvider> provider) {
        this.kmmUseCaseProvider = provider;
    }

    /**
     * Equivalent to the constructor; generated code can call this without using new.
     */
    public static SnoosendSecondUseCaseFactory2 create(Provider<KMMUseCaseProvider> provider) {
        return new SnoosendSecondUseCaseFactory2(provider);
    }

    /**
     * Static entry for callers that already have a KMMUseCaseProvider. The module result passes
     * through Preconditions.e first.
     */
    public static SnoosendUseCase provideSnoosendSecondUseCase(KMMUseCaseProvider kMMUseCaseProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SnoosendUseCaseModule.SnoosendUseCaseProvider.provideSnoosendUseCase(kMMUseCaseProvider));
    }

    @Override
    public SnoosendUseCase get() {
        return provideSnoosendSecondUseCase(this.kmmUseCaseProvider.get());
    }
}
