/*
 * Supplies a ProductSearchApi for injection by passing a RetrofitProvider to ProductSearchModule's
 * companion method provideProductSearchApi.
 */
package com.calleria.search.di;

import com.calleria.network.RetrofitProvider;
import com.calleria.search.data.ProductSearchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class SearchRepositoryProviderFactory implements Factory<ProductSearchApi> {
    // Read only inside get(), never at construction.
    private final Provider<RetrofitProvider> provider;

    public SearchRepositoryProviderFactory(Provider<RetrofitProvider> provider) {
        this.provider = provider;
    }

    @Override
    public ProductSearchApi get() {
        // Uncached itself; ProductSearchComponents wraps it in DoubleCheck, so there one API is
        // built per component.
        return provideSearchDataRepository(provider.get());
    }

    public static SearchRepositoryProviderFactory create(Provider<RetrofitProvider> provider) {
        return new SearchRepositoryProviderFactory(provider);
    }

    // Static so a caller holding a RetrofitProvider can build the API without a factory instance.
    public static ProductSearchApi provideSearchDataRepository(RetrofitProvider retrofitProvider) {
        // Preconditions.checkNotNullFromProvides fails on a null API from the module method.
        return Preconditions.checkNotNullFromProvides(ProductSearchModule.Companion.provideProductSearchApi(retrofitProvider));
    }
}
