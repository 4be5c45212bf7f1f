/*
 * Builds the analytics event for a remote config load, sending its load time, whether it ran on
 * the splash screen and whether it succeeded as parameters.
 */
package analytics.events4

import com.albevo.analytics.AnalyticsEvent

class RemoteConfigLoadedEvent(
    loadTimeMs: Long,
    loadedOnSplashScreen: Boolean,
    loadSuccessful: Boolean,
) : AnalyticsEvent(
    name = "remote_config_loaded",
    params = mapOf(
        "load_time_ms" to loadTimeMs,
        "loaded_on_splash_screen" to loadedOnSplashScreen,
        "load_successful" to loadSuccessful
    )
)
