/*
 * Navigation arguments for RefundResultDialog, rebuilt from a Bundle and holding the order id
 * passed to the dialog.
 */
package com.albevo.orderinfo.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class RefundResultDialogArgs(
    val orderId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundResultDialogArgs {
            bundle.classLoader = RefundResultDialogArgs::class.java.classLoader
            val __orderId : Int
            // orderId has no default value, so a bundle without the key throws
            // IllegalArgumentException instead of getInt returning 0.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return RefundResultDialogArgs(__orderId)
        }
    }
}
