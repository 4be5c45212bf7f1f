/*
 * Adds monitoring to Retrofit calls by placing a wrapper in front of whichever call adapter comes
 * next in the chain, so every adapted Call is a MonitoredCall. Only asynchronous enqueue is
 * observed: the wrapper reports the outcome to monitoring first and then hands the same call,
 * response or throwable to the caller's callback unchanged. Everything else, including execute,
 * passes straight to the wrapped call by delegation. Requests whose query-stripped URL is not a
 * server URL are never reported.
 */
package com.calleria.network.adapter

import com.calleria.configurations.ServerConfiguration
import com.calleria.network.HttpUtils
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.obnerel.albevo.monitoring.Monitoring
import okhttp3.Request
import providers.Provider
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.Response as RetrofitResponse
import java.lang.reflect.Type
import java.net.SocketTimeoutException

/**
 * Wraps the next call adapter so that timeouts, malformed JSON, non-JSON and non-2xx responses
 * of server requests are reported to monitoring.
 */
internal class MonitoringCallAdapterFactory(
    private val monitoring: Provider<Monitoring>
) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        // Passing this factory makes Retrofit return the adapter after it, so the wrapper is not
        // asked to wrap itself. Monitoring is resolved once here for each adapter created.
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations)!!
        return MonitoredCallAdapter(delegate, monitoring.get())
    }

    private class MonitoredCallAdapter<R, T>(
        private val delegate: CallAdapter<R, T>,
        private val monitoring: Monitoring
    ) : CallAdapter<R, T> {
        override fun responseType(): Type = delegate.responseType()
        /**
         * The call is wrapped before the delegate adapts it, so any type the delegate builds
         * drives the monitored call.
         */
        override fun adapt(call: Call<R>): T = delegate.adapt(MonitoredCall(call, monitoring))
    }

    private class MonitoredCall<R>(
        private val delegate: Call<R>,
        private val monitoring: Monitoring,
    ) : Call<R> by delegate {
        /**
         * A clone is wrapped again; otherwise retried or cloned calls would lose monitoring.
         */
        override fun clone(): Call<R> = MonitoredCall(delegate.clone(), monitoring)
        override fun enqueue(callback: Callback<R>) {
            delegate.enqueue(object : Callback<R> {
                override fun onFailure(call: Call<R>, throwable: Throwable) {
                    // The event is recorded before the callback runs, so it is tracked even if the
                    // callback throws.
                    recordFailure(call.request(), throwable)
                    callback.onFailure(call, throwable)
                }

                override fun onResponse(call: Call<R>, response: RetrofitResponse<R>) {
                    recordResponse(call.request(), response.raw())
                    callback.onResponse(call, response)
                }
            })
        }

        private fun recordFailure(request: Request, throwable: Throwable) {
            // The query string is removed before the URL is checked and reported.
            val url = HttpUtils.withoutQuery(request.url)

            if (!ServerConfiguration.isServerUrl(url)) {
                return
            }
            // Any other failure type, such as a connection error, is not reported.
            when (throwable) {
                is SocketTimeoutException ->
                   monitoring.trackEvent("http_timeout", mapOf("url" to url, "http_method" to request.method))
                is MalformedJsonException, is JsonParseException -> monitoring.trackEvent(
                    "incorrect_json_in_response",
                    mapOf(
                        "url" to url,
                        "http_method" to request.method,
                        "error_message" to (throwable.message ?: "Exception class: ${throwable::class.java.name}")
                    )
                )
            }
        }

        private fun recordResponse(request: Request, response: okhttp3.Response) {
            val url = HttpUtils.withoutQuery(request.url)
            if (!ServerConfiguration.isServerUrl(url)) {
                return
            }
            val code = response.code
            when {
                // This branch is checked first, so a 200 with, say, a text/html body is reported
                // only as content_type_not_json. Other 2xx codes are not checked for content type.
                code == 200 && !HttpUtils.isJson(response) ->
                    monitoring.trackEvent("content_type_not_json", mapOf("url" to url, "http_method" to request.method))
                // Codes that are neither informational nor success are reported with their code;
                // for example, a 404 sends non_2xx_http_response with http_code 404.
                !HttpUtils.isInformational(code) && !HttpUtils.isSuccess(code) -> monitoring.trackEvent(
                    "non_2xx_http_response",
                    mapOf("url" to url, "http_method" to request.method, "http_code" to code)
                )
                else -> return
            }
        }
    }
}
