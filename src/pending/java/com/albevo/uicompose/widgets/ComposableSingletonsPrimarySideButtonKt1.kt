/*
 * Lays out three PrimarySideButton samples stacked in a column, with a 16f spacer between each
 * pair, unless the changed-bit test sends control to composer.O(). Control runs from that test
 * into a fixed run of composer and Updater calls that set up the column node, then into the three
 * button calls, then into a closing run of composer calls. The holder object exposes the whole
 * routine as `lambda-1`. The buttons share title, subtitle and changed values, differ in their
 * checked, disabled, error and action-title flags, and each has its own empty onClick singleton.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsPrimarySideButtonKt1 : Lambda<Unit>(2),
    Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, changed: Int) {
        // The body runs when changed masked with 0xb is anything but 2, or when composer.k()
        // returns false; only a masked value of exactly 2 together with a true k() leads to
        // composer.O(). For example, changed = 6 gives 6 and 0xb = 2, so k() decides, while
        // changed = 3 gives 3 and the body runs.
        if ((changed and 0xb) != 2 || !composer.k()) {
            // i_2.U here and i_2.T at the end both sit behind the same i_2.I() check. U receives
            // 764691220, the same key the holder object hands to b_2.c for `lambda-1`.
            if (i_2.I()) {
                i_2.U(764691220, changed, -1, "com.albevo.uicompose.widgets.ComposableSingletons\$PrimarySideButtonKt.lambda-1.<anonymous> (PrimarySideButton.kt:196)")
            }
            // The opening calls run D, D, J and then, after node setup, a third D with key
            // 2058660585. The closing run at the end is V, w, V, V, which is this order reversed.
            composer.D(-483455358)
            val modifier = Modifier
            // measurePolicy is computed before any node work and is written through the Updater
            // below.
            val measurePolicy = j_2.a(Arrangement.a.g(), c_2.a.k(), composer, 0)
            composer.D(-1323940314)
            val compositeKeyHash = e_2.a(composer, 0)
            val currentCompositionLocalMap = composer.s()
            val companion = ComposeUiNode.T
            val factory: () -> ComposeUiNode = companion.a()
            val materializerOf = LayoutKt.d(modifier)
            // e_2.c() is called whenever composer.l() is not a d_2; when it is a d_2, setup
            // carries straight on to J().
            if (composer.l() !is d_2) {
                e_2.c()
            }
            composer.J()
            // factory reaches the composer only through N, when h() is true. When h() is false,
            // t() is called instead and factory is not passed on.
            if (composer.h()) {
                composer.N(factory)
            } else {
                composer.t()
            }
            // Column node setup: measure policy, composition locals and key hash
            val updater = Updater.a(composer)
            // The measure policy and the composition-local map are each written through Updater.e,
            // paired with different companion members, e() and g() respectively.
            Updater.e(updater, measurePolicy, companion.e())
            Updater.e(updater, currentCompositionLocalMap, companion.g())
            val setCompositeKeyHash = companion.b()
            // The key hash is written only when updater.h() is true or when updater.E() differs
            // from compositeKeyHash. If E() already returns the same hash and h() is false, both u
            // and o are skipped.
            if (updater.h() || updater.E() != compositeKeyHash) {
                updater.u(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            // materializerOf, built from the same Modifier the buttons use, is invoked with
            // composer wrapped by x0_2.b and then x0_2.a. This happens after node setup and before
            // the third D call.
            materializerOf.w(x0_2.a(x0_2.b(composer)), composer, 0)
            composer.D(2058660585)
            val columnScope = l_2.a
            // All three calls share modifier, title, subtitle and the changed, changed1 and
            // changed2 values 102264246, 6 and 672. This first sample is checked and disabled,
            // with no action title and no error.
            PrimarySideButton(
                modifier = SizeKt.h(modifier, 0.0f, 1, null),
                title = "Brightcart",
                subtitle = "1 000 000 QR",
                actionTitle = null,
                isChecked = true,
                actionColor = null,
                isDisabled = true,
                isSuccessful = false,
                isError = false,
                color = null,
                onClick = ComposableSingletonsPrimarySideButtonKt1Action1,
                composer = composer,
                changed = 102264246,
                changed1 = 6,
                changed2 = 672
            )
            // spacing feeds both spacers through J.h_2.o into SizeKt.i, so a single edit here
            // changes both gaps between the three buttons.
            val spacing = 16f
            SpacerKt.a(SizeKt.i(modifier, J.h_2.o(spacing)), composer, 6)
            // Second sample: unchecked and enabled, with isError set to true.
            PrimarySideButton(
                modifier = SizeKt.h(modifier, 0.0f, 1, null),
                title = "Brightcart",
                subtitle = "1 000 000 QR",
                actionTitle = null,
                isChecked = false,
                actionColor = null,
                isDisabled = false,
                isSuccessful = false,
                isError = true,
                color = null,
                onClick = ComposableSingletonsPrimarySideButtonKt1Action2,
                composer = composer,
                changed = 102264246,
                changed1 = 6,
                changed2 = 672
            )
            SpacerKt.a(SizeKt.i(modifier, J.h_2.o(spacing)), composer, 6)
            // Third sample: checked, enabled and without error, carrying actionTitle "999".
            PrimarySideButton(
                modifier = SizeKt.h(modifier, 0.0f, 1, null),
                title = "Brightcart",
                subtitle = "1 000 000 QR",
                actionTitle = "999",
                isChecked = true,
                actionColor = null,
                isDisabled = false,
                isSuccessful = false,
                isError = false,
                color = null,
                onClick = ComposableSingletonsPrimarySideButtonKt1Action3,
                composer = composer,
                changed = 102264246,
                changed1 = 6,
                changed2 = 672
            )
            // This closing run of V, w, V, V mirrors the opening D, D, J, D sequence in reverse
            // order.
            composer.V()
            composer.w()
            composer.V()
            composer.V()
            if (i_2.I()) {
                i_2.T()
            }
        } else {
            // Reached only when changed masked with 0xb equals 2 and composer.k() is true; no
            // buttons or spacers are emitted on this path.
            composer.O()
        }
    }
}
