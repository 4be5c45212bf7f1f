/*
 * Dagger module for general search. It binds a NavigationEventBus for SearchEvent, and a
 * GeneralSearchRepositoryImpl built from two Retrofit APIs, two mappers and the user store. It
 * also binds a Gson-backed search event creator and a grid-category use case taken from
 * KMMUseCaseProvider. The companion's providers build the APIs and the use case from injected
 * providers.
 */
package com.calleria.search.di

import mapper.CategoryRecommendationsMapper
import mapper.GeneralSearchResponseMapper
import app.store.factory.GeneralSearchRepository
import com.calleria.network.RetrofitProvider
import com.calleria.search.analytics.SearchEventCreatorDelegate
import com.calleria.search.analytics.SearchEventCreatorDelegateImpl
import com.calleria.search.data.CategoryListApi
import com.calleria.search.data.GeneralSearchApi
import com.calleria.search.data.GeneralSearchRepositoryImpl
import com.calleria.search.presentation.generalSearch.SearchEvent
import com.calleria.store.UserStore
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.google.gson.Gson
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase
import dagger.Module
import dagger.Provides

@Module
class GeneralSearchModule {

  /**
   * The provider is unscoped, so each request gets a new bus, and code that posts and code that
   * listens must receive the same instance.
   */
  @Provides
  fun provideGeneralSearchNavigator(): NavigationEvents<SearchEvent> {
    return NavigationEventBus()
  }

  /**
   * The two APIs come from the companion providers below. The two mappers and UserStore have no
   * provider in this module, so Dagger must find them through constructor injection or another
   * module.
   */
  @Provides
  fun provideGeneralSearchRepository(
    categoryListApi: CategoryListApi,
    categoryRecommendationsMapper: CategoryRecommendationsMapper,
    generalSearchApi: GeneralSearchApi,
    generalSearchResponseMapper: GeneralSearchResponseMapper,
    userStore: UserStore,
  ): GeneralSearchRepository {
    return GeneralSearchRepositoryImpl(
      userStore = userStore,
      generalSearchApi = generalSearchApi,
      generalSearchResponseMapper = generalSearchResponseMapper,
      categoryListApi = categoryListApi,
      categoryRecommendationsMapper = categoryRecommendationsMapper,
    )
  }

  /**
   * The provider is unscoped, so each request builds a new SearchEventCreatorDelegateImpl around
   * the injected Gson, just as in ProductSearchModule.
   */
  @Provides
  fun provideSearchEventCreator(
    gson: Gson
  ): SearchEventCreatorDelegate {
    return SearchEventCreatorDelegateImpl(
      gson = gson,
    )
  }

  companion object {

    @Provides
    fun provideNfvCategoryUseCase(kmmUseCaseProvider: KMMUseCaseProvider): GridCategoryUseCase = kmmUseCaseProvider.obtainNfvCategoryFilter()

    /**
     * The search API uses tertiaryRetrofit while the category list API uses primaryRetrofit.
     * Because GeneralSearchApi's path starts with "/", Retrofit keeps only the host of that base
     * URL.
     */
    @Provides
    fun provideGeneralSearchApi(retrofitProvider: RetrofitProvider): GeneralSearchApi {
      return retrofitProvider.tertiaryRetrofit.create(GeneralSearchApi::class.java)
    }

    @Provides
    fun provideCategoryListApi(retrofitProvider: RetrofitProvider): CategoryListApi {
      return retrofitProvider.primaryRetrofit.create(CategoryListApi::class.java)
    }

  }
}
