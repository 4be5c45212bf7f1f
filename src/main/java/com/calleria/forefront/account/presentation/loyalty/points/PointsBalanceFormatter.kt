/*
 * Formats a points balance as a localized string, and switches to a thousands resource once the
 * balance's magnitude is above 99999.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import android.content.Context
import com.calleria.forefront.ResourceIds
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance
import kotlin.math.absoluteValue

fun PointsBalance.format(context: Context): String {
    // Large balances are shown in thousands
    return if (currentBalance.absoluteValue > 99999) {
        context.getString(ResourceIds.pointsBalanceInThousands, currentBalance / 1000)
    } else {
        context.getString(ResourceIds.pointsBalance, currentBalance)
    }
}
