/*
 * Sends one JSON object as the body of an HTTP POST and suspends until the call ends. upload
 * serializes the object, adds the configured headers and enqueues the call through the Firebase
 * performance wrapper. ResponseCallback then resumes the waiting coroutine: with the IOException
 * when the transport fails, or with Unit for any response. One OkHttpClient is built per uploader
 * and reused for all of its uploads.
 */
package com.obnerel.albevo.monitoring.uploader

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonObject
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Uploads the given JSON to the given [url] with optional [headers]
 */
internal class HttpUploader(
    private val url: String,
    private val headers: Map<String, String> = emptyMap()
) : Uploader {

    private val client = OkHttpClient.Builder().build()

    override suspend fun upload(json: JsonObject) {
        val jsonRaw = json.toString()

        val body = jsonRaw.toRequestBody(
            JSON_MEDIA_TYPE
        )

        // addHeader appends rather than replaces, so each map entry becomes its own header line on
        // the request.
        val request = Request.Builder().url(url).post(body)
            .apply { headers.forEach { (key, value) -> addHeader(key, value) } }
            .build()

        suspendCoroutine<Unit> { continuation ->
            FirebasePerfOkHttpClient.enqueue(client.newCall(request), ResponseCallback(continuation))
        }
    }

    private class ResponseCallback(
        private val continuation: Continuation<Unit>
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            // The IOException is thrown from upload to its caller.
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // The response is not checked, so a 4xx or 5xx reply still resumes normally; it is
            // closed so its connection is released.
            response.close()
            continuation.resume(Unit)
        }
    }

    private companion object {
        /**
         * Null if the string fails to parse, in which case the body is sent with no Content-Type.
         */
        private val JSON_MEDIA_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
