/*
 * Loads A/B test definitions over HTTP from one URL and turns them into a key-value map.
 * fetchResponseBody wraps an OkHttp call, traced by Firebase Performance, as a suspend call.
 * getAbTests decodes the JSON into AbTestResponse and parses each item by its key field. Failures
 * are retried up to maxRetries times with a growing, jittered delay. After that, an empty map is
 * returned instead of an exception.
 */
package com.albevo.featuretoggle.datasource.abtest

import app.abtest.AbTestParser
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.albevo.featuremanager.abtest.datasource.AbTestDataSource
import com.albevo.featuremanager.abtest.model.AbTestSourceType
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter
import app.featureflags2.AbTestRegistry
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import remote.AbTestResponse

class NetworkAbTestDataSource(
    private val url: String,
    private val headers: Map<String, String> = mapOf(),
    private val maxRetries: Long = 1,
    private val okHttpClient: OkHttpClient,
    private val logger: Logger,
    override val key: String = "NetworkAbTestDataSource"
) : AbTestDataSource {

    private companion object {
        //Ab Test Source Type
        private val sourceType = AbTestSourceType.REMOTE
    }
    /**
     * Seeded from the clock and kept across calls; it is used only for retry jitter.
     */
    private val random = Random(System.currentTimeMillis())

    /**
     * Because it is an IOException, a non-2xx status goes through the same retry path as a network
     * error.
     */
    class OkHttpRequestException(code: Int) : IOException("OkHttp response code $code")

    private suspend fun fetchResponseBody() = suspendCancellableCoroutine<String> { cont ->
        val builder = Request.Builder().url(url)
        headers.forEach { (key, value) -> builder.addHeader(key, value) }
        val request = builder.build()

        val call = okHttpClient.newCall(request)

        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    try {
                        // string() reads the whole body and can throw IOException mid-read, which
                        // is passed on as a failure.
                        cont.resume(response.body!!.string())
                    } catch (e: IOException) {
                        cont.resumeWithException(e)
                    }
                } else {
                    // The body is not read on this path, so it is closed here to release the
                    // connection.
                    response.close()
                    cont.resumeWithException(OkHttpRequestException(response.code))
                }
            }
        })

        // Cancelling the coroutine also cancels the in-flight HTTP request.
        cont.invokeOnCancellation {
            try { call.cancel() } catch (_: Throwable) {}
        }
    }

    override fun getSourceType(): AbTestSourceType = sourceType
    override suspend fun getAbTests(registry: AbTestRegistry, converter: JsonConverter, logger: Logger): Map<String, Any?> {
        var retryCount = 0
        while (true) {
            try {
                val response = fetchResponseBody()
                val remoteResponse: AbTestResponse = converter.fromJson(response, AbTestResponse::class.java)
                // A missing data or abTests field yields an empty map, not an error.
                val remoteAbTests = remoteResponse.data?.abTests ?: emptyList()
                val abTestMap = remoteAbTests.mapNotNull { abTest ->
                    val key = abTest["key"] as? String ?: run {
                        logger.log(Logger.Level.ERROR, "NetworkAbTestDataSource", "AB-test key not found in item")
                        return@mapNotNull null
                    }
                    val pair = AbTestParser.parseAbTest(converter, key, abTest, this.key, registry, logger)
                    pair
                }.toMap()
                return abTestMap
            } catch (e:Exception){
                // Cancellation must propagate rather than be retried or swallowed.
                if (e is CancellationException) throw e
                retryCount += 1
                // With the default maxRetries of 1, the first failure waits 1000 ms plus or minus
                // up to 499 ms and then retries. The second failure makes retryCount 2 and stops.
                // A maxRetries of 0 or less never retries. The second retry, when allowed, waits
                // 1501 to 2499 ms.
                if (maxRetries > 0 && retryCount <= maxRetries) {
                    val sign = if (random.nextBoolean()) 1 else -1
                    val jitter = sign * random.nextLong(500)
                    val delayTime = retryCount * 1000L + jitter
                    delay(delayTime)
                    continue
                } else {
                    break
                }
            }
        }
        // This is reached only after the last retry fails, so callers get the same result as when
        // the server sent no tests.
        return emptyMap()
    }


}
