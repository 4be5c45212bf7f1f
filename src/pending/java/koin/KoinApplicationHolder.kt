package koin

import core.CompareUtils

object KoinApplicationHolder : KoinProvider {

    private var koinApplication: CompareUtils? = null

    /**
     * Throws IllegalStateException until koinApplication has been set.
     */
    override fun get(): CompareUtils {
        return koinApplication ?: error("KoinApplication has not been started")
    }

}
