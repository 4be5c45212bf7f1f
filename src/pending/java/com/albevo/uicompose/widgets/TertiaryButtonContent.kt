/*
 * Builds a static preview: a composable lambda held in an internal val lays out five
 * TertiaryButton calls in a Column over black, padded by 24 dp. Every button shares the same 116
 * dp width and right-to-left text, is disabled, and has an empty onClick. Only the icon arguments
 * and the type argument vary.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import drawables.DrawableIds
import resources.DrawableResources
import units.DpUnits

// Tertiary buttons in each icon placement, stacked on a padded background
internal val TertiaryButtonContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(Color.Black)
            .padding(DpUnits.of(24f))
    ) {
        // Text-only Regular button that the others are compared against; with isEnabled false it
        // shows disabled styling.
        TertiaryButton(
            modifier = Modifier.width(DpUnits.of(116f)),
            text = "\u0643\u0646 \u0634\u062c\u0627\u0639\u0627",
            type = TertiaryButtonType.Regular(),
            isEnabled = false,
            isRtl = true,
            onClick = {}
        )
        // Spacers sit only between buttons, so the column's height is five buttons, four 16 dp
        // gaps and 48 dp of padding.
        Spacer(modifier = Modifier.height(DpUnits.of(16f)))
        // Adds the sample icon as startIcon; the other arguments match the first button, so any
        // visual difference comes from the icon alone.
        TertiaryButton(
            modifier = Modifier.width(DpUnits.of(116f)),
            text = "\u0643\u0646 \u0634\u062c\u0627\u0639\u0627",
            startIcon = DrawableResources.painterResource(DrawableIds.sampleIcon),
            type = TertiaryButtonType.Regular(),
            isEnabled = false,
            isRtl = true,
            onClick = {}
        )
        Spacer(modifier = Modifier.height(DpUnits.of(16f)))
        // Moves the same icon to endIcon instead.
        TertiaryButton(
            modifier = Modifier.width(DpUnits.of(116f)),
            text = "\u0643\u0646 \u0634\u062c\u0627\u0639\u0627",
            endIcon = DrawableResources.painterResource(DrawableIds.sampleIcon),
            type = TertiaryButtonType.Regular(),
            isEnabled = false,
            isRtl = true,
            onClick = {}
        )
        Spacer(modifier = Modifier.height(DpUnits.of(16f)))
        TertiaryButton(
            modifier = Modifier.width(DpUnits.of(116f)),
            text = "\u0643\u0646 \u0634\u062c\u0627\u0639\u0627",
            endIcon = DrawableResources.painterResource(DrawableIds.sampleIcon),
            type = TertiaryButtonType.Regular(),
            isEnabled = false,
            isRtl = true,
            onClick = {}
        )
        Spacer(modifier = Modifier.height(DpUnits.of(16f)))
        // No icon, and Alternate is passed as the type in place of Regular.
        TertiaryButton(
            modifier = Modifier.width(DpUnits.of(116f)),
            text = "\u0643\u0646 \u0634\u062c\u0627\u0639\u0627",
            type = TertiaryButtonVariant.Alternate(),
            isEnabled = false,
            isRtl = true,
            onClick = {}
        )
    }
}
