package com.obnerel.albevo.valvabex.di

import app.address.usecase.AddressUseCase
import app.address.data.AddressRepository
import android.content.Context
import com.calleria.core.merchant.ui.MerchantPageLauncher
import com.calleria.network.NetworkStatusTracker
import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import location.LocationRepository
import voucher2.VoucherFlowUseCase

/**
 * Everything the valvabex graph needs from outside; whoever provides it must supply every
 * property.
 */
interface ValvabexScreenDependencies {
  val valvabexUseCase: ValvabexUseCase
  val kmmUseCaseProvider: KMMUseCaseProvider

  /**
   * The name says provider but the type is CartSummaryUseCase; the next block's cartSummaryUseCase
   * holds the same CartSummaryUseCase type.
   */
  val cartUseCaseProvider: CartSummaryUseCase

  val cartOrderUseCase: CartUseCase

  val addressRepository: AddressRepository

  val addressUseCase: AddressUseCase

  val voucherFlowUseCase: VoucherFlowUseCase

  /**
   * A Context shared by the graph; what kind of context it is depends on the provider.
   */
  val context: Context
  val locationProvider2: LocationRepository

  val checkoutUseCase: CheckoutUseCase

  val cartSummaryUseCase: CartSummaryUseCase

  val geofencingUseCase: GeofencingUseCase

  val networkStatusTracker: NetworkStatusTracker

  val merchantUi: MerchantPageLauncher

  val analytics: AnalyticsSender

  val featureToggles: FeatureManager

  val store: UserStore

  /**
   * The same client type is injected into ValvabexActivity for activity results.
   */
  val googlePayClient: GooglePayClient
}
