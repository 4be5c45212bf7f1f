/*
 * Builds the VoucherApi Retrofit service from the provider's primary Retrofit instance; the
 * abstract class only hosts this factory.
 */
package app.voucher.di

import com.calleria.network.RetrofitProvider
import com.albevo.voucher.data.VoucherApi

abstract class VoucherServiceProvider {

    companion object {
        fun createVoucherApi(retrofitProvider: RetrofitProvider): VoucherApi {
            return retrofitProvider.primaryRetrofit.create(VoucherApi::class.java)
        }
    }
}
