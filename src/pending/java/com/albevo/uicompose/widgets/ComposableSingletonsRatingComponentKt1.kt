/*
 * Composes one RatingComponent with a rating of 4.5, behind the same changed-bit test as the other
 * sample bodies, and is exposed through the holder object's `lambda-1`.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsRatingComponentKt1 : Lambda<Unit>(2),
    Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, changed: Int) {
        // When changed masked with 0xb equals 2 and composer.k() is true, control goes to
        // composer.O() and no rating is composed; any other masked value, such as 0 or 3, runs the
        // body.
        if ((changed and 0xb) != 2 || !composer.k()) {
            if (i_2.I()) {
                i_2.U(-1653449997, changed, -1, "com.albevo.uicompose.widgets.ComposableSingletons\$RatingComponentKt.lambda-1.<anonymous> (RatingComponent.kt:55)")
            }
            RatingComponent(4.5, composer, 6)
            if (i_2.I()) {
                i_2.T()
            }
        } else {
            composer.O()
        }
    }
}
