/*
 * Composable body that calls CommonToolbar with "ToolbarPreview" as its first argument, and null,
 * false, 0f or 0L for every later value argument, followed by 6, 0 and 4094. The call and the
 * I()-guarded U and T calls keyed 497366479 run unless changed masked by 0x000b equals 0x0002 and
 * k() is true.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal object CommonToolbarLambda3 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x000b) != 0x0002 || !composer.k()) {
            if (ComposerKt.I()) {
                ComposerKt.U(
                    497366479,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.ComposableSingletons\$CommonToolbarKt.lambda-3.<anonymous> (CommonToolbar.kt:99)"
                )
            }
            CommonToolbar(
                "ToolbarPreview",
                null,
                null,
                null,
                false,
                null,
                0f,
                0L, 0L, 0L,
                null, null,
                composer, 6, 0, 4094
            )
            if (ComposerKt.I()) {
                ComposerKt.T()
            }
        } else {
            composer.O()
        }
  }
}
