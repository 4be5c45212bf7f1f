/*
 * Composable body that calls CommonGrid with 2 columns, the four items "A" to "D", 8 dp grid
 * padding and 8 dp item spacing. Each item is rendered through the commonGridLambda1 wrapper from
 * CommonGridSingletons. The call is made unless changed masked by 0x000b equals 0x0002 and k() is
 * true.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import units.DpUnits

internal object CommonGridLambda2 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x000b) != 0x0002 || !composer.k()) {
            if (ComposerKt.I()) {
                ComposerKt.U(
                    1382892555,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.ComposableSingletons\$CommonGridKt.lambda-2.<anonymous> (CommonGrid.kt:63)"
                )
            }
            // Through CommonGridLambda1 these strings become the texts "Item A" to "Item D".
            val items: List<String> = listOf("A", "B", "C", "D")
            CommonGrid(
                columns = 2,
                items = items,
                modifier = null,
                gridPadding = DpUnits.of(8f),
                itemSpacing = DpUnits.of(8f),
                itemContent = CommonGridSingletons.commonGridLambda1,
                composer = composer, changed = 224310, i = 4
            )
            if (ComposerKt.I()) {
                ComposerKt.T()
            }
        } else {
            composer.O()
        }
  }
}
