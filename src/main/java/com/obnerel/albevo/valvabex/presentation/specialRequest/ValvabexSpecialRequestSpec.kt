/*
 * A Parcelable sheet argument holding the product name shown as the description and the identity
 * whose special request is prefilled.
 */
package com.obnerel.albevo.valvabex.presentation.specialRequest

import android.os.Parcelable
import com.obnerel.albevo.valvabex.presentation.model.ParcelableProductIdentity
import kotlinx.parcelize.Parcelize

@Parcelize
class ValvabexSpecialRequestSpec(
    val productName: String,
    val productIdentity: ParcelableProductIdentity,
) : Parcelable
