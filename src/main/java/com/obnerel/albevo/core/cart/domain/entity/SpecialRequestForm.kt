/*
 * Wraps editable special-request text, empty by default, as a Parcelable whose isAvailable always
 * returns true.
 */
package com.obnerel.albevo.core.cart.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialRequestForm(var specialRequestForm: String = "") : Parcelable {
    val isAvailable: Boolean
        get() = true
    override fun describeContents() = 0
}
