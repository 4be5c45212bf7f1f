/*
 * Supplies a SearchHistoryService for injection, built from a KMMUseCaseProvider by
 * ProductSearchModule's companion method provideProductUseCase.
 */
package com.calleria.search.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.searchhistory.SearchHistoryService;

@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class CartSyncUseCaseFactory implements Factory<SearchHistoryService> {
    // Not called at construction; the KMM provider is first asked when get() runs.
    private final Provider<KMMUseCaseProvider> provider;

    public CartSyncUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
        this.provider = provider;
    }

    @Override
    public SearchHistoryService get() {
        // Nothing is stored, so each call repeats the lookup; ProductSearchComponents uses this
        // factory without DoubleCheck.
        return provideCartSyncUseCase(provider.get());
    }

    public static CartSyncUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
        return new CartSyncUseCaseFactory(provider);
    }

    // Static so a caller already holding a KMMUseCaseProvider can skip the factory object.
    public static SearchHistoryService provideCartSyncUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
        // Delegates to the static API provider of ProductSearchModule; a null result fails in
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ProductSearchModule.Companion.provideProductUseCase(kmmUseCaseProvider));
    }
}
