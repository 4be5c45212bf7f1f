package com.calleria.search.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.calleria.search.di.Factory;
import dagger.internal.Preconditions;
import ji.a_2;
import search.suggestion2.SuggestionFlowSource;

/**
 * Despite its name, this supplies a SuggestionFlowSource. It is built from the multiplatform
 * provider on every get().
 */
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class CartUseCaseFactory implements Factory<SuggestionFlowSource> {
    private final a_2<KMMUseCaseProvider> provider;

    public CartUseCaseFactory(a_2<KMMUseCaseProvider> provider) {
        this.provider = provider;
    }

    @Override
    public SuggestionFlowSource get() {
        return provideCartUseCase(provider.get());
    }

    public static CartUseCaseFactory create(a_2<KMMUseCaseProvider> provider) {
        return new CartUseCaseFactory(provider);
    }

    public static SuggestionFlowSource provideCartUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
        // Delegates to the static API provider of ProductSearchModule; a null result fails in
        // Preconditions.e.
        return Preconditions.e(ProductSearchModule.ApiProviders.provideSuggestionFlowSource(kmmUseCaseProvider));
    }
}
