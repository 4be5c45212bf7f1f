package io.ktor.client.utils

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.c_2
import io.ktor.events.EventDefinition

/**
 * These share payload types but are distinct instances, so each is a separate event.
 */
internal val a: EventDefinition<HttpRequestBuilder> = EventDefinition()

internal val b: EventDefinition<HttpRequestBuilder> = EventDefinition()

internal val c: EventDefinition<c_2> = EventDefinition()

internal val d: EventDefinition<e_2> = EventDefinition()

internal val e: EventDefinition<c_2> = EventDefinition()
