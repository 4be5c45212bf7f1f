package com.calleria

import android.app.AlertDialog
import android.app.Dialog
import androidx.fragment.app.Fragment

/**
 * A dialog with a title, a message and a confirm and a cancel button; each button hands the
 * dialog to its callback, which decides whether to dismiss it.
 */
fun Fragment.createConfirmDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onConfirm: (Dialog) -> Unit,
    onCancel: (Dialog) -> Unit,
): Dialog {
    lateinit var dialog: AlertDialog
    dialog = AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> onConfirm(dialog) }
        .setNegativeButton(negativeButtonText) { _, _ -> onCancel(dialog) }
        .create()
    return dialog
}
