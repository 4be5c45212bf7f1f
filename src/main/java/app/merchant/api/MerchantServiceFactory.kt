/*
 * Builds the MerchantApi2 Retrofit service from the provider's primary Retrofit instance through a
 * companion factory method.
 */
package app.merchant.api

import com.calleria.core.merchant.data.MerchantApi2
import com.calleria.network.RetrofitProvider

abstract class MerchantServiceFactory {

    companion object {
        fun createMerchantService(retrofitProvider: RetrofitProvider): MerchantApi2 =
            retrofitProvider.primaryRetrofit.create(MerchantApi2::class.java)
    }
}
