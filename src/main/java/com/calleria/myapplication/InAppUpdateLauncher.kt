package com.calleria.myapplication

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.featureflags3.FlexibleInAppUpdateState
import app.featureflags3.ImmediateInAppUpdateValue
import com.albevo.featuretoggle.FeatureManager
import com.calleria.albevo.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Offers the store's newer version of the app when the remote flags ask for it: the immediate flag forces
 * the update screen for the installed version codes it lists, the flexible flag offers the update in a
 * snackbar. The result of the update screen comes back to the activity under [REQUEST_CODE].
 */
class InAppUpdateLauncher(private val featureManager: FeatureManager) {

    fun checkForUpdate(activity: Activity, anchor: View) {
        val owner = activity as? LifecycleOwner ?: return
        val manager = AppUpdateManagerFactory.create(activity)
        // The store or the flags failing leaves the app as it is; nothing is shown.
        owner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val info = manager.appUpdateInfo.await()
            if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return@launch
            val installed = installedVersionCode(activity)
            val immediate = featureManager.getFeature(ImmediateInAppUpdateValue::class.java)
            if (immediate.isEnabled() && installed in immediate.versionCodes &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
                return@launch
            }
            val flexible = featureManager.getFeature(FlexibleInAppUpdateState::class.java)
            // An empty list offers the flexible update to every installed version.
            if (flexible.isEnabled && (flexible.versionCodes.isEmpty() || installed in flexible.versionCodes) &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                offerFlexibleUpdate(manager, info, activity, anchor)
            }
        }
    }

    private fun offerFlexibleUpdate(manager: AppUpdateManager, info: AppUpdateInfo, activity: Activity, anchor: View) {
        Snackbar.make(anchor, R.string.in_app_update_available, Snackbar.LENGTH_LONG)
            .setAction(R.string.in_app_update_action) {
                manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE)
            }
            .show()
    }

    @Suppress("DEPRECATION")
    private fun installedVersionCode(context: Context): Int = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: Exception) {
        0
    }

    companion object {
        /** ForefrontActivity checks again when the update screen under this code is cancelled. */
        const val REQUEST_CODE = 530
    }
}
