/*
 * Persists A/B test maps as JSON in an AtomicFile and parses them back on load. A Mutex guards
 * both calls so that loads and saves on one instance never interleave. Loading decodes the file
 * into a raw map and passes each entry to AbTestParser. Entries for which the parser returns null
 * are dropped from the result.
 */
package com.albevo.featuremanager.abtest.storage

import android.content.Context
import android.util.AtomicFile
import androidx.core.util.readText
import androidx.core.util.writeText
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter
import app.abtest.AbTestParser
import app.featureflags2.AbTestRegistry
import java.io.File
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InternalCachedAbTestsStorage(
    file: File,
) : AbTestsStorage {

    /**
     * The file goes in the app's private files directory and is named ab_tests.json unless another
     * name is given.
     */
    constructor(
        context: Context,
        fileName: String = "ab_tests.json"
    ) : this(File(context.filesDir, fileName))

    private val atomicFile = AtomicFile(file)
    private val mutex = Mutex()

    @Throws(IOException::class)
    override suspend fun getAbTests(
        converter: JsonConverter,
        registry: AbTestRegistry,
        logger: Logger,
    ): Map<String, Any?> = mutex.withLock {
        // A missing file yields an empty map rather than an error.
        if (atomicFile.baseFile.exists()) {
            val json = atomicFile.readText()
            val storedAbTests = converter.fromJson(json, MutableMap::class.java)
            storedAbTests.mapNotNull { (key, value) ->
                AbTestParser.parseAbTest(
                    converter = converter,
                    abTestKey = key as String,
                    abTestValue = value as Any,
                    sourceKey = "InternalCachedAbTestsStorage",
                    registry = registry,
                    logger = logger,
                )
            }.toMap()
        } else {
            emptyMap()
        }
    }

    override suspend fun saveAbTests(
        abTests: Map<String, Any?>,
        converter: JsonConverter,
        logger: Logger,
    ) = mutex.withLock {
        // createNewFile ensures the base file exists and does nothing if it is already there.
        atomicFile.baseFile.createNewFile()
        atomicFile.writeText(converter.toJson(abTests))
    }

    companion object
}
