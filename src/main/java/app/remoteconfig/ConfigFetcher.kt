/*
 * Retrofit interface whose suspend call POSTs to the URL passed as key and decodes the reply as a
 * Transaction.
 */
package app.remoteconfig

import retrofit2.http.POST
import retrofit2.http.Url
import payments.Transaction

interface ConfigFetcher {
    @POST
    suspend fun fetchConfig(@Url key: String): Transaction
}
