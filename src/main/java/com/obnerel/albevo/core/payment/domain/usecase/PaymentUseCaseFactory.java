/*
 * Supplies PaymentUseCase to Dagger: get() takes a PaymentTypeService from the provider named
 * paymentGateway and a GooglePayClient from the one named googlePayRepository, then builds a fresh
 * use case through newInstance on every call.
 */
package com.obnerel.albevo.core.payment.domain.usecase;

import com.albevo.core.google_pay.GooglePayClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import payment3.PaymentTypeService;

public final class PaymentUseCaseFactory implements Factory<PaymentUseCase> {
  private final Provider<PaymentTypeService> paymentGateway;

  private final Provider<GooglePayClient> googlePayRepository;

  public PaymentUseCaseFactory(Provider<PaymentTypeService> paymentGateway,
      Provider<GooglePayClient> googlePayRepository) {
    this.paymentGateway = paymentGateway;
    this.googlePayRepository = googlePayRepository;
  }

  public static PaymentUseCaseFactory create(
      Provider<PaymentTypeService> paymentGateway,
      Provider<GooglePayClient> googlePayRepository) {
    return new PaymentUseCaseFactory(paymentGateway, googlePayRepository);
  }

  /**
   * Direct construction for callers holding both dependencies; the PaymentTypeService comes first,
   * matching the PaymentUseCase constructor.
   */
  public static PaymentUseCase newInstance(PaymentTypeService paymentGateway,
      GooglePayClient googlePayRepository) {
    return new PaymentUseCase(paymentGateway, googlePayRepository);
  }

  @Override
  public PaymentUseCase get() {
    return newInstance(paymentGateway.get(), googlePayRepository.get());
  }
}
