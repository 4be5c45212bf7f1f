package com.obnerel.albevo.monitoring.uploader

import com.google.gson.l_2

/**
 * Uploader for monitoring payloads; implementations send the JSON tree to some destination.
 */
internal interface Uploader {
    suspend fun upload(json: l_2)
}
