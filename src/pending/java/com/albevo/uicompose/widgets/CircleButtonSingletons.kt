/*
 * Holds one value: CircleButtonLambda1 wrapped by ComposableLambdaKt.c under key 1691876011, cast
 * to a two-argument function.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

internal object CircleButtonSingletons {
  internal val circleButtonLambda1: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.c(1691876011, false, CircleButtonLambda1) as Function2<Composer, Int, Unit>
}
