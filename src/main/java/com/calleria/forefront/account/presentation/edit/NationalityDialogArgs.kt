/*
 * Rebuilds the nationality dialog's navigation argument from a Bundle. It demands a non-null
 * nationality name and rejects a missing or null value with IllegalArgumentException instead of
 * defaulting.
 */
package com.calleria.forefront.account.presentation.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class NationalityDialogArgs(
    val nationalityName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NationalityDialogArgs {
            // Sets the class loader before any read so the Bundle can unpack its contents with
            // this app's classes.
            bundle.classLoader = NationalityDialogArgs::class.java.classLoader
            val _nationalityName : String?
            if (bundle.containsKey("nationalityName")) {
                _nationalityName = bundle.getString("nationalityName")
                if (_nationalityName == null) {
                    throw IllegalArgumentException("Argument \"nationalityName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nationalityName\" is missing and does not have an android:defaultValue")
            }
            return NationalityDialogArgs(nationalityName = _nationalityName)
        }
    }
}
