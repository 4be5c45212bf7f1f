/*
 * Per-item cell that turns one item string into a box node holding a Text that reads "Item "
 * followed by that string. The box is built in the same sequence as the column in
 * CircleButtonLambda1: a measure policy from BoxKt.g, a node from the ComposeUiNode factory, the
 * policy, locals and key hash written through Updater, the modifier materialized, then the child.
 * CommonGridSingletons wraps it under -1037873927, and CommonGridLambda2 passes that wrapper to
 * CommonGrid as itemContent.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

internal object CommonGridLambda1 : ((String, Composer, Int) -> Unit) {
  override operator fun invoke(it: String, composer: Composer, changed: Int) {
        var realChanged = changed
        // When changed carries nothing in bits 0x000e, those bits are filled from composer.W(it):
        // 0x0004 if W returns true, else 0x0002. For example, changed = 0 with W true gives
        // realChanged = 4.
        if ((changed and 0x000e) == 0) {
            realChanged = realChanged or if (composer.W(it)) 0x0004 else 0x0002
        }
        // realChanged = 0x12 masks to 0x12 and 0x5b = 0x12, so k() decides. realChanged = 4 masks
        // to 0, so the cell is always emitted.
        if ((realChanged and 0x005b) != 0x0012 || !composer.k()) {
            if (ComposerKt.I()) {
                // U receives realChanged rather than changed, so the bits filled from W are
                // included.
                ComposerKt.U(
                    -1037873927,
                    realChanged,
                    -1,
                    "com.albevo.uicompose.widgets.ComposableSingletons\$CommonGridKt.lambda-1.<anonymous> (CommonGrid.kt:69)"
                )
            }
            val modifier: Modifier.Companion = Modifier.O
            // The 1f argument goes to AspectRatioKt.b on the plain Modifier.O; the result is the
            // modifier materialized for the box.
            val aspectRatioModifier: Modifier = AspectRatioKt.b(modifier, 1f, false, 2, null)
            composer.D(733328855)
            val alignment: Alignment.Companion = Alignment.a
            // The box policy is built from alignment.o() and false; the Text below gets its own
            // placement from alignment.e().
            val measurePolicy: MeasurePolicy = BoxKt.g(alignment.o(), false, composer, 0)
            composer.D(-1323940314)
            val compositeKeyHash: Int = ComposablesKt.a(composer, 0)
            val currentCompositionLocalMap: CompositionLocalMap = composer.s()
            val companion: ComposeUiNode.Companion = ComposeUiNode.T
            val factory: () -> ComposeUiNode = companion.a()
            val materialized: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.d(aspectRatioModifier)
            if (composer.l() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.J()
            if (composer.h()) {
                composer.N(factory)
            } else {
                composer.t()
            }
            val updater: Composer = Updater.a(composer)
            Updater.e(updater, measurePolicy, companion.e())
            Updater.e(updater, currentCompositionLocalMap, companion.g())
            val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = companion.b()
            // u and o run only when h() is true or the stored E() differs from the hash read
            // above.
            if (updater.h() || updater.E() != compositeKeyHash) {
                updater.u(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            materialized.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.D(2058660585)
            val boxScope: BoxScope = BoxScopeInstance.a
            // For it = "A" the text is "Item A". Its modifier comes from boxScope.g applied to
            // plain Modifier.O, not to the aspect-ratio modifier.
            TextKt.c(
                "Item $it",
                boxScope.g(modifier, alignment.e()),
                0L, 0L, null,
                null, null, 0L,
                null, null, 0L,
                0, false, 0,
                0, null, null,
                composer, 0, 0,
                131068
            )
            // This tail closes, in reverse, the D, D, J, D calls above and must change together
            // with them.
            composer.V()
            composer.w()
            composer.V()
            composer.V()
            if (ComposerKt.I()) {
                ComposerKt.T()
            }
        } else {
            composer.O()
        }
  }
}
