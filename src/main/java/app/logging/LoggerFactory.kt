@file:JvmName("LoggerFactory")

package app.logging

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Returns the [Logger] registered under [name].
 *
 * @param name Logger name.
 */
fun getLogger2(name: String): Logger {
    // Lookup is delegated entirely to LoggerFactory.getLogger, so any caching or reuse of loggers by name happens
    // there.
    return LoggerFactory.getLogger(name)
}
