/*
 * Lays out a second column of three PrimarySideButton samples that use Arabic title and subtitle
 * text, with 16f spacers between them. The control flow matches the first sample body: a
 * changed-bit test, column node setup through composer and Updater calls, the three buttons, then
 * the closing composer calls. The holder object exposes this body as `lambda-2`. None of the
 * buttons here is disabled or in error; they differ only in their checked state and action title,
 * and each has its own empty onClick singleton.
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

internal object ComposableSingletonsPrimarySideButtonKt2 : Lambda<Unit>(2),
    Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, changed: Int) {
        // changed masked with 0xb must equal 2, and composer.k() must return true, for control to
        // skip to composer.O(). For example, changed = 10 gives 1010 and 1011 = 1010, which is 10,
        // so the body runs.
        if ((changed and 0xb) != 2 || !composer.k()) {
            // The key -2077534450 given to i_2.U matches the one the holder object passes to b_2.c
            // for `lambda-2`; i_2.T at the end uses the same i_2.I() check.
            if (i_2.I()) {
                i_2.U(-2077534450, changed, -1, "com.albevo.uicompose.widgets.ComposableSingletons\$PrimarySideButtonKt.lambda-2.<anonymous> (PrimarySideButton.kt:241)")
            }
            // The opening order D, D, J and a later third D is reversed at the end by V, w, V, V.
            composer.D(-483455358)
            val modifier = Modifier
            val measurePolicy = j_2.a(Arrangement.a.g(), c_2.a.k(), composer, 0)
            composer.D(-1323940314)
            val compositeKeyHash = e_2.a(composer, 0)
            val currentCompositionLocalMap = composer.s()
            val companion = ComposeUiNode.T
            val factory: () -> ComposeUiNode = companion.a()
            val materializerOf = LayoutKt.d(modifier)
            // When composer.l() is not a d_2, e_2.c() runs before J(); otherwise it is skipped.
            if (composer.l() !is d_2) {
                e_2.c()
            }
            composer.J()
            // N receives factory only when h() is true; on the other path t() is called and
            // factory is left aside.
            if (composer.h()) {
                composer.N(factory)
            } else {
                composer.t()
            }
            // Column node setup: measure policy, composition locals and key hash
            val updater = Updater.a(composer)
            // The measure policy and the composition-local map go through Updater.e with companion
            // members e() and g(), in that order.
            Updater.e(updater, measurePolicy, companion.e())
            Updater.e(updater, currentCompositionLocalMap, companion.g())
            val setCompositeKeyHash = companion.b()
            // u and o run together, and only if h() is true or E() returns a value other than
            // compositeKeyHash. An unchanged hash with h() false writes nothing.
            if (updater.h() || updater.E() != compositeKeyHash) {
                updater.u(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            // The content of materializerOf is invoked once the node setup is done, with composer
            // wrapped by x0_2.b and then x0_2.a.
            materializerOf.w(x0_2.a(x0_2.b(composer)), composer, 0)
            composer.D(2058660585)
            val columnScope = l_2.a
            // First Arabic sample: checked, with actionTitle "9". It shares the changed, changed1
            // and changed2 values of 102264246, 6 and 672 with the other two calls.
            PrimarySideButton(
                modifier = SizeKt.h(modifier, 0.0f, 1, null),
                title = "برايتكارت",
                subtitle = "1 000 000 ر.ق",
                actionTitle = "9",
                isChecked = true,
                actionColor = null,
                isDisabled = false,
                isSuccessful = false,
                isError = false,
                color = null,
                onClick = ComposableSingletonsPrimarySideButtonKt2Action1,
                composer = composer,
                changed = 102264246,
                changed1 = 6,
                changed2 = 672
            )
            // One spacing value drives both spacers through J.h_2.o and SizeKt.i, so the two gaps
            // stay equal.
            val spacing = 16f
            SpacerKt.a(SizeKt.i(modifier, J.h_2.o(spacing)), composer, 6)
            // Second Arabic sample: checked, with no action title.
            PrimarySideButton(
                modifier = SizeKt.h(modifier, 0.0f, 1, null),
                title = "برايتكارت",
                subtitle = "1 000 000 ر.ق",
                actionTitle = null,
                isChecked = true,
                actionColor = null,
                isDisabled = false,
                isSuccessful = false,
                isError = false,
                color = null,
                onClick = ComposableSingletonsPrimarySideButtonKt2Action2,
                composer = composer,
                changed = 102264246,
                changed1 = 6,
                changed2 = 672
            )
            SpacerKt.a(SizeKt.i(modifier, J.h_2.o(spacing)), composer, 6)
            // Third Arabic sample: unchecked, with no action title.
            PrimarySideButton(
                modifier = SizeKt.h(modifier, 0.0f, 1, null),
                title = "برايتكارت",
                subtitle = "1 000 000 ر.ق",
                actionTitle = null,
                isChecked = false,
                actionColor = null,
                isDisabled = false,
                isSuccessful = false,
                isError = false,
                color = null,
                onClick = ComposableSingletonsPrimarySideButtonKt2Action3,
                composer = composer,
                changed = 102264246,
                changed1 = 6,
                changed2 = 672
            )
            // The closing calls V, w, V, V run in the reverse order of the opening D, D, J, D
            // calls.
            composer.V()
            composer.w()
            composer.V()
            composer.V()
            if (i_2.I()) {
                i_2.T()
            }
        } else {
            // Taken only when changed masked with 0xb is 2 and composer.k() is true; nothing in
            // the column is emitted.
            composer.O()
        }
    }
}
