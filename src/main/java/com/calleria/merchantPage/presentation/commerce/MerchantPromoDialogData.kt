/*
 * Carries the title, optional subtitle and image string for a promo sheet; @Parcelize generates
 * its Parcelable code.
 */
package com.calleria.merchantPage.presentation.commerce

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantPromoDialogData(
    val title: String,
    val subtitle: String?,
    val image: String
) :Parcelable
