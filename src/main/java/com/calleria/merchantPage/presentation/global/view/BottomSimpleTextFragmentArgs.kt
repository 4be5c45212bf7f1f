/*
 * Typed navigation arguments for the bottom text sheet, rebuilt from a Bundle by fromBundle.
 */
package com.calleria.merchantPage.presentation.global.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSimpleTextFragmentArgs(
    val text: String,
    val isPrime: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSimpleTextFragmentArgs {
            bundle.setClassLoader(BottomSimpleTextFragmentArgs::class.java.classLoader)
            // text is required: a missing key and a null value both throw
            // IllegalArgumentException.
            if (!bundle.containsKey("text")) {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            val text = bundle.getString("text")
                ?: throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
            // An absent isPrime falls back to false, matching the constructor default.
            val isPrime = if (bundle.containsKey("isPrime")) bundle.getBoolean("isPrime") else false
            return BottomSimpleTextFragmentArgs(text, isPrime)
        }
    }
}
