// Stand-in constants of the app store's in-app update service (see AppUpdateManager.kt).
package com.google.android.play.core.install.model

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(AppUpdateType.FLEXIBLE, AppUpdateType.IMMEDIATE)
annotation class AppUpdateType {
    companion object {
        const val FLEXIBLE = 0
        const val IMMEDIATE = 1
    }
}

object UpdateAvailability {
    const val UNKNOWN = 0
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
    const val DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3
}
