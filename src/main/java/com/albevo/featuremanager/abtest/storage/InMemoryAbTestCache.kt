/*
 * Keeps A/B test values in memory and memoizes each read in a second map.
 */
package com.albevo.featuremanager.abtest.storage

class InMemoryAbTestCache : AbTestCache {
    private val values = mutableMapOf<String, Any?>()
    private val readCache = mutableMapOf<String, Any?>()
    override fun getAbTest(key: String): Any? {
        // containsKey is used so that a memoized null for a missing key is served too.
        return if (readCache.containsKey(key)) {
            readCache[key]
        } else {
            values[key].also {
                readCache[key] = it
            }
        }
    }

    override fun putAbTests(abTests: Map<String, Any?>, clearReadCache: Boolean) {
        values.putAll(abTests)
        // Unless this is cleared, keys read earlier keep returning their old value.
        if (clearReadCache) {
            readCache.clear()
        }
    }

    override fun clearCache() {
        readCache.clear()
    }
}
