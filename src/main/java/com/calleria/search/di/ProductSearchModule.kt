/*
 * Dagger module for food product search. It binds a NavigationEventBus for ProductSearchAction,
 * and a ProductSearchRepositoryImpl fed by the product API, two mappers, LocationRepository and
 * UserStore. It also binds a Gson-backed event creator. The companion takes three use cases from
 * KMMUseCaseProvider and builds ProductSearchApi from RetrofitProvider.
 */
package com.calleria.search.di

import mapper.ProductMapper
import app.searchhistory.SearchHistoryService
import app.store.factory.ProductSearchRepository
import com.calleria.network.RetrofitProvider
import com.calleria.search.analytics.SearchEventCreatorDelegate
import com.calleria.search.analytics.SearchEventCreatorDelegateImpl
import com.calleria.search.data.ProductSearchApi
import com.calleria.search.data.ProductSearchRepositoryImpl
import com.calleria.search.presentation.productSearch.food.ProductSearchAction
import com.calleria.store.UserStore
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.google.gson.Gson
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import dagger.Module
import dagger.Provides
import location.LocationRepository
import merchant.mapping.MenuMapper
import popularsearch.PopularSearchService
import search.suggestion2.SuggestionFlowSource

@Module
class ProductSearchModule {

  /**
   * The provider is unscoped, so Dagger hands out a new bus on each request for it.
   */
  @Provides
  fun provideProductSearchNavigator(): NavigationEvents<ProductSearchAction> {
    return NavigationEventBus()
  }

  /**
   * ProductSearchApi comes from the companion provider. LocationRepository is the type that
   * SearchDependencies exposes as locationProvider2.
   */
  @Provides
  fun provideProductSearchRepository(
    api: ProductSearchApi,
    mapper: ProductMapper,
    menuMapper: MenuMapper,
    locationRepository: LocationRepository,
    userStore: UserStore,
  ): ProductSearchRepository {
    return ProductSearchRepositoryImpl(
      api = api,
      mapper = mapper,
      menuMapper = menuMapper,
      locationRepository = locationRepository,
      userStore = userStore,
    )
  }

  @Provides
  fun provideSearchEventCreator(
    gson: Gson,
  ): SearchEventCreatorDelegate {
    return SearchEventCreatorDelegateImpl(gson)
  }

  /**
   * Each binding here is set by the return type, so SuggestionFlowSource comes from
   * obtainLocationPicker and PopularSearchService from obtainPaymentGateway.
   */
  companion object {

    @Provides
    fun provideRecommendationsUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SuggestionFlowSource = kmmUseCaseProvider.obtainLocationPicker()

    @Provides
    fun provideSearchUseCase(kmmUseCaseProvider: KMMUseCaseProvider): PopularSearchService = kmmUseCaseProvider.obtainPaymentGateway()

    /**
     * ProductSearchApi is built on tertiaryRetrofit, the same client that GeneralSearchModule uses
     * for GeneralSearchApi.
     */
    @Provides
    fun provideProductSearchApi(retrofitProvider: RetrofitProvider): ProductSearchApi {
      return retrofitProvider.tertiaryRetrofit.create(ProductSearchApi::class.java)
    }

    /**
     * SearchHistoryService is bound to what obtainInventory returns.
     */
    @Provides
    fun provideProductUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SearchHistoryService = kmmUseCaseProvider.obtainInventory()
  }
}
