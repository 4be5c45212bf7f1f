/*
 * Supplies the style for the gift section switch, drawing its track in one solid resource colour
 * when checked and another when unchecked.
 */
package com.calleria.core.merchant.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import com.calleria.core.merchant.R
import switchstyle.SwitchStyle

internal data object SendAsGiftSwitchComponentConfig : SwitchStyle {

    @Composable
    public override fun checkedTrackBrush(): Brush = SolidColor(colorResource(R.color.gift_switch_checked_track))

    @Composable
    public override fun uncheckedTrackBrush(): Brush = SolidColor(colorResource(R.color.gift_switch_unchecked_track))
}
