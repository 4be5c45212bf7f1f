/*
 * Holds one shared composable lambda that draws a forward-arrow icon tinted with the icon tint
 * color token and given a null content description.
 */
package com.albevo.feature_support.presentation.selectSupport

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import resources.ColorTokens
import resources.Icons

object ComposableSingletons {
    /**
     * This lambda is an object property, so it is created once and every caller reuses the same
     * instance.
     */
    val `contentLambda`: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = Icons.baseline_arrow_forward_24),
            contentDescription = null,
            tint = colorResource(id = ColorTokens.iconTint)
        )
    }
}
