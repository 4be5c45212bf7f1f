/*
 * Composable body taking an N_2 scope that emits nothing. It makes the I()-guarded U and T calls
 * keyed -1472998330 unless changed masked by 0x0051 equals 0x0010 and k() is true; in that case it
 * calls O() instead. For example, changed = 0x10 masks to 0x10, so k() decides.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.N_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal object CommonToolbarLambda1 : Function3<N_2, Composer, Int, Unit> {
  override operator fun invoke(
    scope: N_2,
    composer: Composer,
    changed: Int
  ) {
        if ((changed and 0x0051) != 0x0010 || !composer.k()) {
            if (ComposerKt.I()) {
                ComposerKt.U(
                    -1472998330,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.ComposableSingletons\$CommonToolbarKt.lambda-1.<anonymous> (CommonToolbar.kt:29)"
                )
            }
            if (ComposerKt.I()) {
                ComposerKt.T()
            }
        } else {
            composer.O()
        }
  }
}
