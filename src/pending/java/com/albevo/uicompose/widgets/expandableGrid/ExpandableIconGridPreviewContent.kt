/*
 * Draws the filled preview of ExpandableIconGrid, using the same box setup as the empty preview
 * and nine sample items with a click object that ignores clicks. The grid modifier starts from the
 * same base as the box. It adds a shape whose last two values come from the cornerRadius
 * dimension, then the previewBackground color, then the contentPadding dimension for both
 * arguments of PaddingKt.j. Every dimension and color is resolved through composer while the body
 * runs.
 */
package com.albevo.uicompose.widgets.expandableGrid

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.r0_2
import androidx.compose.ui.h_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import kotlin.Unit
import kotlin.jvm.functions.Function2
import resourceloaders.ColorResources
import resourceloaders.DimenResources
import resources.Dimens
import resources.FieldBinder
import state.ItemsState
import units.DpUnits

object ExpandableIconGridPreviewContent : Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, changed: Int) {
        // Returns early only when changed masked with 0xb equals 2 and composer.k() is true. For
        // example, changed 2 may return, while changed 3 continues.
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.O()
            return
        }
        if (i_2.I()) {
            i_2.U(
                61388456,
                changed,
                -1,
                "com.albevo.uicompose.widgets.expandableGrid.ComposableSingletons\$ExpandableIconGridKt.lambda-1.<anonymous> (ExpandableIconGrid.kt:233)",
            )
        }
        // Kept as a variable because both boxModifier and gridModifier start from this same base.
        val modifierCompanion = h_2.O
        val boxModifier = PaddingKt.i(BackgroundKt.d(modifierCompanion, r0_2.b.e(), null, 2, null), DpUnits.of(20f))

        // Surrounding box
        composer.D(733328855)
        val measurePolicy = BoxKt.g(c_2.a.o(), false, composer, 0)
        composer.D(-1323940314)
        val compositeKeyHash = e_2.a(composer, 0)
        val localMap = composer.s()
        val companion = ComposeUiNode.T
        val factory = companion.a()
        val skippableContent = LayoutKt.d(boxModifier)
        if (composer.l() !is d_2) {
            e_2.c()
        }
        composer.J()
        if (composer.h()) {
            composer.N(factory)
        } else {
            composer.t()
        }
        val updater = Updater.a(composer)
        Updater.e(updater, measurePolicy, companion.e())
        Updater.e(updater, localMap, companion.g())
        val setCompositeKeyHash = companion.b()
        // u and o run only when updater.h() is true or the stored E() differs from
        // compositeKeyHash. An unchanged hash with h() false skips both.
        if (updater.h() || updater.E() != compositeKeyHash) {
            updater.u(compositeKeyHash)
            updater.o(compositeKeyHash, setCompositeKeyHash)
        }
        skippableContent.invoke(x0_2.a(x0_2.b(composer)), composer, 0)
        composer.D(2058660585)
        val boxScope = BoxScopeInstance.a

        // Nine items with ids 1 to 9 that share one image string. The labels repeat and the ids do
        // not: seven of the nine labels are Electronics.
        val items = listOf(
            IconGridItem("1", "https://via.placeholder.com/150", "Clothes & Accessories"),
            IconGridItem("2", "https://via.placeholder.com/150", "Electronics"),
            IconGridItem("3", "https://via.placeholder.com/150", "Electronics"),
            IconGridItem("4", "https://via.placeholder.com/150", "Electronics"),
            IconGridItem("5", "https://via.placeholder.com/150", "Sports"),
            IconGridItem("6", "https://via.placeholder.com/150", "Electronics"),
            IconGridItem("7", "https://via.placeholder.com/150", "Electronics"),
            IconGridItem("8", "https://via.placeholder.com/150", "Electronics"),
            IconGridItem("9", "https://via.placeholder.com/150", "Electronics"),
        )
        val state = ItemsState.WithItems(items)
        val onItemClick = ExpandableIconGridPreviewItemClick
        val cornerRadius = Dimens.cornerRadius
        // The cornerRadius dimension is read twice, here and inline as the third value below, so
        // the third and fourth values match and the first two are 0f. For a radius r, the four
        // values are 0, 0, r, r.
        val lastCornerRadius = DimenResources.dimension(cornerRadius, composer, 0)
        val gridModifier = BackgroundKt.d(
            androidx.compose.ui.draw.d_2.a(
                modifierCompanion,
                androidx.compose.foundation.shape.h_2.f(
                    0.0f,
                    0.0f,
                    DimenResources.dimension(cornerRadius, composer, 0),
                    lastCornerRadius,
                    3,
                    null,
                ),
            ),
            ColorResources.color(FieldBinder.previewBackground, composer, 0),
            null,
            2,
            null,
        )
        // contentPadding is resolved once for each value passed to PaddingKt.j, so both get the
        // same dimension.
        val padding = Dimens.contentPadding
        // Receives WithItems holding the nine items, the no-op click object and the padded
        // gridModifier. The remaining null and zero arguments are the same as in the empty
        // preview.
        ExpandableIconGrid(
            state,
            onItemClick,
            PaddingKt.j(
                gridModifier,
                DimenResources.dimension(padding, composer, 0),
                DimenResources.dimension(padding, composer, 0),
            ),
            null,
            0,
            0,
            0,
            composer,
            56,
            120,
        )
        // The three V calls and one w equal in number the three D calls and one J made before the
        // grid. They must stay matched when steps are added.
        composer.V()
        composer.w()
        composer.V()
        composer.V()
        if (i_2.I()) {
            i_2.T()
        }
    }
}
