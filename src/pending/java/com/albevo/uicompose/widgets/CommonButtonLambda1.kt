/*
 * Composable body that emits nothing. When changed masked by 0x000b is not 0x0002, or k() is
 * false, it only makes the I()-guarded U and T calls keyed 1820207435. Otherwise it calls
 * composer.O().
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal object CommonButtonLambda1 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x000b) != 0x0002 || !composer.k()) {
            if (ComposerKt.I()) {
                ComposerKt.U(
                    1820207435,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.ComposableSingletons\$CommonButtonKt.lambda-1.<anonymous> (CommonButton.kt:304)"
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
