/*
 * Builds CheckoutViewModel instances from a SavedStateHandle supplied by the caller plus eleven
 * injected Providers. The constructor and the static create store the Providers. get(handle)
 * resolves each Provider left to right and passes the handle first, followed by the resolved
 * values, to newInstance, which calls the CheckoutViewModel constructor positionally. Each get
 * call produces a new view model, and CheckoutViewModelFactory_Impl calls get(handle) for every
 * create request it receives.
 */
package com.calleria.cart.presentation.checkout;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase;
import com.albevo.order.domain.usecase.OrdersUseCase;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;
import app.creditcards.usecase.CreditCardsUseCase;

import javax.inject.Provider;

/**
 * Does not implement Factory because building the view model needs a handle that is only known at
 * creation time. That handle is passed to get(SavedStateHandle) instead.
 */
public final class CheckoutViewModel_Factory {
  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<CartRepository> cartUseCaseProvider;

  /**
   * Supplies a CartSummaryUseCase, the fourth view model argument counting the handle, despite the
   * pricing name.
   */
  private final Provider<CartSummaryUseCase> cartPricingProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  /**
   * OrdersUseCase here and OrderUseCase in orderUseCaseProvider are distinct types from different
   * packages; the first is the sixth argument and the second the last.
   */
  private final Provider<OrdersUseCase> ordersUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  /**
   * Named for coupons but supplies the CreditCardsUseCase, the eighth view model argument.
   */
  private final Provider<CreditCardsUseCase> couponProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<OrderUseCase> orderUseCaseProvider;


  public CheckoutViewModel_Factory(Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CartRepository> cartUseCaseProvider,
      Provider<CartSummaryUseCase> cartPricingProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<OrdersUseCase> ordersUseCaseProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<CreditCardsUseCase> couponProvider, Provider<UserStore> storeProvider,
      Provider<Gson> gsonProvider, Provider<FeatureManager> featureToggleProvider,
      Provider<OrderUseCase> orderUseCaseProvider) {
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartPricingProvider = cartPricingProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.ordersUseCaseProvider = ordersUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.couponProvider = couponProvider;
    this.storeProvider = storeProvider;
    this.gsonProvider = gsonProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
  }

  /**
   * The handle is passed on as given with no checks or caching, so each call can use a different
   * handle, and a null one reaches the CheckoutViewModel constructor unchanged.
   */
  public CheckoutViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, checkoutUseCaseProvider.get(), cartUseCaseProvider.get(), cartPricingProvider.get(), paymentUseCaseProvider.get(), ordersUseCaseProvider.get(), analyticsProvider.get(), couponProvider.get(), storeProvider.get(), gsonProvider.get(), featureToggleProvider.get(), orderUseCaseProvider.get());
  }

  /**
   * Returns a new factory; its parameters mirror the constructor's, in the order get(handle) later
   * consumes them.
   */
  public static CheckoutViewModel_Factory create(
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<CartRepository> cartUseCaseProvider,
      Provider<CartSummaryUseCase> cartPricingProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<OrdersUseCase> ordersUseCaseProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<CreditCardsUseCase> couponProvider, Provider<UserStore> storeProvider,
      Provider<Gson> gsonProvider, Provider<FeatureManager> featureToggleProvider,
      Provider<OrderUseCase> orderUseCaseProvider) {
    return new CheckoutViewModel_Factory(checkoutUseCaseProvider, cartUseCaseProvider, cartPricingProvider, paymentUseCaseProvider, ordersUseCaseProvider, analyticsProvider, couponProvider, storeProvider, gsonProvider, featureToggleProvider, orderUseCaseProvider);
  }

  /**
   * Takes the handle first, ahead of all injected values; get(handle) and the CheckoutViewModel
   * constructor must keep this same order.
   */
  public static CheckoutViewModel newInstance(SavedStateHandle handle,
      CheckoutUseCase checkoutUseCase, CartRepository cartUseCase,
      CartSummaryUseCase cartPricing, PaymentUseCase paymentUseCase,
      OrdersUseCase ordersUseCase, AnalyticsSender analytics, CreditCardsUseCase coupon,
      UserStore store, Gson gson, FeatureManager featureToggle, OrderUseCase orderUseCase) {
    return new CheckoutViewModel(handle, checkoutUseCase, cartUseCase, cartPricing, paymentUseCase, ordersUseCase, analytics, coupon, store, gson, featureToggle, orderUseCase);
  }
}
