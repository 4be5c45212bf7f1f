/*
 * Builds a RestrictedZoneMapper for Dagger from a ZoneBannerMapper and a PolygonMapper, both taken
 * from providers on every get() call. Its result is one of the two inputs that
 * CompositeServiceFactory needs. The static newInstance() builds the mapper directly when the
 * dependencies are already at hand.
 */
package app.fenterix.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfiguredServiceFactory implements Factory<RestrictedZoneMapper> {
  private final Provider<ZoneBannerMapper> firstProvider;

  private final Provider<PolygonMapper> secondProvider;

  public ConfiguredServiceFactory(Provider<ZoneBannerMapper> firstProvider,
      Provider<PolygonMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public RestrictedZoneMapper get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static ConfiguredServiceFactory create(Provider<ZoneBannerMapper> firstProvider,
      Provider<PolygonMapper> secondProvider) {
    return new ConfiguredServiceFactory(firstProvider, secondProvider);
  }

  public static RestrictedZoneMapper newInstance(ZoneBannerMapper firstDependency,
      PolygonMapper secondDependency) {
    return new RestrictedZoneMapper(firstDependency, secondDependency);
  }
}
