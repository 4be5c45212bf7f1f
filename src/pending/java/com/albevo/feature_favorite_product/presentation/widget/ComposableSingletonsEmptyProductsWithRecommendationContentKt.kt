/*
 * Keeps one shared composable lambda that fills a list of ten MenuData2 items. It then renders
 * EmptyProductsWithRecommendationContent with that list, the items from previewItems() and a false
 * flag. The list is rebuilt each time the body runs without being skipped, but the lambda itself
 * is created once at object initialisation and returned by getLambda1.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.albevo.feature_favorite_product.presentation.MenuData2

internal object `ComposableSingletons$EmptyProductsWithRecommendationContentKt` {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -151139039, false,
            object : Function2<Composer?, Int?, Unit?> {
                fun invoke(composer: Composer, i: Int) {
                    // When the flags in i and composer.skipping allow a skip, the whole
                    // list-building step is avoided as well.
                    if ((i and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -151139039, i, -1,
                                ("com.albevo.feature_favorite_product.presentation.widget.ComposableSingletons\$EmptyProductsWithRecommendationContentKt.lambda-1.<anonymous> (EmptyProductsWithRecommendationContent.kt:106)")
                            )
                        }
                        // The capacity of 10 equals the ten passes of the loop below, so the list
                        // never has to grow.
                        val dummyMenuItems: MutableList<MenuData2> =
                            ArrayList<MenuData2>(10)

                        // Each index goes through previewMenuData as 12 + i2 and 10 + i2 (both
                        // Double), then the name, then i2 itself. For example, i2 = 3 gives 15.0,
                        // 13.0, "Two line Product \nname- 3" and 3. For i2 = 0 it gives 12.0,
                        // 10.0, "One line product name- 0" and 0.
                        for (i2 in 0..9) {
                            // Even items get a one-line name, odd items a two-line name
                            val name = if (i2 % 2 == 0) {
                                "One line product name- " + i2
                            } else {
                                "Two line Product \nname- " + i2
                            }
                            dummyMenuItems.add(
                                previewMenuData(
                                    12 + i2.toDouble(),
                                    10 + i2.toDouble(), name,
                                    i2
                                )
                            )
                        }
                        // The arguments are positional: the built list, previewItems(), false,
                        // Modifier and composer. The two integers after composer are passed
                        // through unchanged.
                        EmptyProductsWithRecommendationContent(
                            dummyMenuItems,
                            previewItems(),
                            false,
                            Modifier,
                            composer,
                            3512,
                            0
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

                // This casts the nullable generic arguments to the typed invoke. A null composer
                // or null Int throws here.
                override operator fun invoke(p1: Composer?, p2: Int?): Unit? {
                    invoke(p1 as Composer, (p2 as Number).toInt())
                    return Unit
                }
            }) as Function2<Composer, Int, Unit>

    fun getLambda1(): Function2<Composer, Int, Unit> = `lambda-1`
}
