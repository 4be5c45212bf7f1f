/*
 * Shows one non-cancelable error dialog with a retry button and records the throwable to
 * Crashlytics, wrapped with this screen's context. showErrorDialog closes any dialog it showed
 * before, then builds, shows and stores a new one, so dismissDialog can close it later. The retry
 * button closes the dialog before it runs the caller's action.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ids2.StringIds
import com.calleria.utils.exceptions.DebugException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorDialogController {

    /**
     * The last dialog shown; it is never set back to null, so after a retry or dismissDialog it
     * still points at a dismissed dialog.
     */
    private var dialog: AlertDialog? = null

    private fun dismissAndRetry(retryAction: () -> Unit, dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        retryAction.invoke()
    }

    fun showErrorDialog(context: Context, throwable: Throwable, retryAction: () -> Unit) {
        dialog?.dismiss()
        val newDialog = AlertDialog.Builder(context)
            .setTitle(context.getString(StringIds.errorDialogTitle))
            .setMessage(context.getString(StringIds.errorDialogMessage))
            .setPositiveButton(context.getString(StringIds.retry)) { dialogInterface, which ->
                dismissAndRetry(retryAction, dialogInterface, which)
            }
            .setCancelable(false)
            .create()

        val debugException = DebugException(
            throwable,
            mapOf(
                "debug_message" to "Show error dialog",
                "screen" to "SnoosendMainPageFragment"
            )
        )
        FirebaseCrashlytics.getInstance().recordException(debugException)
        newDialog.show()
        dialog = newDialog
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }
}
