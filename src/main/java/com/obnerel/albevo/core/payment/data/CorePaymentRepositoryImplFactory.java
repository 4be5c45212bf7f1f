/*
 * Supplies CorePaymentRepositoryImpl to Dagger from four providers, which are best read by their
 * types rather than their field names: authSource holds a PaymentApi, paymentSource a
 * ThreeDSMapper and calleriaSource a DeviceIdentifier. get() resolves all four on each call and
 * builds a new repository through newInstance, with no caching.
 */
package com.obnerel.albevo.core.payment.data;

import com.calleria.DeviceIdentifier;
import com.obnerel.albevo.core.payment.data.mapper.PaymentTypeMapper;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.payment.mapper.ThreeDSMapper;

public final class CorePaymentRepositoryImplFactory implements Factory<CorePaymentRepositoryImpl> {
  private final Provider<PaymentApi> authSource;

  private final Provider<PaymentTypeMapper> paymentTypeMapper;

  private final Provider<ThreeDSMapper> paymentSource;

  private final Provider<DeviceIdentifier> calleriaSource;

  public CorePaymentRepositoryImplFactory(Provider<PaymentApi> authSource,
      Provider<PaymentTypeMapper> paymentTypeMapper, Provider<ThreeDSMapper> paymentSource,
      Provider<DeviceIdentifier> calleriaSource) {
    this.authSource = authSource;
    this.paymentTypeMapper = paymentTypeMapper;
    this.paymentSource = paymentSource;
    this.calleriaSource = calleriaSource;
  }

  public static CorePaymentRepositoryImplFactory create(
      Provider<PaymentApi> authSource, Provider<PaymentTypeMapper> paymentTypeMapper,
      Provider<ThreeDSMapper> paymentSource,
      Provider<DeviceIdentifier> calleriaSource) {
    return new CorePaymentRepositoryImplFactory(authSource, paymentTypeMapper, paymentSource, calleriaSource);
  }

  /**
   * Arguments go straight to the repository constructor in this order: PaymentApi,
   * PaymentTypeMapper, ThreeDSMapper, DeviceIdentifier.
   */
  public static CorePaymentRepositoryImpl newInstance(PaymentApi authSource,
      PaymentTypeMapper paymentTypeMapper, ThreeDSMapper paymentSource,
      DeviceIdentifier calleriaSource) {
    return new CorePaymentRepositoryImpl(authSource, paymentTypeMapper, paymentSource, calleriaSource);
  }

  /**
   * Providers are asked in field order, left to right; a provider that throws aborts construction
   * before the later ones run.
   */
  @Override
  public CorePaymentRepositoryImpl get() {
    return newInstance(authSource.get(), paymentTypeMapper.get(), paymentSource.get(), calleriaSource.get());
  }
}
