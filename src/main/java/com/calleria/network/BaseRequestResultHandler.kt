/*
 * Turns a suspending API call into an Outcome that holds either the payload or a Failure with a
 * readable message. All three methods share one failure path: an HttpException has its error body
 * parsed by the injected Gson as ErrorBody, and any other error keeps its own message. They differ
 * in where the payload sits: call returns result.data unchanged, callAndMap runs it through a
 * Converter, and callAndMapList converts each item of a PaymentResult's top-level data list.
 */
package com.calleria.network

import com.google.gson.Gson
import app.mapping2.Converter
import app.response.BaseResponse
import app.response.ErrorBody
import app.response.Outcome
import app.response.PaymentResult
import retrofit2.HttpException

abstract class BaseRequestResultHandler(private val gson: Gson) {


    /**
     * A null result or a null result.data both end as a Failure carrying the response's top-level
     * message; for example, result = {data: null} with message = "Not found" gives Failure("Not
     * found").
     */
    suspend fun <T : BaseResponse<D>, D : Any> call(call: suspend () -> T): Outcome<D> {
        return when (val response = Outcome { call() }) {
            is Outcome.Failure -> {
                // For HTTP errors the message comes from the JSON error body; if that body is
                // empty or not an ErrorBody, the exception's own message is used in the
                // returned Failure.
                if (response.error is HttpException) {
                    // The server sends its error message inside the JSON error body
                    val errorBody =
                        runCatching { gson.fromJson((response.error.response()?.errorBody())?.string(), ErrorBody::class.java) }.getOrNull()
                    Outcome.Failure(Throwable(errorBody?.result?.error ?: response.error.message))
                } else {
                    Outcome.Failure(Throwable(response.error.message))
                }
            }
            is Outcome.Success -> {
                if (response.data.result?.data != null) {
                    Outcome.Success(response.data.result.data)
                } else {
                    Outcome.Failure(Throwable(response.data.message))
                }
            }
        }
    }

    suspend fun <R : BaseResponse<M>, M : Any, D : Any> callAndMap(converter: Converter<M, D>, call: suspend () -> R): Outcome<D> {
        return when (val response = Outcome { call() }) {
            is Outcome.Failure -> {
                if (response.error is HttpException) {
                    // runCatching turns an unreadable or non-ErrorBody error body into null, so
                    // the exception message is used instead.
                    val errorBody =
                        runCatching { gson.fromJson((response.error.response()?.errorBody())?.string(), ErrorBody::class.java) }.getOrNull()
                    Outcome.Failure(Throwable(errorBody?.result?.error ?: response.error.message))
                } else {
                    Outcome.Failure(Throwable(response.error.message))
                }
            }
            is Outcome.Success -> {
                if (response.data.result?.data != null) {
                    // Conversion runs inside Outcome { }, so the converted value comes back
                    // already wrapped as an Outcome.
                    Outcome { converter.convert(response.data.result.data) }
                } else {
                    Outcome.Failure(Throwable(response.data.message))
                }
            }
        }
    }

    suspend fun <R : PaymentResult<List<M>>, M : Any, D : Any> callAndMapList(converter: Converter<M, D>, call: suspend () -> R): Outcome<List<D>> {
        return when (val response = Outcome { call() }) {
            is Outcome.Failure -> {
                if (response.error is HttpException) {
                    val errorBody =
                        runCatching { gson.fromJson((response.error.response()?.errorBody())?.string(), ErrorBody::class.java) }.getOrNull()
                    Outcome.Failure(Throwable(errorBody?.result?.error ?: response.error.message))
                } else {
                    Outcome.Failure(Throwable(response.error.message))
                }
            }
            is Outcome.Success -> {
                // An empty list still counts as present and gives Success(emptyList()). Items are
                // converted in order, outside Outcome { }, so an exception from convert leaves
                // this method.
                if (response.data.data != null) {
                    Outcome.Success(response.data.data.map { data ->
                        converter.convert(data)
                    })
                } else {
                    // Here the message comes from the result's error field, not from a message
                    // field.
                    Outcome.Failure(Throwable(response.data.error))
                }
            }
        }
    }
}
