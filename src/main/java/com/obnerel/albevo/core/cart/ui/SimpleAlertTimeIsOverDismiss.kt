/*
 * A private function object of type (Dialog) -> Unit; invoking it only dismisses the given dialog.
 */
package com.obnerel.albevo.core.cart.ui

import android.app.Dialog

private object SimpleAlertTimeIsOverDismiss : (Dialog) -> Unit {
        override fun invoke(dialog: Dialog) {
            dismissDialog(dialog)
        }

        private fun dismissDialog(dialog: Dialog) {
            dialog.dismiss()
        }
    }
