/*
 * Builds a non-cancelable error dialog for the delivery detail screen that offers either a retry
 * or a restart of the hosting activity. It records the given exception to Crashlytics, wrapped
 * with screen context, before showing the dialog.
 */
package com.calleria.feature_delivery.presentation.detail

import android.app.AlertDialog
import android.content.Intent
import androidx.fragment.app.Fragment
import com.calleria.utils.exceptions.DebugException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ids2.StringIds

fun Fragment.showDeliveryDetailErrorDialog(
    exception: Throwable,
    retryAction: () -> Unit
) {
    val dialog = AlertDialog.Builder(requireContext())
        .setTitle(getString(StringIds.errorDialogTitle))
        .setMessage(getString(StringIds.errorDialogMessage))
        .setPositiveButton(getString(StringIds.errorDialogRetry)) { d, _ ->
            d.dismiss()
            retryAction.invoke()
        }
        .setNegativeButton(getString(StringIds.errorDialogRestart)) { d, _ ->
            d.dismiss()
            // Restarts the hosting activity
            val intent = Intent(requireContext(), requireActivity().javaClass)
            startActivity(intent)
            // Finishing after starting the new instance drops the old activity, so the user lands
            // on a fresh copy instead of returning to the failed one.
            requireActivity().finish()
        }
        .setCancelable(false)
        .create()

    FirebaseCrashlytics.getInstance().recordException(
        DebugException(
            exception,
            mapOf("debug_message" to "Show error dialog", "screen" to "DeliveryDetailFragment")
        )
    )

    dialog.show()
}
