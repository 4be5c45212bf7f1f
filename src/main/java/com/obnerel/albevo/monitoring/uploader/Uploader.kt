/*
 * Contract for sending one JSON object without blocking the caller.
 */
package com.obnerel.albevo.monitoring.uploader

import com.google.gson.JsonObject

interface Uploader {
    suspend fun upload(json: JsonObject)
}
