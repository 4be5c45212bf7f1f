/*
 * Composes one unchecked, enabled PrimaryCenterButton with a fixed title and subtitle, no action
 * title and color 0L, but only when the changed-bit test lets the body run; otherwise it calls
 * composer.O(). The holder object publishes this body as `lambda-1`, and the same key -819644150
 * is passed to i_2.U here.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsPrimaryCenterButtonKt1 : Lambda<Unit>(2),
    Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, changed: Int) {
        // For example, changed = 2 masks to 2, so composer.k() decides; changed = 0 masks to 0,
        // which is not 2, so the button is composed whatever k() returns.
        if ((changed and 0xb) != 2 || !composer.k()) {
            if (i_2.I()) {
                i_2.U(-819644150, changed, -1, "com.albevo.uicompose.widgets.ComposableSingletons\$PrimaryCenterButtonKt.lambda-1.<anonymous> (PrimaryCenterButton.kt:93)")
            }
            PrimaryCenterButton(
                modifier = SizeKt.h(Modifier, 0.0f, 1, null),
                title = "Brightcart",
                subtitle = "Made with love",
                actionTitle = null,
                isChecked = false,
                isDisabled = false,
                actionColor = null,
                color = 0L,
                onClick = ComposableSingletonsPrimaryCenterButtonKt1Action1,
                composer = composer,
                changed = 100688310,
                changed1 = 232
            )
            if (i_2.I()) {
                i_2.T()
            }
        } else {
            composer.O()
        }
    }
}
