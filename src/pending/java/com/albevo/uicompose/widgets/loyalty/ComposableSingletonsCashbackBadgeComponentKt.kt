/*
 * Holds one composable lambda in an object field, created once through b_2.c under its own fixed
 * key; it draws CashbackBadgeComponent unless the masked-flag check ends it early.
 */
package com.albevo.uicompose.widgets.loyalty

import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.b_2

/**
 * Cached composable lambda shown by the cashback badge preview.
 */

internal object ComposableSingletonsCashbackBadgeComponentKt {
    @JvmField
    val `lambda-1`: (g_2, Int) -> Unit = b_2.c(
        1758575379,
        false
    ) { composer: g_2, changed: Int ->
        if ((changed and 0x0000000b) == 2 && composer.k()) {
            // With changed 3, 3 and 11 is 3, not 2, so this branch is skipped and the badge is
            // drawn.
            composer.O()
        } else {
            if (i_2.I()) {
                i_2.U(
                    1758575379,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.loyalty.ComposableSingletons${'$'}CashbackBadgeComponentKt.lambda-1.<anonymous> (CashbackBadgeComponent.kt:54)"
                )
            }
            CashbackBadgeComponent(composer, 0)
            if (i_2.I()) {
                i_2.T()
            }
        }
    } as (g_2, Int) -> Unit
}
