/*
 * Holds CommonButtonLambda1 wrapped by ComposableLambdaKt.c under key 1820207435, cast to a
 * Composer-and-Int function.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

internal object CommonButtonSingletons {
  internal val commonButtonLambda1: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.c(1820207435, false, CommonButtonLambda1) as Function2<Composer, Int, Unit>
}
