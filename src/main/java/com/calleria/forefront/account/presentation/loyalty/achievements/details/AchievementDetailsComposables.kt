/*
 * Holds a composable lambda that draws a fixed drawable icon tinted with a color resource; the
 * null content description marks it as decorative for accessibility services.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.calleria.forefront.R

object AchievementDetailsComposables {

    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.achievement_details_icon),
            contentDescription = null,
            tint = colorResource(R.color.achievement_details_icon_tint)
        )
    }
}
