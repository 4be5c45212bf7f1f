/*
 * Rebuilds the enter-code screen's typed arguments from a navigation Bundle and requires both a
 * LoginForm and a LoginNavigationParams. Each argument passes three checks in order: the key must
 * exist, its type must be Parcelable or Serializable, and the stored value must be non-null. Any
 * failure throws before the data class is built.
 */
package com.calleria.login.presentation.enterCode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.model.LoginNavigationParams
import java.io.Serializable

data class EnterCodeFragmentArgs(
    val loginForm: LoginForm,
    val params: LoginNavigationParams
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterCodeFragmentArgs {
            bundle.classLoader = EnterCodeFragmentArgs::class.java.classLoader
            val __loginForm : LoginForm?
            if (bundle.containsKey("loginForm")) {
                // The type check runs on the class itself, not on the value. A LoginForm type that
                // is neither Parcelable nor Serializable therefore fails with
                // UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(LoginForm::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoginForm::class.java)) {
                    __loginForm = bundle.get("loginForm") as LoginForm?
                } else {
                    throw UnsupportedOperationException(LoginForm::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // with its own message.
                if (__loginForm == null) {
                    throw IllegalArgumentException("Argument \"loginForm\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginForm\" is missing and does not have an android:defaultValue")
            }
            val __params : LoginNavigationParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(LoginNavigationParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoginNavigationParams::class.java)) {
                    __params = bundle.get("params") as LoginNavigationParams?
                } else {
                    throw UnsupportedOperationException(LoginNavigationParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            // loginForm is validated first, so a bundle missing both keys reports only loginForm.
            return EnterCodeFragmentArgs(__loginForm, __params)
        }
    }
}
