/*
 * Builds a PriceRangeFastButtonMapper for Dagger from two dependencies: a Gson and a
 * FeatureManager. Unlike the other fast-button factories here, it needs the feature manager as
 * well as Gson. Both are fetched from their providers on every get(), so each mapper reflects the
 * current bindings of both.
 */
package app.mapper.factory;

import com.google.gson.Gson;
import com.obnerel.albevo.core.marketplace.data.mapper.fastButton.PriceRangeFastButtonMapper;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceRangeFastButtonMapperFactory implements Factory<PriceRangeFastButtonMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public PriceRangeFastButtonMapperFactory(Provider<Gson> gsonProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.gsonProvider = gsonProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public PriceRangeFastButtonMapper get() {
    // Gson is fetched first and the feature manager second, matching the order of newInstance's
    // parameters.
    return newInstance(gsonProvider.get(), featureToggleProvider.get());
  }

  public static PriceRangeFastButtonMapperFactory create(Provider<Gson> gsonProvider,
      Provider<FeatureManager> featureToggleProvider) {
    return new PriceRangeFastButtonMapperFactory(gsonProvider, featureToggleProvider);
  }

  public static PriceRangeFastButtonMapper newInstance(Gson gson, FeatureManager featureToggle) {
    return new PriceRangeFastButtonMapper(gson, featureToggle);
  }
}
