/*
 * Keeps a single composable wrapper of ComposableSingletonsVerticalVideoPagerKt1, typed as a
 * ComposableSlot over AnimatedVisibilityScope. It is created once and returned unchanged by the
 * getter.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import functions.ComposableSlot
import kotlin.Unit

object ComposableSingletonsVerticalVideoPagerKt {
    /**
     * Declared as a var, so reassigning it changes what getLambda1 returns.
     */
    @JvmField
    var lambda1: ComposableSlot<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        1541757191,
        false,
        ComposableSingletonsVerticalVideoPagerKt1,
    ) as ComposableSlot<AnimatedVisibilityScope, Composer, Int, Unit>

    fun getLambda1(): ComposableSlot<AnimatedVisibilityScope, Composer, Int, Unit> {
        return lambda1
    }
}
