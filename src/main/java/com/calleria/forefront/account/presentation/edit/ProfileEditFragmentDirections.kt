/*
 * Builds the navigation actions that lead away from the profile edit screen. Each private data
 * class pairs one action id with a Bundle that its arguments getter builds on every read. The
 * companion's factory functions are the only way to create these actions, and they return the
 * plain NavDirections type. Object arguments go in as Parcelable when the class implements it,
 * otherwise as Serializable, otherwise an exception is thrown while the Bundle is built. Key names
 * written here must match the keys the destination reads, such as "locale" and "birthday" in
 * BirthdayDialogArgs.
 */
package com.calleria.forefront.account.presentation.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.forefront.R
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.store.ProfileVoucher
import java.io.Serializable
import java.util.Locale

class ProfileEditFragmentDirections private constructor() {
    private data class ActionProfileEditFragmentToBirthdayDialog(
        val locale: Locale,
        val birthday: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileEditFragment_to_birthdayDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString stores the key even when birthday is null, and
                // BirthdayDialogArgs.fromBundle then reads it back as null.
                result.putString("birthday", this.birthday)
                // Locale is not Parcelable but is Serializable, so the second branch runs and the
                // locale is written with putSerializable.
                if (Parcelable::class.java.isAssignableFrom(Locale::class.java)) {
                    result.putParcelable("locale", this.locale as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Locale::class.java)) {
                    result.putSerializable("locale", this.locale as Serializable)
                } else {
                    throw UnsupportedOperationException(Locale::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionProfileEditFragmentToGenderDialog(
        val gender: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileEditFragment_to_genderDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("gender", this.gender)
                return result
            }
    }

    /**
     * Carries the login parameters into the login navigation graph under the key "params".
     */
    private data class ActionProfileEditFragmentToLoginNav(
        val params: LoginNavigationParams
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileEditFragment_to_login_nav
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time arguments is read, so a class that implements
                // neither interface fails here, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(LoginNavigationParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginNavigationParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(LoginNavigationParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionProfileEditFragmentToNationalityDialog(
        val nationalityName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileEditFragment_to_nationalityDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // nationalityName is non-null, so the key always holds a string.
                result.putString("nationalityName", this.nationalityName)
                return result
            }
    }

    private data class ActionProfileEditFragmentToVoucherDialog(
        val voucher: ProfileVoucher,
        val isArabic: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileEditFragment_to_voucherDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProfileVoucher::class.java)) {
                    result.putParcelable("voucher", this.voucher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileVoucher::class.java)) {
                    result.putSerializable("voucher", this.voucher as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfileVoucher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // isArabic is stored even when false, so the key is always present; VoucherDialog
                // reads it as args.isArabic to choose its header text.
                result.putBoolean("isArabic", this.isArabic)
                return result
            }
    }

    /**
     * The default values here mirror the data class defaults, so toGenderDialog() and
     * toGenderDialog(null) build equal actions.
     */
    companion object {
        fun toLoginNav(params: LoginNavigationParams): NavDirections = ActionProfileEditFragmentToLoginNav(params)

        fun toBirthdayDialog(locale: Locale, birthday: String? = null): NavDirections =
            ActionProfileEditFragmentToBirthdayDialog(locale, birthday)

        fun toGenderDialog(gender: String? = null): NavDirections = ActionProfileEditFragmentToGenderDialog(gender)

        fun toNationalityDialog(nationalityName: String): NavDirections =
            ActionProfileEditFragmentToNationalityDialog(nationalityName)

        fun toVoucherDialog(voucher: ProfileVoucher, isArabic: Boolean = false): NavDirections =
            ActionProfileEditFragmentToVoucherDialog(voucher, isArabic)

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
         */
        fun toNoArgAction(): NavDirections = ActionOnlyNavDirections(R.id.action_profileEditFragment_to_noArg)
    }
}
