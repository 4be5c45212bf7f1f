/*
 * Fills an OrderRateBottomSheetV2 with its view-model factory and Google Pay client by writing its
 * viewModelFactory and googlePayClient fields directly. The component supplies the shared factory
 * from its provider and the client from its dependencies.
 */
package com.albevo.order_rate.presentation;

import com.albevo.core.google_pay.GooglePayClient;

import javax.inject.Provider;

public final class OrderRateBottomSheetMembersInjector {
  private final Provider<OrderRateView> viewModelFactoryProvider;

  private final Provider<GooglePayClient> googlePayProvider;

  public OrderRateBottomSheetMembersInjector(Provider<OrderRateView> viewModelFactoryProvider,
      Provider<GooglePayClient> googlePayProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.googlePayProvider = googlePayProvider;
  }

  public static void injectViewModelFactory(OrderRateBottomSheetV2 instance,
      OrderRateView viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGooglePay(OrderRateBottomSheetV2 instance, GooglePayClient googlePay) {
    instance.googlePayClient = googlePay;
  }
}
