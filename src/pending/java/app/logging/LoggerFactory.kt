@file:JvmName("LoggerFactory")

package app.logging

import Xi.a_2
import Xi.b_2

/**
 * Returns the [a_2] logger registered under [name].
 *
 * @param name Logger name.
 */
fun getLogger2(name: String): a_2 {
    // Lookup is delegated entirely to b_2.j, so any caching or reuse of loggers by name happens
    // there.
    return b_2.j(name)
}
