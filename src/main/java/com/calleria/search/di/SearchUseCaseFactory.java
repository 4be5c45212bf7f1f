/*
 * Supplies a GeneralSearchRepository by resolving five inputs (the category list API, category
 * recommendations mapper, general search API, response mapper and user store) and passing them to
 * GeneralSearchModule.provideGeneralSearchRepository. The module is held as an object while the
 * five inputs stay behind providers until get() runs. Nothing is cached, so every get() resolves
 * all five providers again and calls the module anew.
 */
package com.calleria.search.di;

import app.store.factory.GeneralSearchRepository;
import com.calleria.search.data.CategoryListApi;
import com.calleria.search.data.GeneralSearchApi;
import com.calleria.store.UserStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mapper.CategoryRecommendationsMapper;
import mapper.GeneralSearchResponseMapper;

@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class SearchUseCaseFactory implements Factory<GeneralSearchRepository> {
    // Held directly because provideGeneralSearchRepository is an instance method on it.
    private final GeneralSearchModule searchModule;

    private final Provider<CategoryListApi> categoryListApiProvider;

    private final Provider<CategoryRecommendationsMapper> categoryRecommendationsMapperProvider;

    private final Provider<GeneralSearchApi> generalSearchApiProvider;

    private final Provider<GeneralSearchResponseMapper> generalSearchResponseMapperProvider;

    private final Provider<UserStore> userStoreProvider;

    // Only stores its arguments; no provider is called and none is checked for null, so a null
    // provider fails later inside get().
    public SearchUseCaseFactory(
        GeneralSearchModule searchModule,
        Provider<CategoryListApi> categoryListApiProvider,
        Provider<CategoryRecommendationsMapper> categoryRecommendationsMapperProvider,
        Provider<GeneralSearchApi> generalSearchApiProvider,
        Provider<GeneralSearchResponseMapper> generalSearchResponseMapperProvider,
        Provider<UserStore> userStoreProvider) {
        this.searchModule = searchModule;
        this.categoryListApiProvider = categoryListApiProvider;
        this.categoryRecommendationsMapperProvider = categoryRecommendationsMapperProvider;
        this.generalSearchApiProvider = generalSearchApiProvider;
        this.generalSearchResponseMapperProvider = generalSearchResponseMapperProvider;
        this.userStoreProvider = userStoreProvider;
    }

    @Override
    public GeneralSearchRepository get() {
        // Java evaluates these arguments left to right, so the category list API is resolved first
        // and, if several providers throw, its failure is the one seen.
        return provideSearchUseCase(searchModule, categoryListApiProvider.get(), categoryRecommendationsMapperProvider.get(), generalSearchApiProvider.get(), generalSearchResponseMapperProvider.get(), userStoreProvider.get());
    }

    // Takes the same six arguments in the same order as the constructor, which it simply calls.
    public static SearchUseCaseFactory create(GeneralSearchModule searchModule,
        Provider<CategoryListApi> categoryListApiProvider,
        Provider<CategoryRecommendationsMapper> categoryRecommendationsMapperProvider,
        Provider<GeneralSearchApi> generalSearchApiProvider,
        Provider<GeneralSearchResponseMapper> generalSearchResponseMapperProvider,
        Provider<UserStore> userStoreProvider) {
        return new SearchUseCaseFactory(
            searchModule,
            categoryListApiProvider,
            categoryRecommendationsMapperProvider,
            generalSearchApiProvider,
            generalSearchResponseMapperProvider,
            userStoreProvider
        );
    }

    // Static so callers holding ready instances can build the repository without the factory or
    // any Provider.
    public static GeneralSearchRepository provideSearchUseCase(GeneralSearchModule instance, CategoryListApi categoryListApi,
        CategoryRecommendationsMapper categoryRecommendationsMapper, GeneralSearchApi generalSearchApi,
        GeneralSearchResponseMapper generalSearchResponseMapper, UserStore userStore) {
        // Preconditions.checkNotNullFromProvides rejects a null repository from the module method.
        return Preconditions.checkNotNullFromProvides(instance.provideGeneralSearchRepository(categoryListApi, categoryRecommendationsMapper, generalSearchApi, generalSearchResponseMapper, userStore));
    }
}
