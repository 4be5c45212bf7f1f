/*
 * Persists the flag map as JSON in one file through AtomicFile. It reads that file back into typed
 * flags through FeatureFlagParser and the given registry. A single mutex makes saves and loads on
 * one instance run one at a time. Two instances on the same file do not share it.
 */
package com.albevo.featuremanager.flags.storage

import android.content.Context
import android.util.AtomicFile
import androidx.core.util.readText
import androidx.core.util.writeText
import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter
import featureflags2.FeatureFlagParser
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InternalCachedFlagsStorage(file: File) :
    FlagsStorage {
    /**
     * Defaults to a file named feature_flags.json in the app's internal files directory.
     */
    constructor(context: Context, fileName: String = "feature_flags.json") : this(
        File(context.filesDir, fileName)
    )

    /**
     * The constructor's File is wrapped here, so all reads and writes go through AtomicFile.
     */
    private val file = AtomicFile(file)

    private val mutex = Mutex()
    override suspend fun saveFlags(flags: Map<String, Any?>, converter: JsonConverter, logger: Logger) {
        mutex.withLock {
            // After a save the base file exists, so getFlags takes the parsing branch and not the
            // empty one.
            file.baseFile.createNewFile()
            val stringFlags = converter.toJson(flags)
            file.writeText(stringFlags)
        }
    }

    override suspend fun getFlags(
        converter: JsonConverter,
        registry: FlagRegistry,
        logger: Logger
    ): Map<String, Any?> {
        mutex.withLock {
            // Before the first save, no file exists, and the result is an empty map.
            return if (file.baseFile.exists()) {
                file.readText().let { flagsString ->
                    converter.fromJson(flagsString, Map::class.java).mapNotNull { flagToParse ->
                        FeatureFlagParser.convertFlag(
                            converter = converter,
                            flagKey = flagToParse.key as String,
                            flagValue = flagToParse.value as Any,
                            sourceKey = InternalCachedFlagsStorage::class.java.simpleName,
                            registry = registry,
                            logger
                        )
                    }.toMap()
                }
            } else {
                emptyMap()
            }
        }
    }

    companion object
}
