/*
 * Parcelable navigation argument pairing the verification page's HTML with the card being
 * verified.
 */
package com.albevo.core.credit_card.presentation.verification

import android.os.Parcelable

import com.albevo.core.credit_card.domain.entity.CreditCard

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCardVerifySpec(
    val body: String,
    val card: CreditCard
) : Parcelable
