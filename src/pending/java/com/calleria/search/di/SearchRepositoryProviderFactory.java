package com.calleria.search.di;

import com.calleria.network.RetrofitProvider;
import com.calleria.search.data.ProductSearchApi;
import com.calleria.search.di.Factory;
import dagger.internal.Preconditions;
import ji.a_2;

/**
 * Makes the product search API from the Retrofit provider on every get(); the product search
 * component wraps it in DoubleCheck.
 */
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class SearchRepositoryProviderFactory implements Factory<ProductSearchApi> {
    private final a_2<RetrofitProvider> provider;

    public SearchRepositoryProviderFactory(a_2<RetrofitProvider> provider) {
        this.provider = provider;
    }

    @Override
    public ProductSearchApi get() {
        return provideSearchDataRepository(provider.get());
    }

    public static SearchRepositoryProviderFactory create(a_2<RetrofitProvider> provider) {
        return new SearchRepositoryProviderFactory(provider);
    }

    public static ProductSearchApi provideSearchDataRepository(RetrofitProvider retrofitProvider) {
        // Preconditions.e fails on a null API from the module method.
        return Preconditions.e(ProductSearchModule.ApiProviders.provideProductSearchApi(retrofitProvider));
    }
}
