// Stand-in for the app store's in-app update service (com.google.android.play:app-update, not served here).
// Only the members the app calls. The store is never reached: it reports "no update available" unless a
// test sets [AppUpdateManagerFactory.availableVersionCode] to a newer version code.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo internal constructor(
    private val availability: Int,
    private val availableVersionCode: Int,
) {
    fun updateAvailability(): Int = availability

    fun availableVersionCode(): Int = availableVersionCode

    fun isUpdateTypeAllowed(@AppUpdateType type: Int): Boolean =
        availability == UpdateAvailability.UPDATE_AVAILABLE &&
            (type == AppUpdateType.IMMEDIATE || type == AppUpdateType.FLEXIBLE)
}

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>

    /** Starts the store's update screen; returns false when the info offers no update of that type. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, @AppUpdateType type: Int, activity: Activity, requestCode: Int): Boolean
}

object AppUpdateManagerFactory {
    /** The version code the store offers; 0 means the store has nothing newer. Tests may set it. */
    @JvmStatic
    @Volatile
    var availableVersionCode: Int = 0

    /** Update flows started through the stand-in, as (type, request code), for tests to read. */
    @JvmStatic
    val startedFlows: MutableList<Pair<Int, Int>> = mutableListOf()

    @JvmStatic
    fun create(context: Context): AppUpdateManager = StandInAppUpdateManager(installedVersionCode(context))

    @Suppress("DEPRECATION")
    private fun installedVersionCode(context: Context): Int = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: Exception) {
        0
    }

    private class StandInAppUpdateManager(private val installed: Int) : AppUpdateManager {
        override val appUpdateInfo: Task<AppUpdateInfo>
            get() {
                val offered = availableVersionCode
                val availability =
                    if (offered > installed) UpdateAvailability.UPDATE_AVAILABLE else UpdateAvailability.UPDATE_NOT_AVAILABLE
                return Tasks.forResult(AppUpdateInfo(availability, offered))
            }

        override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
            if (!info.isUpdateTypeAllowed(type)) return false
            startedFlows += type to requestCode
            return true
        }
    }
}
