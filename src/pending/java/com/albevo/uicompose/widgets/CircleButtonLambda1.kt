/*
 * Composable body that builds one column layout node by hand and emits eight CircleButton calls as
 * its children. The node is made in a fixed sequence: a measure policy from ColumnKt.a using an
 * arrangement built from DpUnits.of(2f), a node from the ComposeUiNode factory, the policy and
 * composition-local map written through Updater, the key hash stored, and the modifier
 * materialized. Only then are the buttons emitted. CircleButtonSingletons wraps this object under
 * key 1691876011, the same key passed to U here.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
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
import resources.Dimens
import units.DpUnits

internal object CircleButtonLambda1 : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
        // The body runs unless changed masked by 0x000b equals 0x0002 and composer.k() is true.
        // For example, changed = 6 gives 6 and 0xb = 2, so k() decides; changed = 1 gives 1, so
        // the body always runs.
        if ((changed and 0x000b) != 0x0002 || !composer.k()) {
            // U here and T at the end are each guarded by I().
            if (ComposerKt.I()) {
                ComposerKt.U(
                    1691876011,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.ComposableSingletons\$CircleButtonKt.lambda-1.<anonymous> (CircleButton.kt:127)"
                )
            }
            val arrangement: Arrangement.f_2 = Arrangement.a.n(DpUnits.of(2f))
            composer.D(-483455358)
            val modifier: Modifier.Companion = Modifier.O
            // The policy combines the 2 dp arrangement with Alignment.a.k(); it reaches the node
            // only at the Updater.e call below.
            val measurePolicy: MeasurePolicy = ColumnKt.a(arrangement, Alignment.a.k(), composer, 6)
            composer.D(-1323940314)
            // This hash is compared with updater.E() further down, so u and o run only when h() is
            // true or the stored value differs.
            val compositeKeyHash: Int = ComposablesKt.a(composer, 0)
            val currentCompositionLocalMap: CompositionLocalMap = composer.s()
            val companion: ComposeUiNode.Companion = ComposeUiNode.T
            val factory: () -> ComposeUiNode = companion.a()
            val materialized: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.d(modifier)
            // c() is called when the composer's l() is not an Applier.
            if (composer.l() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.J()
            // When h() is true, the factory from companion.a() is handed to N; otherwise t() is
            // called.
            if (composer.h()) {
                composer.N(factory)
            } else {
                composer.t()
            }
            val updater: Composer = Updater.a(composer)
            Updater.e(updater, measurePolicy, companion.e())
            Updater.e(updater, currentCompositionLocalMap, companion.g())
            val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = companion.b()
            if (updater.h() || updater.E() != compositeKeyHash) {
                updater.u(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is applied after the policy, locals and hash are written and before any
            // button is emitted.
            materialized.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.D(2058660585)
            val columnScope: ColumnScopeInstance = ColumnScopeInstance.a
            val alignment: CircleButtonStyle.Companion = CircleButtonStyle.Companion
            // alignedModifier holds a CircleButtonStyle, not a Modifier, and goes in as the first
            // button's modifier argument.
            val alignedModifier: CircleButtonStyle = CircleButtonStyles.primary(alignment, composer, 6)
            // One size from Dimens is shared by all eight buttons.
            val size: Int = Dimens.circleButtonSize
            // The button order is: primary with primary = true; primary with "9"; secondary;
            // tertiary; tertiary with "9"; neutral; neutral with "9"; inverse with "9". Every call
            // passing text uses changed 3456 and i 16. Every later call without text uses 3072 and
            // i 20. Only this first call uses 27648 and 4.
            CircleButton(
                modifier = alignedModifier,
                size = size,
                onClick = CircleButtonClick1,
                primary = true,
                p = composer,
                changed = 27648,
                i = 4
            )
            CircleButton(
                modifier = CircleButtonStyles.primary(alignment, composer, 6),
                size = size,
                text = "9",
                onClick = CircleButtonClick2,
                p = composer,
                changed = 3456,
                i = 16
            )
            CircleButton(
                modifier = CircleButtonStyles.secondary(alignment, composer, 6),
                size = size,
                onClick = CircleButtonClick3,
                p = composer,
                changed = 3072,
                i = 20
            )
            CircleButton(
                modifier = CircleButtonStyles.tertiary(alignment, composer, 6),
                size = size,
                onClick = CircleButtonClick4,
                p = composer,
                changed = 3072,
                i = 20
            )
            CircleButton(
                modifier = CircleButtonStyles.tertiary(alignment, composer, 6),
                size = size,
                text = "9",
                onClick = CircleButtonClick5,
                p = composer,
                changed = 3456,
                i = 16
            )
            CircleButton(
                modifier = CircleButtonStyles.neutral(alignment, composer, 6),
                size = size,
                onClick = CircleButtonClick6,
                p = composer,
                changed = 3072,
                i = 20
            )
            CircleButton(
                modifier = CircleButtonStyles.neutral(alignment, composer, 6),
                size = size,
                text = "9",
                onClick = CircleButtonClick7,
                p = composer,
                changed = 3456,
                i = 16
            )
            CircleButton(
                modifier = CircleButtonStyles.inverse(alignment, composer, 6),
                size = size,
                text = "9",
                onClick = CircleButtonClick8,
                p = composer,
                changed = 3456,
                i = 16
            )
            // The V, w, V, V tail mirrors, in reverse, the D, D, J, D calls above; adding or
            // removing a call on one side without the other breaks that order.
            composer.V()
            composer.w()
            composer.V()
            composer.V()
            if (ComposerKt.I()) {
                ComposerKt.T()
            }
        } else {
            // Reached when the mask matches 0x0002 and k() is true; neither the column nor any
            // button is emitted.
            composer.O()
        }
  }
}
