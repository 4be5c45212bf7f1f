/*
 * Bundles the chosen redemption item with the user's points balance as one Parcelable, so both
 * pass together through navigation arguments and saved state.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.redeem

import android.os.Parcelable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedeemVoucherSpec(
    val redemptionItem: RedemptionItem,
    val pointsBalance: PointsBalance,
) : Parcelable
