/*
 * Supplies a GeneralSearchApi for injection by passing a RetrofitProvider to GeneralSearchModule's
 * companion method provideGeneralSearchApi.
 */
package com.calleria.search.di;

import com.calleria.network.RetrofitProvider;
import com.calleria.search.data.GeneralSearchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class SearchRepositoryFactory2 implements Factory<GeneralSearchApi> {
    // Read only inside get(); construction resolves nothing.
    private final Provider<RetrofitProvider> provider;

    public SearchRepositoryFactory2(Provider<RetrofitProvider> provider) {
        this.provider = provider;
    }

    @Override
    public GeneralSearchApi get() {
        // Unscoped: each call repeats the provider lookup and the companion call.
        return provideSearchRepository(provider.get());
    }

    public static SearchRepositoryFactory2 create(Provider<RetrofitProvider> provider) {
        return new SearchRepositoryFactory2(provider);
    }

    // Static companion call, so no module instance is held, unlike SearchUseCaseFactory.
    public static GeneralSearchApi provideSearchRepository(RetrofitProvider retrofitProvider) {
        // The module method must not return null; Preconditions.checkNotNullFromProvides enforces this.
        return Preconditions.checkNotNullFromProvides(GeneralSearchModule.Companion.provideGeneralSearchApi(retrofitProvider));
    }
}
