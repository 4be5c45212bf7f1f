/*
 * Supplies a GridCategoryUseCase for injection, built from a KMMUseCaseProvider by
 * GeneralSearchModule's companion method provideNfvCategoryUseCase.
 */
package com.calleria.search.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class NfvCategoryUseCaseFactory implements Factory<GridCategoryUseCase> {
    // Resolved lazily, only inside get().
    private final Provider<KMMUseCaseProvider> provider;

    public NfvCategoryUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
        this.provider = provider;
    }

    @Override
    public GridCategoryUseCase get() {
        // No caching: every call fetches the KMM provider and invokes the companion method again.
        return provideNfvCategoryUseCase(provider.get());
    }

    public static NfvCategoryUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
        return new NfvCategoryUseCaseFactory(provider);
    }

    // Uses a static companion method, so no GeneralSearchModule instance is needed, unlike the
    // factories that hold one.
    public static GridCategoryUseCase provideNfvCategoryUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
        // Preconditions.checkNotNullFromProvides stops a null use case from going further.
        return Preconditions.checkNotNullFromProvides(GeneralSearchModule.Companion.provideNfvCategoryUseCase(kmmUseCaseProvider));
    }
}
