/*
 * Composables that add empty space sized from a dimension resource: one sets only a width for
 * horizontal gaps, and the other sets only a height for vertical gaps.
 */
package com.albevo.uicompose.extensions

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

@Composable
fun WidthSpacer(@DimenRes dimenRes: Int) {
    Spacer(modifier = Modifier.width(dimensionResource(dimenRes)))
}

@Composable
fun HeightSpacer(@DimenRes dimenRes: Int) {
    Spacer(modifier = Modifier.height(dimensionResource(dimenRes)))
}
