/*
 * Callback that receives the data of a debug feature flag that has changed.
 */
package com.albevo.featuremanager.debug.flags

import app.debug.featureflags.DebugFeatureFlagData

interface FeatureFlagListener {
    fun onFlagChanged(featureFlag: DebugFeatureFlagData)
}
