/*
 * Holds three wrapped bodies, each keyed as in its own U call. CommonToolbarLambda1 sits under
 * -1472998330 and CommonToolbarLambda2 under -1050766637, both cast to N_2-scoped three-argument
 * functions. CommonToolbarLambda3 sits under 497366479 as a two-argument function.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.N_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

internal object CommonToolbarSingletons {
  internal val commonToolbarLambda1:
      Function3<N_2, Composer, Int, Unit> =
      ComposableLambdaKt.c(-1472998330, false, CommonToolbarLambda1) as Function3<N_2, Composer, Int, Unit>

  internal val commonToolbarLambda2:
      Function3<N_2, Composer, Int, Unit> =
      ComposableLambdaKt.c(-1050766637, false, CommonToolbarLambda2) as Function3<N_2, Composer, Int, Unit>

  internal val commonToolbarLambda3: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.c(497366479, false, CommonToolbarLambda3) as Function2<Composer, Int, Unit>
}
