/*
 * Carries two navigation flags for the select-location screen and rebuilds them from a Bundle.
 * fromBundle reads each key on its own, so a missing key falls back to false, the same as the
 * constructor defaults.
 */
package com.calleria.locationAdd.presentation.selectLocation

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SelectLocationFragmentArgs2(
    public val isFromSplash: Boolean = false,
    public val isEdit: Boolean = false) : NavArgs {

    /**
     * The printed name leaves out the 2 suffix, so logs show SelectLocationFragmentArgs.
     */
    override fun toString(): String =
        "SelectLocationFragmentArgs(isFromSplash=$isFromSplash, isEdit=$isEdit)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SelectLocationFragmentArgs2 {
            bundle.setClassLoader(SelectLocationFragmentArgs2::class.java.classLoader)
            val __isFromSplash : Boolean
            if (bundle.containsKey("isFromSplash")) {
                __isFromSplash = bundle.getBoolean("isFromSplash")
            } else {
                __isFromSplash = false
            }
            val __isEdit : Boolean
            if (bundle.containsKey("isEdit")) {
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                __isEdit = false
            }
            return SelectLocationFragmentArgs2(__isFromSplash, __isEdit)
        }
    }
}
