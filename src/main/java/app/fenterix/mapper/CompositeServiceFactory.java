/*
 * Builds a ZoneConfigMapper for Dagger from a ZoneBannerMapper and a RestrictedZoneMapper. get()
 * asks both providers for a fresh value on every call, so each mapper is built with whatever those
 * providers hand out at that moment. create() builds the factory from providers, and newInstance()
 * lets callers build the mapper from ready dependencies.
 */
package app.fenterix.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeServiceFactory implements Factory<ZoneConfigMapper> {
  private final Provider<ZoneBannerMapper> firstProvider;

  private final Provider<RestrictedZoneMapper> secondProvider;

  public CompositeServiceFactory(Provider<ZoneBannerMapper> firstProvider,
      Provider<RestrictedZoneMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ZoneConfigMapper get() {
    // The providers are queried in constructor-argument order: the banner mapper first, then the
    // restricted-zone mapper.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static CompositeServiceFactory create(Provider<ZoneBannerMapper> firstProvider,
      Provider<RestrictedZoneMapper> secondProvider) {
    return new CompositeServiceFactory(firstProvider, secondProvider);
  }

  public static ZoneConfigMapper newInstance(ZoneBannerMapper firstDependency,
      RestrictedZoneMapper secondDependency) {
    return new ZoneConfigMapper(firstDependency, secondDependency);
  }
}
