/*
 * Supplies a CategoryListApi for injection by passing a RetrofitProvider to GeneralSearchModule's
 * companion method provideCategoryListApi.
 */
package com.calleria.search.di;

import com.calleria.network.RetrofitProvider;
import com.calleria.search.data.CategoryListApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class SearchDataFactory implements Factory<CategoryListApi> {
    // Resolved only inside get(), so building the factory touches no RetrofitProvider.
    private final Provider<RetrofitProvider> provider;

    public SearchDataFactory(Provider<RetrofitProvider> provider) {
        this.provider = provider;
    }

    @Override
    public CategoryListApi get() {
        // Every call fetches a RetrofitProvider and asks the companion method for an API again;
        // nothing is stored.
        return provideSearchData(provider.get());
    }

    public static SearchDataFactory create(Provider<RetrofitProvider> provider) {
        return new SearchDataFactory(provider);
    }

    public static CategoryListApi provideSearchData(RetrofitProvider retrofitProvider) {
        // Preconditions.checkNotNullFromProvides rejects a null result from the module method.
        return Preconditions.checkNotNullFromProvides(GeneralSearchModule.Companion.provideCategoryListApi(retrofitProvider));
    }
}
