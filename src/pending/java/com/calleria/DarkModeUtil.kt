package com.calleria

import android.content.Context
import com.calleria.utils.isNightMode
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.DarkModeState
import kotlinx.coroutines.runBlocking

class DarkModeUtil(private val context: Context, private val featureManager: FeatureManager) {

    /**
     * Returns true only when the system is in night mode and the DarkModeState feature is enabled,
     * so the feature flag can't force dark mode on its own.
     */
    fun isDarkModeEnabled(): Boolean {
        if (context.isNightMode) {
            // runBlocking blocks the calling thread until the feature lookup finishes, even when
            // called on the main thread.
            val isEnabled = runBlocking {
                featureManager.getFeature(DarkModeState::class.java).isEnabled()
            }
            return isEnabled
        }
        return false
    }
}
