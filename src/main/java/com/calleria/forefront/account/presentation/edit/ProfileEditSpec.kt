/*
 * Parcelable holder for a name that defaults to an empty string.
 */
package com.calleria.forefront.account.presentation.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileEditSpec(private val name: String = "") : Parcelable
