/*
 * Lists what the product search injectors take from outside, and both ProductSearchComponent and
 * CommerceProductSearchComponent factories receive it. Its members match the first twelve of
 * GeneralSearchDependencies with locationProvider2 added.
 */
package com.calleria.search.di

import cart.CartController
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
import location.LocationRepository

interface SearchDependencies {
  val analytics: AnalyticsSender
  val featureToggles: FeatureManager
  val store: UserStore
  val cartOrderUseCase: CartUseCase
  val kmmUseCaseProvider: KMMUseCaseProvider
  val cartQueryUseCase: CartOperations
  val merchantCartProvider: DeliveryFeeDialogBuilder
  val cartPanelUseCase2: CartPanelUseCase
  val cartController: CartController
  val cartCheckoutUseCase: CheckAddToCombinedCartUseCase
  /**
   * Has the LocationRepository type that ProductSearchModule passes into
   * ProductSearchRepositoryImpl.
   */
  val locationProvider2: LocationRepository
  val gson2: Gson
  /**
   * Can supply the RetrofitProvider from whose tertiaryRetrofit ProductSearchModule builds
   * ProductSearchApi.
   */
  val retrofitProvider: RetrofitProvider
}
