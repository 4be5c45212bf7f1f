/*
 * Builds PaymentTypeMapper objects that depend on a FeatureManager. The constructor or create()
 * stores a FeatureManager provider, get() fetches a FeatureManager from it, and newInstance passes
 * that instance to the PaymentTypeMapper constructor.
 */
package app.payment.mapper;

import com.obnerel.albevo.core.payment.data.mapper.PaymentTypeMapper;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PaymentTypeMapperFactory implements Factory<PaymentTypeMapper> {
  private final Provider<FeatureManager> featureToggles;

  public PaymentTypeMapperFactory(final Provider<FeatureManager> featureToggles) {
    this.featureToggles = featureToggles;
  }

  @Override
  public PaymentTypeMapper get() {
    // The FeatureManager is fetched at each get(), not when the factory is built, so each new
    // mapper receives whatever instance the provider returns at that moment.
    return newInstance(this.featureToggles.get());
  }

  public static PaymentTypeMapperFactory create(
      final Provider<FeatureManager> featureToggles) {
    return new PaymentTypeMapperFactory(featureToggles);
  }

  public static PaymentTypeMapper newInstance(FeatureManager featureToggles) {
    return new PaymentTypeMapper(featureToggles);
  }
}
