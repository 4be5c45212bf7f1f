/*
 * Stateless helpers that classify HTTP status codes, detect JSON by the Content-Type header, and
 * strip a URL's query.
 */
package com.calleria.network

import okhttp3.HttpUrl
import okhttp3.Response

object HttpUtils {
    fun withoutQuery(httpUrl: HttpUrl): String {
        return httpUrl.scheme + "://" + httpUrl.host + httpUrl.encodedPath
    }

    fun isInformational(responseCode: Int): Boolean {
        return responseCode in 100..199
    }

    fun isSuccess(responseCode: Int): Boolean {
        return responseCode in 200..299
    }

    fun isJson(response: Response): Boolean {
        return response.header("Content-Type")?.contains("application/json", ignoreCase = true) == true
    }
}
