package com.albevo.uicompose.widgets.loyalty

import resources.ColorResources
import resources.DimenResources
import resources.DrawableResources
import resources.StringResolver
import units.DpUnits
import ids.DimenIds
import ids.DrawableIds
import ids.FieldBinder
import ids.StringIds
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.O_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.w0_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.r0_2
import androidx.compose.ui.h_2
import androidx.compose.ui.layout.B_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.E_2
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.theme.AppTheme
import functions.ComposableSlot

/**
 * Row showing the cashback icon next to the cashback label.
 */
public fun CashbackBadgeComponent(composer: g_2, changed: Int) {
 var composer: g_2 =
  composer.j(1175296416)
 if (changed == 0 && composer.k())
  composer.O()
 else {
  if (i_2.I())
   i_2.U(1175296416, changed, -1, "com.albevo.uicompose.widgets.loyalty.CashbackBadgeComponent (CashbackBadgeComponent.kt:22)")
  // Icon and label are centred on the row's vertical axis, with spacing taken from a dimension
  // resource.
  val verticalAlignment: c_2.c_3 = c_2.a.i()
  val spacedBy: Arrangement.f_2 = Arrangement.a.n(
   DimenResources.dimensionResource(DimenIds.cashbackBadgeSpacing, composer, 0))
  composer.D(693286680)
  val modifier: h_2 = h_2.O
  val rowMeasurePolicy: B_2 = M_2.a(spacedBy, verticalAlignment, composer, 48)
  composer.D(-1323940314)
  // The key hash identifies this node's position; it is written to the node below so saved state
  // can be restored.
  val compositeKeyHash: Int = e_2.a(composer, 0)
  val localMap: q_2 = composer.s()
  val companion: ComposeUiNode.Companion = ComposeUiNode.T
  val factory: () -> ComposeUiNode = companion.a()
  val content: ComposableSlot<x0_2<ComposeUiNode>, g_2, Int, Unit> =
   LayoutKt.d(modifier)
  // Layout nodes may only be emitted into the expected applier
  if (composer.l() !is d_2) e_2.c()
  // Begins the node group; every group opened here must be closed in reverse order at the end.
  composer.J()
  // A new node is created only on first insertion; otherwise the existing node is reused.
  if (composer.h())
   composer.N(factory)
  else
   composer.t()
  val nodeComposer: g_2 = Updater.a(composer)
  Updater.e(nodeComposer, rowMeasurePolicy,
   companion.e()
  )
  Updater.e(nodeComposer,
   localMap, companion.g()
  )
  val block = companion.b()
  // The hash is rewritten only on insertion or when the position changed, avoiding redundant
  // updates.
  if (nodeComposer.h() || nodeComposer.E() != compositeKeyHash
  ) {
   nodeComposer.u(compositeKeyHash)
   nodeComposer.o(compositeKeyHash,
    block
   )
  }
  // Starts the row's child content group, which is closed by the trailing end calls.
  content.invoke(
   x0_2.a(x0_2.b(composer)),
   composer,
   0
  )
  composer.D(2058660585)
  val rowScope: O_2 = O_2.a
  val painter: Painter = DrawableResources.painterResource(DrawableIds.cashbackBadgeIcon, composer, 0)
  val tint: Long = r0_2.b.g()
  // Null content description marks the icon as decorative, so only the label text is announced.
  IconKt.a(
   painter,
   null,
   SizeKt.v(
    h_2.O,
    DpUnits.dp(12f)
   ),
   tint,
   composer,
   3512,
   0
  )
  val text: String = StringResolver.stringResource(StringIds.cashbackBadgeLabel, composer, 0)
  val style: E_2 = getLocalTypography(composer, 0).styleGroup().textStyle()
  // Max lines of 1 keeps the badge to a single line of label text.
  TextKt.c(
   text,
   null,
   ColorResources.colorResource(FieldBinder.cashbackBadgeText, composer, 0),
   0L,
   null,
   null,
   null,
   0L,
   null,
   null,
   0L,
   0,
   false,
   1,
   0,
   null,
   style,
   composer,
   0,
   3072,
   57338
  )
  // Closes, in reverse order, the content group, the node, the layout group and the row group;
  // dropping or reordering one corrupts the slot table.
  composer.V()
  composer.w()
  composer.V()
  composer.V()
  if (i_2.I())
   i_2.T()
 }
 val endRestartGroup: w0_2? = composer.m()
 // Re-runs this composable with the original arguments when its scope recomposes
 if (endRestartGroup != null)
  endRestartGroup.a { composer: g_2, _: Int ->
   CashbackBadgeComponent(composer, n0_2.a(changed or 0x1))
  }
}

/**
 * Private preview that wraps the badge in the light app theme.
 */
private fun PreviewCashbackBadgeComponent(composer: g_2, changed: Int) {
 var composer: g_2 =
  composer.j(-586258871)
 if (changed == 0 && composer.k())
  composer.O()
 else {
  if (i_2.I())
   i_2.U(-586258871, changed, -1, "com.albevo.uicompose.widgets.loyalty.CashbackBadgeComponent_Preview (CashbackBadgeComponent.kt:52)")
  AppTheme(
   darkTheme = false,
   composable = ComposableSingletonsCashbackBadgeComponentKt.`lambda-1`,
   composer = composer,
   changed = 48,
   defaults = 1
  )
  if (i_2.I())
   i_2.T()
 }
 val endRestartGroup: w0_2? = composer.m()
 if (endRestartGroup != null)
  endRestartGroup.a { composer: g_2, _: Int ->
   PreviewCashbackBadgeComponent(composer, n0_2.a(changed or 0x1))
  }
}
