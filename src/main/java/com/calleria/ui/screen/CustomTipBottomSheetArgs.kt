/*
 * Navigation arguments for the custom tip sheet, rebuilt from a Bundle by fromBundle.
 */
package com.calleria.ui.screen

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomTipBottomSheetArgs(
    val maxAmount: Int,
    val currentValue: Int
) : NavArgs {
    companion object {
        @Suppress("unused", "CyclomaticComplexMethod")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomTipBottomSheetArgs {
            bundle.setClassLoader(CustomTipBottomSheetArgs::class.java.classLoader)
            val __maxAmount : Int
            // Both keys are required and have no default, so a missing key throws
            // IllegalArgumentException instead of quietly reading 0.
            if (bundle.containsKey("maxAmount")) {
                __maxAmount = bundle.getInt("maxAmount")
            } else {
                throw IllegalArgumentException("Required argument \"maxAmount\" is missing and does not have an android:defaultValue")
            }
            val __currentValue : Int
            if (bundle.containsKey("currentValue")) {
                __currentValue = bundle.getInt("currentValue")
            } else {
                throw IllegalArgumentException("Required argument \"currentValue\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in declaration order: maxAmount, then currentValue.
            return CustomTipBottomSheetArgs(__maxAmount, __currentValue)
        }
    }
}
