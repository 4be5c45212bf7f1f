/*
 * Supplies a SuggestionFlowSource for injection, built from a KMMUseCaseProvider by
 * ProductSearchModule's companion method provideRecommendationsUseCase.
 */
package com.calleria.search.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import search.suggestion2.SuggestionFlowSource;

@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class CartUseCaseFactory implements Factory<SuggestionFlowSource> {
    // Asked only when get() runs, not when the factory is made.
    private final Provider<KMMUseCaseProvider> provider;

    public CartUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
        this.provider = provider;
    }

    @Override
    public SuggestionFlowSource get() {
        // Each call repeats the lookup; ProductSearchComponents wraps this factory in DoubleCheck,
        // so there it is built once per component.
        return provideCartUseCase(provider.get());
    }

    public static CartUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
        return new CartUseCaseFactory(provider);
    }

    // Static so callers with a KMMUseCaseProvider in hand need no factory instance.
    public static SuggestionFlowSource provideCartUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
        // Delegates to the static API provider of ProductSearchModule; a null result fails in
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ProductSearchModule.Companion.provideRecommendationsUseCase(kmmUseCaseProvider));
    }
}
