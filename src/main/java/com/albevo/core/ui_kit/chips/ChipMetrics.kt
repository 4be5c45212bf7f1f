/*
 * Gives a chip's height, minimum width and elevation, each read within composition.
 */
package com.albevo.core.ui_kit.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

interface ChipMetrics {
    @Composable
    fun getHeight(): Dp
    @Composable
    fun getMinWidth(): Dp
    @Composable
    fun getElevation(): Dp
}
