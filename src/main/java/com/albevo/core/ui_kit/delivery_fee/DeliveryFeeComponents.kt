/*
 * Helpers and a composable for a small time chip. parseSeconds turns a "mm:ss" string into total
 * seconds, and isZeroTime checks for the exact text "00:00". InfoRow draws a rounded, filled row
 * that holds a timer icon and the given time text. Colors come from ChipColorTokens and sizes from
 * ThemeDimens resources, so InfoRow must run in a composition where those resources resolve.
 */
package com.albevo.core.ui_kit.delivery_fee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import theme.getTypography
import res.ChipColorTokens
import res.ChipTypeTokens
import res.ThemeDimens

/**
 * Splits on ":" and returns minutes times 60 plus seconds, so "02:15" gives 2*60+15 = 135; null
 * input gives 0, and only the first two fields are read.
 */
fun parseSeconds(time: String?): Int {
    return time?.split(":")?.let {
        (it[0].toInt() * 60) + it[1].toInt()
    } ?: 0
}

/**
 * This is an exact string match, so "0:00" or "00:00:00" return false.
 */
fun String.isZeroTime(): Boolean {
    return this == "00:00"
}

/**
 * Lays out spacer, icon, spacer, text and spacer from left to right. The default empty time leaves
 * just the icon between the padding.
 */
@Composable
fun InfoRow(
    time: String = "",
    inverted: Boolean = false,
    modifier: Modifier = Modifier
) {
    // inverted only changes the background token; the icon and the text keep the onSeltaRia color
    // either way.
    val bgColor = if (inverted) {
        ChipColorTokens.seltaRiaInverted
    } else {
        ChipColorTokens.seltaRia
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .height(dimensionResource(ThemeDimens.timerHeight))
            .clip(RoundedCornerShape(dimensionResource(ThemeDimens.timerCornerRadius)))
            .background(colorResource(bgColor)),
    ) {
        // The spacers use a fresh Modifier, so any size or padding passed in
        // applies only to the row.
        Spacer(
            modifier = Modifier
                .width(dimensionResource(ThemeDimens.spacingSmall))
        )
        Icon(
            imageVector = ImageVector.vectorResource(ChipTypeTokens.icTimer),
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(ThemeDimens.timerIconSize)),
            tint = colorResource(ChipColorTokens.onSeltaRia)
        )
        Spacer(
            modifier = Modifier
                .width(dimensionResource(ThemeDimens.timerIconSpacing))
        )
        Text(
            text = time,
            style = getTypography()
                .caption()
                .medium(),
            color = colorResource(
                ChipColorTokens.onSeltaRia
            )
        )
        Spacer(
            modifier = Modifier
                .width(dimensionResource(ThemeDimens.spacingSmall))
        )
    }
}
