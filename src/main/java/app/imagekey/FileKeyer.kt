/*
 * Builds an image cache key from a file's path, optionally suffixed with its last-modified time,
 * so a file edited in place gets a new key.
 */
package app.imagekey

import coil.request.Options
import java.io.File

/**
 * Convert [File]s to a cache key.
 */
class FileKeyer(private val includeLastModified: Boolean) : Keyer<File> {

    override fun key(data: File, options: Options): String {
        return when {
            includeLastModified -> "${data.path}:${data.lastModified()}"
            else -> return data.path
        }
    }
}
