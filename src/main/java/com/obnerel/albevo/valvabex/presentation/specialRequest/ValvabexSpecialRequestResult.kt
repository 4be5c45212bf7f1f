/*
 * A Parcelable result that pairs the product identity the sheet was opened for with the trimmed
 * request text.
 */
package com.obnerel.albevo.valvabex.presentation.specialRequest

import android.os.Parcelable
import com.obnerel.albevo.valvabex.presentation.model.ParcelableProductIdentity
import kotlinx.parcelize.Parcelize

@Parcelize
class ValvabexSpecialRequestResult(
    val originalProductIdentity: ParcelableProductIdentity,
    val specialRequest: String
) : Parcelable
