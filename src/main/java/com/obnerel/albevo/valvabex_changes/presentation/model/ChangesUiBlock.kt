/*
 * Sealed Parcelable base type that gives every change block a header string.
 */
package com.obnerel.albevo.valvabex_changes.presentation.model

import android.os.Parcelable

sealed class ChangesUiBlock(open val header: String) : Parcelable
