/*
 * Lists every object the general search injector takes from outside, and
 * GeneralSearchComponent.Factory receives one implementation of it. The first twelve members match
 * SearchDependencies minus locationProvider2, and eight more cover order history, address,
 * merchant page events and the use cases below.
 */
package com.calleria.search.di

import app.address.usecase.AddressUseCase
import app.analytics.di.MerchantPageEventSender
import app.productdetail.ItemRepository
import app.jalrodex.RecentOrderItemsUseCase
import app.jalrodex.RecentOrderPageUseCase
import app.search.suggestion.SearchSuggestionHandler
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.network.RetrofitProvider
import com.calleria.store.UserStore
import com.google.gson.Gson
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import popularsearch.PopularSearchService
import welviza.usecase.WelviZaProvider
import cart.CartController

interface GeneralSearchDependencies {
  val analytics: AnalyticsSender
  val featureToggles: FeatureManager
  val store: UserStore
  val cartOrderUseCase: CartUseCase
  /**
   * Can supply the KMMUseCaseProvider from which GeneralSearchModule takes GridCategoryUseCase
   * through obtainNfvCategoryFilter.
   */
  val kmmUseCaseProvider: KMMUseCaseProvider
  val cartQueryUseCase: CartOperations
  val merchantCartProvider: DeliveryFeeDialogBuilder
  val cartPanelUseCase2: CartPanelUseCase
  val cartController: CartController
  val cartCheckoutUseCase: CheckAddToCombinedCartUseCase
  val gson2: Gson
  /**
   * Can supply the RetrofitProvider that GeneralSearchModule uses to build GeneralSearchApi on
   * tertiaryRetrofit and CategoryListApi on primaryRetrofit.
   */
  val retrofitProvider: RetrofitProvider

  /**
   * This member is a RecentOrderItemsUseCase and is separate from orderUseCase, which is a
   * RecentOrderPageUseCase.
   */
  val orderHistoryUseCase: RecentOrderItemsUseCase
  val addressUseCase: AddressUseCase
  val merchantPageEventSender: MerchantPageEventSender

  /**
   * In this group the property names do not follow the types. bannerUseCase is a
   * SearchSuggestionHandler, recommendationUseCase an ItemRepository, searchUseCase a
   * PopularSearchService and walletUseCase a WelviZaProvider, so match members by type.
   */
  val bannerUseCase: SearchSuggestionHandler
  val recommendationUseCase: ItemRepository
  val searchUseCase: PopularSearchService
  val orderUseCase: RecentOrderPageUseCase
  val walletUseCase: WelviZaProvider
}
