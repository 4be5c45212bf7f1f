/*
 * Keeps one composable lambda that draws the close icon, tinted with the shared icon color and
 * without a content description.
 */
package com.albevo.feature_group_order.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import resources.Colors
import resources.Drawables

internal object ComposableSingletonsGroupOrderCloseButtonKt {

    /**
     * Created once when the object initializes, so the getter hands every caller this same
     * instance.
     */
    private val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(Drawables.closeIcon),
            contentDescription = null,
            tint = colorResource(Colors.iconTint)
        )
    }

    fun getCloseIconLambda(): @Composable () -> Unit {
        return closeIconLambda
    }
}
