/*
 * Rebuilds the gender dialog's single optional argument from a navigation Bundle; an empty Bundle
 * gives a null gender rather than an exception.
 */
package com.calleria.forefront.account.presentation.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class GenderDialogArgs(
    val gender: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenderDialogArgs {
            bundle.classLoader = GenderDialogArgs::class.java.classLoader
            val __gender : String?
            if (bundle.containsKey("gender")) {
                __gender = bundle.getString("gender")
            } else {
                __gender = null
            }
            return GenderDialogArgs(__gender)
        }
    }
}
