/*
 * Carries the phone input screen's launch flags as a Parcelable navigation argument.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OoredooPhoneInputLauncher(
    val isFromCheckout: Boolean,
    val isEditable: Boolean,
) : Parcelable
