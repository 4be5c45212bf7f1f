/*
 * Supplies a BannersApi by passing the RetrofitProvider from the injected provider to
 * BannerApiFactory.Companion.createService. Both get() and the static provideBannerData use this
 * path.
 */
package app.banner.inject;

import com.calleria.network.RetrofitProvider;
import com.obnerel.albevo.core.banner.data.BannersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerDataFactory implements Factory<BannersApi> {
  private final Provider<RetrofitProvider> provider;

  public BannerDataFactory(final Provider<RetrofitProvider> provider) {
    this.provider = provider;
  }

  public static BannerDataFactory create(final Provider<RetrofitProvider> provider) {
    return new BannerDataFactory(provider);
  }

  public static BannersApi provideBannerData(final RetrofitProvider retrofitProvider) {
    // checkNotNullFromProvides throws if createService returns null, so a null BannersApi is never
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(BannerApiFactory.Companion.createService(retrofitProvider));
  }

  @Override
  public BannersApi get() {
    return provideBannerData(provider.get());
  }
}
