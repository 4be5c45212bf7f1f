/*
 * Stateless function object that dismisses whatever dialog it receives; invoke and dismissDialog
 * do the same.
 */
package com.calleria.locationAdd.presentation.selectLocation

import android.app.Dialog

object PermissionNeededDialogDismisser : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dismissDialog(dialog)
    }

    fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }
}
