/*
 * Supplies ValvabexPaymentTypeMapper objects by reading a FeatureManager and a GooglePayClient
 * from their providers and passing both to the mapper's constructor through newInstance. create()
 * only stores the providers without calling them, so both lookups wait until get() runs.
 */
package com.obnerel.albevo.valvabex.data.mapper;

import com.albevo.core.google_pay.GooglePayClient;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped factory: every get() yields a fresh ValvabexPaymentTypeMapper.
 */
public final class ValvabexPaymentTypeMapperFactory implements Factory<ValvabexPaymentTypeMapper> {
  private final Provider<FeatureManager> featureToggle;

  private final Provider<GooglePayClient> googlePay;

  public ValvabexPaymentTypeMapperFactory(Provider<FeatureManager> featureToggle,
      Provider<GooglePayClient> googlePay) {
    this.featureToggle = featureToggle;
    this.googlePay = googlePay;
  }

  @Override
  public ValvabexPaymentTypeMapper get() {
    return newInstance(featureToggle.get(), googlePay.get());
  }

  public static ValvabexPaymentTypeMapperFactory create(Provider<FeatureManager> featureToggle,
      Provider<GooglePayClient> googlePay) {
    return new ValvabexPaymentTypeMapperFactory(featureToggle, googlePay);
  }

  /**
   * Static path for a caller that already holds both dependencies; get() goes through it too, so
   * the constructor arguments are wired in one place.
   */
  public static ValvabexPaymentTypeMapper newInstance(FeatureManager featureToggle,
      GooglePayClient googlePay) {
    return new ValvabexPaymentTypeMapper(featureToggle, googlePay);
  }
}
