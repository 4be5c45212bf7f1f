/*
 * Composable body taking an N_2 scope that emits nothing and differs from CommonToolbarLambda1
 * only in its key, -1050766637. Changed masked by 0x0051 is tested against 0x0010; when it matches
 * and k() is true, only O() is called.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.N_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal object CommonToolbarLambda2 : Function3<N_2, Composer, Int, Unit> {
  override operator fun invoke(
    scope: N_2,
    composer: Composer,
    changed: Int
  ) {
        if ((changed and 0x0051) != 0x0010 || !composer.k()) {
            if (ComposerKt.I()) {
                ComposerKt.U(
                    -1050766637,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.ComposableSingletons\$CommonToolbarKt.lambda-2.<anonymous> (CommonToolbar.kt:66)"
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
