/*
 * Reads the help dialog's single required orderId from a Bundle and throws
 * IllegalArgumentException if the key is absent.
 */
package com.calleria.feature_order.helpFindYou

import android.os.Bundle
import androidx.navigation.NavArgs

data class HelpUsFindDialogArgs(val orderId: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpUsFindDialogArgs {
            bundle.classLoader = HelpUsFindDialogArgs::class.java.classLoader
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            // getInt returns 0 for a missing key, so the earlier check keeps an absent id from
            // becoming order 0.
            return HelpUsFindDialogArgs(bundle.getInt("orderId"))
        }
    }

}
