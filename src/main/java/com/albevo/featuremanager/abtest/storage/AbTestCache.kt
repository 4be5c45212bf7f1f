/*
 * Keyed A/B test value cache with a separately clearable read cache.
 */
package com.albevo.featuremanager.abtest.storage

interface AbTestCache {
    fun getAbTest(key: String): Any?
    fun putAbTests(abTests: Map<String, Any?>, clearReadCache: Boolean)
    fun clearCache()
}
