/*
 * Builds the payment API client from the provider's primary Retrofit instance, and callers reach
 * the companion function without creating a factory.
 */
package app.payment2

import com.calleria.network.RetrofitProvider
import com.obnerel.albevo.core.payment.data.PaymentApi

abstract class PaymentServiceFactory {
    companion object {
        fun createPaymentService(retrofitProvider: RetrofitProvider): PaymentApi {
            return retrofitProvider.primaryRetrofit.create(PaymentApi::class.java)
        }
    }
}
