/*
 * Keeps the merged flag values in one map and memoizes each key's lookup in a second map. Lookups
 * are answered from the memo first, so new values show up only after the memo is cleared.
 */
package com.albevo.featuremanager.flags.storage

class InMemoryFlagCache : FlagCache {
   private val flags: MutableMap<String, Any?> = mutableMapOf()
   private val lookupCache: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Only the lookup memo is emptied; the stored flags stay, so the next lookup re-reads them.
     */
    override fun clear() {
        lookupCache.clear()
    }

    override fun putFlags(flags: Map<String, Any?>, clearLookups: Boolean) {
        this.flags.putAll(flags)
        if(clearLookups) {
            lookupCache.clear()
        }
    }

    // Missing keys are cached too, as null
    override fun getFlagValue(key: String): Any? =
        if (lookupCache.containsKey(key)) {
            lookupCache[key]
        } else {
            // With clearLookups false, a key read before putFlags keeps its old memoized value,
            // including null.
            flags[key].also { lookupCache[key] = it }
        }
}
