/*
 * Supplies a PlacesApi to Dagger: each get() call takes a fresh RetrofitProvider from the stored
 * Provider, passes it to MapModule.INSTANCE.providePlacesApi, and fails through
 * checkNotNullFromProvides if that returns null; nothing is cached here.
 */
package app.di.map;

import com.calleria.network.RetrofitProvider;
import com.albevo.map.data.PlacesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapDataFactory implements Factory<PlacesApi> {
  private final Provider<RetrofitProvider> provider;

  public MapDataFactory(Provider<RetrofitProvider> provider) {
    this.provider = provider;
  }

  @Override
  public PlacesApi get() {
    return provideMapData(provider.get());
  }

  public static MapDataFactory create(Provider<RetrofitProvider> provider) {
    return new MapDataFactory(provider);
  }

  public static PlacesApi provideMapData(RetrofitProvider provider) {
    return Preconditions.checkNotNullFromProvides(MapModule.INSTANCE.providePlacesApi(provider));
  }
}
