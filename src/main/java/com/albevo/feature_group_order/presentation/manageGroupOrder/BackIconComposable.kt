/*
 * Draws the back-arrow icon from the shared drawable and colour resources, tinted with the icon
 * tint colour, for use as composable content elsewhere in this screen.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import resources.R
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource

internal object BackIconComposable {
    @Composable
    fun drawIcon() {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_back),
            contentDescription = null,
            tint = colorResource(R.color.icon_tint),
        )
    }
}
