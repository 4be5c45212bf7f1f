/*
 * Holds one shared composable wrapper around ComposableSingletonsMerchantCardKt1. It is built once
 * when the object initialises and is handed out either through the field or through its getter.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit
import kotlin.jvm.functions.Function2

object ComposableSingletonsMerchantCardKt {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -909705299,
        false,
        ComposableSingletonsMerchantCardKt1,
    ) as Function2<Composer, Int, Unit>

    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }
}
