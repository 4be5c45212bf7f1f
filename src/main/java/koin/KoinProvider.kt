/*
 * Lets callers obtain the running KoinApplication without depending on a concrete holder.
 */
package koin

import org.koin.core.KoinApplication

interface KoinProvider {
    fun get(): KoinApplication
    }
