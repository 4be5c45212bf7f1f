package com.calleria.search.di;

import com.calleria.network.RetrofitProvider;
import com.calleria.search.data.GeneralSearchApi;
import com.calleria.search.di.Factory;
import dagger.internal.Preconditions;
import ji.a_2;

/**
 * Builds the general search API on every get(); it caches nothing. Wrap it in DoubleCheck at the
 * call site if one instance is wanted.
 */
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class SearchRepositoryFactory2 implements Factory<GeneralSearchApi> {
    private final a_2<RetrofitProvider> provider;

    public SearchRepositoryFactory2(a_2<RetrofitProvider> provider) {
        this.provider = provider;
    }

    @Override
    public GeneralSearchApi get() {
        return provideSearchRepository(provider.get());
    }

    public static SearchRepositoryFactory2 create(a_2<RetrofitProvider> provider) {
        return new SearchRepositoryFactory2(provider);
    }

    public static GeneralSearchApi provideSearchRepository(RetrofitProvider retrofitProvider) {
        // The module method must not return null; Preconditions.e enforces this.
        return Preconditions.e(GeneralSearchModule.ApiProviders.provideGeneralSearchApi(retrofitProvider));
    }
}
