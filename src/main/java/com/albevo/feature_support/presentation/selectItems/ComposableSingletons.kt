/*
 * Holds one shared composable lambda that draws the arrow drawable as an icon with no content
 * description, so callers can reuse one slot value.
 */
package com.albevo.feature_support.presentation.selectItems

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.albevo.feature_support.R

object ComposableSingletons {

    object SelectIemsContentKt {
        val iconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow),
                contentDescription = null
            )
        }
    }
}
