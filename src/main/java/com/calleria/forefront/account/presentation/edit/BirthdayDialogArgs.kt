/*
 * Rebuilds the birthday dialog's arguments from a navigation Bundle. It reads an optional birthday
 * string and a required locale, and throws an exception when the locale is missing or null.
 */
package com.calleria.forefront.account.presentation.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Locale

data class BirthdayDialogArgs(
    val locale: Locale,
    val birthday: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BirthdayDialogArgs {
            bundle.classLoader = BirthdayDialogArgs::class.java.classLoader
            val __birthday : String?
            if (bundle.containsKey("birthday")) {
                __birthday = bundle.getString("birthday")
            } else {
                __birthday = null
            }
            if (!bundle.containsKey("locale")) {
                throw IllegalArgumentException("Required argument \"locale\" is missing and does not have an android:defaultValue")
            }
            // Locale is Serializable, so this guard passes and the exception is never reached for
            // this type.
            if (!Parcelable::class.java.isAssignableFrom(Locale::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Locale::class.java)) {
                throw UnsupportedOperationException(Locale::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type under "locale" fails this cast with a ClassCastException
            // before it reaches the null check.
            val __locale = bundle.get("locale") as Locale?
            if (__locale == null) {
                throw IllegalArgumentException("Argument \"locale\" is marked as non-null but was passed a null value.")
            }
            return BirthdayDialogArgs(__locale, __birthday)
        }
    }
}
