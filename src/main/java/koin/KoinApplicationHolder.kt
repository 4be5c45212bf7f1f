/*
 * Singleton KoinProvider that returns the held KoinApplication, or throws IllegalStateException
 * through error() when none has been set.
 */
package koin

import org.koin.core.KoinApplication

object KoinApplicationHolder : KoinProvider {

    private var koinApplication: KoinApplication? = null

    override fun get(): KoinApplication {
        return koinApplication ?: error("KoinApplication has not been started")
    }

}
