/*
 * Parcelable checkout argument holding an optional number, written to and read from a Parcel by
 * the code Parcelize generates.
 */
package com.obnerel.albevo.valvabex.presentation.checkout.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ValvabexCheckoutSpec(val number: Int?) : Parcelable
