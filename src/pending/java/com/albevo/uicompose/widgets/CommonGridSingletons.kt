/*
 * Holds two wrapped bodies: CommonGridLambda1 under -1037873927, cast to a three-argument item
 * function, and CommonGridLambda2 under 1382892555.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

internal object CommonGridSingletons {
  internal val commonGridLambda1: Function3<String, Composer, Int, Unit> =
      ComposableLambdaKt.c(-1037873927, false, CommonGridLambda1) as Function3<String, Composer, Int, Unit>

  internal val commonGridLambda2: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.c(1382892555, false, CommonGridLambda2) as Function2<Composer, Int, Unit>
}
