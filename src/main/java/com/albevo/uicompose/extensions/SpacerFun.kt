/*
 * Spacer composables that size a gap from a dimension resource id, one setting only width and the
 * other only height.
 */
package com.albevo.uicompose.extensions

import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun HorizontalSpace(id : Int) {
    // dimensionResource turns the id into a Dp value for the current configuration.
    Spacer(modifier = Modifier.width(dimensionResource(id)))
}

@Composable
fun VerticalSpace(id : Int) {
    Spacer(modifier = Modifier.height(dimensionResource(id)))
}
