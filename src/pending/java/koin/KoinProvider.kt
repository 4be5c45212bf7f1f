package koin

import core.CompareUtils

/**
 * Single accessor so callers can depend on the interface rather than the holder object.
 */
interface KoinProvider {
    fun get(): CompareUtils
    }
