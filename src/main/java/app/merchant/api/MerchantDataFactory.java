/*
 * Dagger factory for MerchantApi2: get() takes a RetrofitProvider from the injected provider on
 * each call and passes it to provideMerchantData, which returns what
 * MerchantServiceFactory.Companion builds from it.
 */
package app.merchant.api;

import com.calleria.core.merchant.data.MerchantApi2;
import com.calleria.network.RetrofitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantDataFactory implements Factory<MerchantApi2> {
  private final Provider<RetrofitProvider> provider;

  public MerchantDataFactory(Provider<RetrofitProvider> provider) {
    this.provider = provider;
  }

  /**
   * Only wraps the provider and does not call it, so no RetrofitProvider is obtained until get()
   * runs.
   */
  public static MerchantDataFactory create(Provider<RetrofitProvider> provider) {
    return new MerchantDataFactory(provider);
  }

  public static MerchantApi2 provideMerchantData(RetrofitProvider provider) {
    // Delegates to MerchantServiceFactory.Companion and throws if that returns null, so callers
    // always receive a non-null API.
    return Preconditions.checkNotNullFromProvides(MerchantServiceFactory.Companion.createMerchantService(provider));
  }

  @Override
  public MerchantApi2 get() {
    return provideMerchantData(provider.get());
  }
}
