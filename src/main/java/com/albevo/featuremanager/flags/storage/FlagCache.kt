/*
 * Contract for an in-memory flag store that answers single-key lookups and can be cleared.
 */
package com.albevo.featuremanager.flags.storage

interface FlagCache {
    fun putFlags(flags: Map<String, Any?>, clearLookups: Boolean)
    fun getFlagValue(key: String): Any?
    fun clear()
}
