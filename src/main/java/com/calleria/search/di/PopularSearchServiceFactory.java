/*
 * Supplies a PopularSearchService to the dependency graph. Each get() takes a KMMUseCaseProvider
 * from the injected provider and passes it to the product search module's provideSearchUseCase, so
 * every call goes through the module again. A null from the module fails Dagger's not-null check
 * for provided values instead of reaching the caller.
 */
package com.calleria.search.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import popularsearch.PopularSearchService;

@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class PopularSearchServiceFactory implements Factory<PopularSearchService> {
    private final Provider<KMMUseCaseProvider> provider;

    public PopularSearchServiceFactory(Provider<KMMUseCaseProvider> provider) {
        this.provider = provider;
    }

    @Override
    public PopularSearchService get() {
        return provideSearchUseCase(provider.get());
    }

    public static PopularSearchServiceFactory create(Provider<KMMUseCaseProvider> provider) {
        return new PopularSearchServiceFactory(provider);
    }

    public static PopularSearchService provideSearchUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
        return Preconditions.checkNotNullFromProvides(ProductSearchModule.Companion.provideSearchUseCase(kmmUseCaseProvider));
    }
}
