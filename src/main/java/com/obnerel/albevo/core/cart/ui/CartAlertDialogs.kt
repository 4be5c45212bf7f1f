/*
 * Builds and shows cart alerts as Fragment and Context extensions: a stock-limit notice whose OK
 * button only dismisses, and delete-cart confirmations. In each confirmation the yes button
 * dismisses the dialog and then calls onClearListener, while the no button only dismisses.
 * showClearCartDialog picks which confirmation a Fragment shows.
 */
package com.obnerel.albevo.core.cart.ui

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import app.cart.CartMerchantInfo
import com.calleria.createActivityDialogForFragment
import com.calleria.createIconDialog
import com.calleria.createIconDialogForFragment
import com.calleria.createOkDialog
import com.calleria.createOkDialogForFragment
import ids.DrawableIds
import ids.StringIds

/**
 * When differentVendor is true the title-only confirmation shows and merchantInfo is ignored;
 * otherwise the merchant confirmation gets a null message, so its default text is built.
 */
fun Fragment.showClearCartDialog(merchantInfo: CartMerchantInfo, differentVendor: Boolean, onClearListener: () -> Unit) {
        if (differentVendor) {
            showSimpleAlertDeleteCart(onClearListener)
        } else {
            showCommonAlertDeleteCart(merchantInfo, null, onClearListener)
        }
    }

fun Context.showAlertStockLimit() {
    createOkDialog(
        getString(StringIds.stock_limit_message)
    ) { dialog -> dialog.dismiss() }
        .show()
}

fun Fragment.showAlertStockLimit() {
    createOkDialogForFragment(
        getString(StringIds.stock_limit_message)
    ) { dialog -> dialog.dismiss() }
        .show()
}

/**
 * Context variant: it always uses the default message and passes no tint setting, unlike the
 * Fragment version.
 */
fun Context.showCommonAlertDeleteCart(
    merchantInfo: CartMerchantInfo,
    onClearListener: () -> Unit
) {
    createIconDialog(
        DrawableIds.dialogIcon,
        getString(StringIds.delete_cart_title),
        getString(
            StringIds.delete_cart_message,
            getString(merchantInfo.cartMerchantKind.descriptionResId)
        ),
        function1 = { dialog: Dialog -> onCommonDeleteDismiss(onClearListener, dialog) },
        function2 = { dialog: Dialog -> dialog.dismiss() },
        yesText = getString(StringIds.left_label),
        noText = getString(StringIds.right_label)
    ).show()
}

fun Fragment.showCommonAlertDeleteCart(
    merchantInfo: CartMerchantInfo,
    message: String? = null,
    onClearListener: () -> Unit
) {
    // A non-null message replaces the text; otherwise delete_cart_message is formatted with the
    // description string of the merchant's kind. useTint follows isPrime.
    createIconDialogForFragment(
        DrawableIds.dialogIcon,
        title = getString(StringIds.delete_cart_title),
        message = message ?: getString(
            StringIds.delete_cart_message,
            getString(merchantInfo.cartMerchantKind.descriptionResId)
        ),
        function1 = { dialog: Dialog -> onCommonDeleteFragmentDismiss(onClearListener, dialog) },
        function2 = { dialog: Dialog -> dialog.dismiss() },
        useTint = merchantInfo.isPrime,
        yesText = this.getString(StringIds.left_label),
        noText = this.getString(StringIds.right_label)
    ).show()
}

fun Fragment.showSimpleAlertDeleteCart(onClearListener: () -> Unit) {
    // This confirmation is given only a title and button labels, with no message text.
    createActivityDialogForFragment(
        title = getString(StringIds.simple_delete_title),
        yesClick = { dialog: Dialog -> onSimpleDeleteDismiss(onClearListener, dialog) },
        noClick = { dialog: Dialog -> dialog.dismiss() },
        yesButtonText = getString(StringIds.simple_left_label),
        noButtonText = getString(StringIds.right_label)
    ).show()
}

/**
 * The dialog is told to close before the listener runs, so the listener's work starts after
 * dismissal.
 */
private fun onCommonDeleteFragmentDismiss(onClearListener: () -> Unit, dialog: Dialog) {
    dialog.dismiss()
    onClearListener()
}

/**
 * Same dismiss-then-clear order for the Context confirmation.
 */
private fun onCommonDeleteDismiss(onClearListener: () -> Unit, dialog: Dialog) {
    dialog.dismiss()
    onClearListener()
}

/**
 * Same dismiss-then-clear order for the title-only confirmation.
 */
private fun onSimpleDeleteDismiss(onClearListener: () -> Unit, dialog: Dialog) {
    dialog.dismiss()
    onClearListener()
}
