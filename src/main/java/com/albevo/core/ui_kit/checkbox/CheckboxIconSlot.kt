/*
 * Holds the check mark as a reusable composable lambda with an AnimatedVisibilityScope receiver,
 * so Checkbox can pass it straight in as the content of its AnimatedVisibility.
 */
package com.albevo.core.ui_kit.checkbox

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import resources.ChipColorTokens
import resources.ChipTypeTokens

internal object CheckboxIconSlot {
    /**
     * The icon has no content description and is tinted from the chip colour tokens.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        Icon(
            painter = painterResource(ChipTypeTokens.checkIcon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = colorResource(ChipColorTokens.checkIconTint)
        )
    }
}
