/*
 * Holds two shared composable wrappers, one for each product sample lambda. Each is created once
 * with its own key and exposed through a field and a matching getter.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit
import kotlin.jvm.functions.Function2

object ComposableSingletonsProductCardKt {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -144874772,
        false,
        ComposableSingletonsProductCardKt1,
    ) as Function2<Composer, Int, Unit>

    /**
     * Gets its own key, which ComposableSingletonsProductCardKt2 also uses for its trace events.
     */
    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -442893814,
        false,
        ComposableSingletonsProductCardKt2,
    ) as Function2<Composer, Int, Unit>

    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }

    fun getLambda2(): Function2<Composer, Int, Unit> {
        return lambda2
    }
}
