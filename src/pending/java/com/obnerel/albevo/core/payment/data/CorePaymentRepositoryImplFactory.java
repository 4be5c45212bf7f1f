package com.obnerel.albevo.core.payment.data;

import com.calleria.DeviceIdentifier;
import com.obnerel.albevo.core.payment.data.mapper.PaymentTypeMapper;

import com.obnerel.albevo.favorites.main.di.Factory;
import ji.a_2;
import app.payment.mapper.ThreeDSMapper;

/**
 * Creates CorePaymentRepositoryImpl from the payment API, two mappers and a DeviceIdentifier, with
 * no caching.
 */
public final class CorePaymentRepositoryImplFactory implements Factory<CorePaymentRepositoryImpl> {
  private final a_2<PaymentApi> authSource;

  private final a_2<PaymentTypeMapper> paymentTypeMapper;

  private final a_2<ThreeDSMapper> paymentSource;

  private final a_2<DeviceIdentifier> calleriaSource;

  public CorePaymentRepositoryImplFactory(a_2<PaymentApi> authSource,
      a_2<PaymentTypeMapper> paymentTypeMapper, a_2<ThreeDSMapper> paymentSource,
      a_2<DeviceIdentifier> calleriaSource) {
    this.authSource = authSource;
    this.paymentTypeMapper = paymentTypeMapper;
    this.paymentSource = paymentSource;
    this.calleriaSource = calleriaSource;
  }

  public static CorePaymentRepositoryImplFactory create(
      a_2<PaymentApi> authSource, a_2<PaymentTypeMapper> paymentTypeMapper,
      a_2<ThreeDSMapper> paymentSource,
      a_2<DeviceIdentifier> calleriaSource) {
    return new CorePaymentRepositoryImplFactory(authSource, paymentTypeMapper, paymentSource, calleriaSource);
  }

  /**
   * Parameter order mirrors the CorePaymentRepositoryImpl constructor; reordering here without
   * changing that constructor would misassign the mappers.
   */
  public static CorePaymentRepositoryImpl newInstance(PaymentApi authSource,
      PaymentTypeMapper paymentTypeMapper, ThreeDSMapper paymentSource,
      DeviceIdentifier calleriaSource) {
    return new CorePaymentRepositoryImpl(authSource, paymentTypeMapper, paymentSource, calleriaSource);
  }

  @Override
  public CorePaymentRepositoryImpl get() {
    // Dependencies are fetched on every call, so each result is a new repository instance.
    return newInstance(authSource.get(), paymentTypeMapper.get(), paymentSource.get(), calleriaSource.get());
  }
}
