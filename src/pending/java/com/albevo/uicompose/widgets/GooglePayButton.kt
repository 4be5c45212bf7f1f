package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$GooglePayButtonKt` {

    /**
     * Enabled variant. Only enabled and onClick are passed, so every other parameter keeps its
     * default. The object holds this lambda once, so each use gets the same instance.
     */
    val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1511171007, false, @Composable {
            GooglePayButton(
                enabled = true,
                onClick = {},
            )
        }) as Function2<Composer, Int, Unit>

    // Preview content: a disabled button in a column, modifier and the second argument left at their defaults
    val lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1299213367, false, @Composable {
            Column {
                GooglePayButton(
                    enabled = false,
                    onClick = {},
                )
            }
        }) as Function2<Composer, Int, Unit>

}
