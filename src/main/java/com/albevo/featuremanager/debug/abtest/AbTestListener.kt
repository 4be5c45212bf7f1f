/*
 * Callback that receives a debug A/B test entry after it has changed.
 */
package com.albevo.featuremanager.debug.abtest

import debug.abtest.DebugAbTestData

public fun interface AbTestListener {
    public fun onAbTestChanged(abTest: DebugAbTestData)
}
