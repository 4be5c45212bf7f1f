/*
 * Supplies an AddressApi to Dagger: get() fetches a RetrofitProvider from the stored Provider on
 * every call and routes it through static provideMapDataSecond, which calls
 * MapModule.INSTANCE.provideAddressApi and rejects a null result with checkNotNullFromProvides; no
 * instance is kept.
 */
package app.di.map;

import com.calleria.network.RetrofitProvider;
import com.albevo.map.data.AddressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapDataSecondFactory implements Factory<AddressApi> {
  private final Provider<RetrofitProvider> provider;

  public MapDataSecondFactory(Provider<RetrofitProvider> provider) {
    this.provider = provider;
  }

  @Override
  public AddressApi get() {
    return provideMapDataSecond(provider.get());
  }

  public static MapDataSecondFactory create(Provider<RetrofitProvider> provider) {
    return new MapDataSecondFactory(provider);
  }

  public static AddressApi provideMapDataSecond(RetrofitProvider provider) {
    return Preconditions.checkNotNullFromProvides(MapModule.INSTANCE.provideAddressApi(provider));
  }
}
