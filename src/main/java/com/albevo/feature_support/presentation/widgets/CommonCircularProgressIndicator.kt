/*
 * Shows the standard Material circular progress spinner, tinted with the shared progress-indicator
 * colour resource, and passes the caller's modifier straight through unchanged.
 */
package com.albevo.feature_support.presentation.widgets

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import res.Colors

@Composable
fun CommonCircularProgressIndicator(
    modifier: Modifier = Modifier,
) {
    CircularProgressIndicator(
            modifier = modifier,
            color = colorResource(Colors.progressIndicator),
    )
}
