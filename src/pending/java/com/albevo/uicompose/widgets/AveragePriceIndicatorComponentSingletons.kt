/*
 * Holds one shared content lambda that, unless key masked with 11 equals 2 while composer.k() is
 * true, calls AveragePriceIndicatorComponent with 4, 0, 0 and false, bracketed by i_2.U and i_2.T
 * only when i_2.I() is true.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.b_2

object `ComposableSingletons$AveragePriceIndicatorComponentKt` {
  val averagePriceIndicatorContent:
      Function2<g_2, Int, Unit> = b_2.c(2134004948, false) { composer: g_2, key: Int ->
    // Skip when the composer reports nothing changed
    if ((key and 11) == 2 && composer.k()) {
      composer.O()
    }
    else {
      if (i_2.I())
      {
        i_2.U(2134004948, key, -1, "com.albevo.uicompose.widgets.ComposableSingletons\$AveragePriceIndicatorComponentKt.lambda-1.<anonymous> (AveragePriceIndicatorComponent.kt:69)")
      }
      AveragePriceIndicatorComponent(4, 0, 0, false, composer, 6, 14)
      if (i_2.I())
      {
        i_2.T()
      }
    }
  } as Function2<g_2, Int, Unit>
}
