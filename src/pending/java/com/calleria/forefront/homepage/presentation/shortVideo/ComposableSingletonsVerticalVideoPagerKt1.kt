/*
 * Draws an overlay icon from DrawableResources inside an AnimatedVisibilityScope; invoke forwards
 * to renderIcon. Unlike the card lambdas it has no skip check, so the painter lookup and the Icon
 * call happen on every run, traced only while tracing is active.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import com.calleria.forefront.DrawableIds
import functions.ComposableSlot
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import resources.DrawableResources

internal object ComposableSingletonsVerticalVideoPagerKt1 : Lambda<Unit>(3),
    ComposableSlot<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        return renderIcon(scope, composer, changed)
    }

    fun renderIcon(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                1541757191,
                changed,
                -1,
                "com.calleria.forefront.homepage.presentation.shortVideo.ComposableSingletons\$VerticalVideoPagerKt.lambda-1.<anonymous> (VerticalVideoPager.kt:209)"
            )
        }

        // Looks up the painter again on each call, using the current composer.
        val overlayPainter = DrawableResources.painter(DrawableIds.overlayIcon, composer, 0)
        // Passing null as the content description leaves the icon without an accessibility label;
        // the scope parameter is not used.
        Icon(
            overlayPainter,
            null,
            null,
            Color.Companion.g(),
            composer,
            3128,
            4
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
