/*
 * Holds a composable lambda that draws the select-items vector icon with a null content
 * description, so accessibility services treat the icon as decorative.
 */
package com.albevo.feature_support.presentation.selectItems

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import resources.R

object SelectItemsComposables {
    val content: @Composable () -> Unit =
        {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_select_items),
                contentDescription = null
            )
        }
}
