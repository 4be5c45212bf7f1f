/*
 * Loads debug A/B tests asynchronously and takes back field lists keyed by test key.
 */
package com.albevo.featuremanager.debug.abtest

import debug.abtest.DebugAbTestData
import fields.ValueField

public interface AbTestProvider {
    public suspend fun loadTests(): List<DebugAbTestData>
    public fun updateTests(tests: Map<String, List<ValueField>>)
}
