/*
 * Declares five shared event definitions: a and b carry an HttpRequestBuilder, c and e carry an
 * HttpResponse, and d carries an HttpResponseReceiveFail.
 */
package io.ktor.client.utils

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.events.EventDefinition

internal val a: EventDefinition<HttpRequestBuilder> = EventDefinition()

internal val b: EventDefinition<HttpRequestBuilder> = EventDefinition()

internal val c: EventDefinition<HttpResponse> = EventDefinition()

internal val d: EventDefinition<HttpResponseReceiveFail> = EventDefinition()

internal val e: EventDefinition<HttpResponse> = EventDefinition()
