/*
 * Dagger factory that builds a VoucherApi from a RetrofitProvider: get pulls the provider's
 * current value, and provideVoucherData passes it to
 * VoucherServiceProvider.Companion.createVoucherApi.
 */
package app.voucher.di;

import com.calleria.network.RetrofitProvider;
import com.albevo.voucher.data.VoucherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VoucherDataFactory implements Factory<VoucherApi> {
  private final Provider<RetrofitProvider> voucherProvider;

  public VoucherDataFactory(Provider<RetrofitProvider> voucherProvider) {
    this.voucherProvider = voucherProvider;
  }

  @Override
  public VoucherApi get() {
    // Each get call resolves the Provider and calls createVoucherApi again; this factory keeps no
    // result.
    return provideVoucherData(voucherProvider.get());
  }

  public static VoucherDataFactory create(Provider<RetrofitProvider> voucherProvider) {
    return new VoucherDataFactory(voucherProvider);
  }

  public static VoucherApi provideVoucherData(RetrofitProvider voucherProvider) {
    // checkNotNullFromProvides throws NullPointerException if createVoucherApi returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(VoucherServiceProvider.Companion.createVoucherApi(voucherProvider));
  }
}
