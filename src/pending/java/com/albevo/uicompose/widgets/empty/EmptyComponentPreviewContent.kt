/*
 * Renders the EmptyComponent preview sample with the same title and description as the preview in
 * EmptyComponent.kt. The call is wrapped in an i_2.U and i_2.T pair whenever i_2.I() is true.
 */
package com.albevo.uicompose.widgets.empty

import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import kotlin.Unit
import kotlin.jvm.functions.Function2

object EmptyComponentPreviewContent : Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, changed: Int) {
        // Returns before drawing only when changed masked with 0xb equals 2 and composer.k() is
        // true. For example, changed 2 gives 2 and may return, while changed 3 gives 3 and always
        // continues.
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.O()
            return
        }
        if (i_2.I()) {
            i_2.U(
                -1461987156,
                changed,
                -1,
                "com.albevo.uicompose.widgets.empty.ComposableSingletons\$EmptyComponentKt.lambda-1.<anonymous> (EmptyComponent.kt:61)",
            )
        }

        EmptyComponent(
            title = "No Results Found",
            description = "Try changing your filters or delivery address",
            modifier = null,
            iconRes = 0,
            composer = composer,
            changed = 54,
            changedDefault = 12,
        )

        if (i_2.I()) {
            i_2.T()
        }

    }

}
