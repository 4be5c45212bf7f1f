/*
 * Provides a composable lambda, run inside an AnimatedVisibilityScope, that draws the video icon
 * as an Icon with a tint; a null content description marks it as decorative for accessibility.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.calleria.forefront.AppIcons
import vectorres.DrawableResolver

object ShortVideoComposables {

    val shortVideoContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = DrawableResolver.painter(AppIcons.videoIcon),
            contentDescription = null,
            tint = Color.g()
        )
    }

}
