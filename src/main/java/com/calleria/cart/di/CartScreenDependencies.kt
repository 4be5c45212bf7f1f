/*
 * Describes the outside objects the cart screens need, and is the only argument
 * CartComponent.Factory.create takes. CartActivity looks the implementation up in
 * getComponentDependencies by this interface's class and casts it, so the host must register an
 * object under that key before the activity is created. The interface exposes only getters and
 * says nothing about whether repeated calls return the same instance.
 */
package com.calleria.cart.di

import android.content.Context
import app.address.data.AddressRepository
import app.address.usecase.AddressUseCase
import app.analytics.di.MerchantPageEventSender
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.DeliveryFeeRepository
import com.calleria.network.NetworkStatusTracker
import com.calleria.store.UserStore
import com.google.gson.Gson
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import com.albevo.order.domain.usecase.OrdersUseCase
import location.LocationRepository
import evviNo.presentation.MerchantMapStore
import payment3.PaymentTypeService
import strings.StringProvider
import voucher2.CartSummaryFetcher
import voucher2.VoucherFetcher
import voucher2.VoucherFlowUseCase
import app.creditcards.repository.CreditCardRepository
import app.AppUseCase

interface CartScreenDependencies {
    val store: UserStore
    val googlePayClient: GooglePayClient
    val context: Context
    /**
     * Several members are named differently from their types, as here, so pick a member by its
     * type when wiring new code.
     */
    val cartOrderUseCase: CartUseCase
    val locationProvider2: LocationRepository
    val voucherFlowUseCase: VoucherFlowUseCase
    val merchantMapStore: MerchantMapStore
    val creditCardRepository: CreditCardRepository
    val analytics: AnalyticsSender
    val stringProvider: StringProvider
    val paymentTypeService: PaymentTypeService
    val addressUseCase: AddressUseCase
    val addressRepository: AddressRepository
    val gson: Gson
    val merchantPageEventSender: MerchantPageEventSender
    val appUseCase: AppUseCase
    /**
     * This is the same KMMUseCaseProvider type that every provide method in CartModule that takes
     * a parameter accepts.
     */
    val kmmUseCaseProvider: KMMUseCaseProvider
    val networkStatusTracker: NetworkStatusTracker
    val cartUseCaseProvider: CartSummaryUseCase
    val cartUseCase2: CartFacade
    val ordersUseCase: OrdersUseCase
    val cartSyncUseCase: CartRepository
    val featureToggles: FeatureManager
    val checkoutUseCase: CheckoutUseCase
    /**
     * Typed DeliveryFeeRepository although named merchantProvider; the next member is a
     * DeliveryFeeDialogBuilder named merchantCartProvider.
     */
    val merchantProvider: DeliveryFeeRepository
    val merchantCartProvider: DeliveryFeeDialogBuilder
    val cartSummaryFetcher: CartSummaryFetcher
    val voucherFetcher: VoucherFetcher
    val geofencingUseCase: GeofencingUseCase
}
