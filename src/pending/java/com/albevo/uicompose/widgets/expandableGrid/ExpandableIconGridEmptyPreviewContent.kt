/*
 * Draws the empty preview of ExpandableIconGrid, passing ItemsState.WithoutItems and a click
 * object whose invoke does nothing, inside a box with its own modifier. The steps run in a fixed
 * order: box setup through composer and Updater, then skippableContent, then the grid call, then
 * the trailing composer calls. An i_2.U and i_2.T pair brackets the whole body when i_2.I() is
 * true.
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
import state.ItemsState
import units.DpUnits

object ExpandableIconGridEmptyPreviewContent : Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, changed: Int) {
        // Returns early only when changed masked with 0xb equals 2 and composer.k() holds. For
        // example, changed 2 can return, while changed 10 gives 10 and continues.
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.O()
            return
        }
        if (i_2.I()) {
            i_2.U(
                -320104050,
                changed,
                -1,
                "com.albevo.uicompose.widgets.expandableGrid.ComposableSingletons\$ExpandableIconGridKt.lambda-2.<anonymous> (ExpandableIconGrid.kt:308)",
            )
        }
        // Starts from h_2.O, applies BackgroundKt.d with r0_2.b.e(), then PaddingKt.i with
        // DpUnits.of(20f). The result reaches the box only through skippableContent.
        val boxModifier = PaddingKt.i(BackgroundKt.d(h_2.O, r0_2.b.e(), null, 2, null), DpUnits.of(20f))

        // Surrounding box
        composer.D(733328855)
        val measurePolicy = BoxKt.g(c_2.a.o(), false, composer, 0)
        composer.D(-1323940314)
        val compositeKeyHash = e_2.a(composer, 0)
        val localMap = composer.s()
        val companion = ComposeUiNode.T
        val factory = companion.a()
        val skippableContent = LayoutKt.d(boxModifier)
        // Calls e_2.c() only when composer.l() is not a d_2.
        if (composer.l() !is d_2) {
            e_2.c()
        }
        composer.J()
        // composer.h() decides whether N receives factory or t() is called instead.
        if (composer.h()) {
            composer.N(factory)
        } else {
            composer.t()
        }
        val updater = Updater.a(composer)
        Updater.e(updater, measurePolicy, companion.e())
        Updater.e(updater, localMap, companion.g())
        val setCompositeKeyHash = companion.b()
        // Runs u and o only when updater.h() is true or E() differs from compositeKeyHash. When
        // the hash is unchanged and h() is false, both are skipped.
        if (updater.h() || updater.E() != compositeKeyHash) {
            updater.u(compositeKeyHash)
            updater.o(compositeKeyHash, setCompositeKeyHash)
        }
        skippableContent.invoke(x0_2.a(x0_2.b(composer)), composer, 0)
        composer.D(2058660585)
        val boxScope = BoxScopeInstance.a
        ExpandableIconGrid(
            ItemsState.WithoutItems,
            ExpandableIconGridEmptyPreviewItemClick,
            null,
            null,
            0,
            0,
            0,
            composer,
            56,
            124,
        )
        // Three V calls and one w follow the grid, equal in number to the three D calls and one J
        // made before it. Change them together.
        composer.V()
        composer.w()
        composer.V()
        composer.V()
        if (i_2.I()) {
            i_2.T()
        }
    }
}
