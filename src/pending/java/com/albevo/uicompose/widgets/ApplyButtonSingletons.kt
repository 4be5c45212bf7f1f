/*
 * Holds one shared content lambda that shows four ApplyButton calls in a column, separated by
 * spacers. The first button reads a remembered Boolean holder and gets a callback that flips it.
 * The other three get fixed enabled flags and empty callbacks. Each composer.D opened here is
 * closed by a composer.V in reverse order, five of each, so that pairing must be kept when adding
 * or removing a group.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.K0_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.c_2
import androidx.compose.ui.h_2
import androidx.compose.ui.layout.B_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

object `ComposableSingletons$ApplyButtonKt` {
  val applyButtonContent:
      Function2<g_2, Int, Unit> = b_2.c(1022177316, false) { composer: g_2, key: Int ->
    // Skip when the composer reports nothing changed
    if ((key and 11) == 2 && composer.k()) {
      composer.O()
    }
    else {
      if (i_2.I())
      {
        i_2.U(1022177316, key, -1, "com.albevo.uicompose.widgets.ComposableSingletons\$ApplyButtonKt.lambda-1.<anonymous> (ApplyButton.kt:116)")
      }
      // Remembered toggle state, starts enabled
      composer.D(-492369756)
      var remembered = composer.E()
      val empty = g_2.a
      // K0_2.j(true, ...) runs only when composer.E() matches empty.a(), so the holder is built on
      // the first pass and reused after.
      if (remembered == empty.a()) {
        remembered = K0_2.j(true, null, 2, null)
        composer.u(remembered)
      }
      composer.V()
      val state = remembered as a0_2<Boolean>
      composer.D(-483455358)
      val Modifier = h_2.O
      val arrangement = Arrangement.a.g()
      val alignment = c_2.a.k()
      val MeasurePolicy: B_2 = j_2.a(arrangement, alignment, composer, 0)
      composer.D(-1323940314)
      val compositeKeyHash = e_2.a(composer, 0)
      val compositionLocalMap: q_2 = composer.s()
      val Companion = ComposeUiNode.T
      val factory = Companion.a()
      val Fn = LayoutKt.d(Modifier)
      if (composer.l() !is d_2<*>) {
        e_2.c()
      }
      composer.J()
      if (composer.h()) {
        composer.N(factory)
      }
      else
      {
        composer.t()
      }
      val updater = Updater.a(composer)
      Updater.e(updater, MeasurePolicy, Companion.e())
      Updater.e(updater, compositionLocalMap, Companion.g())
      val setCompositeKeyHash = Companion.b()
      // A fresh node (updater.h() true) or a stored hash different from compositeKeyHash triggers
      // both updater.u and updater.o. An equal hash on an existing node skips them.
      if (updater.h() || updater.E() != compositeKeyHash) {
        updater.u(compositeKeyHash)
        updater.o(compositeKeyHash, setCompositeKeyHash)
      }
      Fn.w(x0_2.a(x0_2.b(composer)), composer, 0)
      composer.D(2058660585)
      l_2.a
      val isEnabled = state.value
      composer.D(1157296644)
      val changed = composer.W(state)
      var onClick = composer.E()
      // A new lambda is built when composer.W(state) is true or nothing is stored yet. Each click
      // inverts state.value, so true becomes false and the next pass hands isEnabled = false to
      // the first button.
      if (changed || onClick == empty.a()) {
        onClick = { state.value = !state.value }
        composer.u(onClick)
      }
      composer.V()
      ApplyButton(null, onClick as Function0<Unit>, isEnabled, false, composer, 0, 9)
      SpacerKt.a(SizeKt.i(Modifier, J.h_2.o(4f)), composer, 6)
      ApplyButton(null, { }, true, false, composer, 432, 9)
      SpacerKt.a(SizeKt.i(Modifier, J.h_2.o(4f)), composer, 6)
      ApplyButton(null, { }, false, false, composer, 3504, 1)
      SpacerKt.a(SizeKt.i(Modifier, J.h_2.o(4f)), composer, 6)
      ApplyButton(null, { }, true, false, composer, 432, 9)
      composer.V()
      composer.w()
      composer.V()
      composer.V()
      if (i_2.I())
      {
        i_2.T()
      }
    }
  } as Function2<g_2, Int, Unit>
}
