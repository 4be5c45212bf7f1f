/*
 * Dagger factory that builds the RamadanTimerApi from a RetrofitProvider: get pulls the network
 * object from the injected Provider on each call and passes it to the module's companion, with no
 * caching in this class.
 */
package app.ramadan.di;

import com.calleria.network.RetrofitProvider;
import com.albevo.map.ramadanTimer.data.RamadanTimerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RamadanDataFactory implements Factory<RamadanTimerApi> {
  private final Provider<RetrofitProvider> networkProvider;

  public RamadanDataFactory(Provider<RetrofitProvider> networkProvider) {
    this.networkProvider = networkProvider;
  }

  public static RamadanDataFactory create(Provider<RetrofitProvider> networkProvider) {
    return new RamadanDataFactory(networkProvider);
  }

  public static RamadanTimerApi provideData(RetrofitProvider network) {
    // A null result from the module becomes a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(RamadanTimerModule.Companion.provideRamadanTimerApi(network));
  }

  @Override
  public RamadanTimerApi get() {
    return provideData(networkProvider.get());
  }
}
