package com.albevo.uicompose.widgets.loading

import resources.ColorResources
import ids.FieldBinder
import units.DpUnits
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.w0_2
import androidx.compose.ui.h_2
import com.albevo.uicompose.theme.AppTheme

/**
 * Progress indicator of 32dp, tinted with the loading indicator colour.
 */
public fun LoadingComponent(modifier: h_2, composer: g_2, changed: Int, defaults: Int) {
 var modifier = modifier
 var dirty = changed
 var composer: g_2 =
  composer.j(1955537843)
 // Bit 0x1 of defaults means modifier was omitted, so its slot is marked static (0x6) rather than
 // compared.
 if ((defaults and 0x1) != 0) dirty = dirty or 0x6
 else if ((dirty and 0xe) == 0) dirty =
  dirty or (if (composer.W(modifier)) 0x4 else 0x2)
 // 0x2 in the low bits means the modifier is known unchanged, so the whole body can be skipped.
 if ((dirty and 0xb) == 0x2 && composer.k())
  composer.O()
 else {
  // Substitutes the empty modifier when the caller left it out.
  if ((defaults and 0x1) != 0) modifier = h_2.O
  if (i_2.I())
   i_2.U(1955537843, dirty, -1, "com.albevo.uicompose.widgets.loading.LoadingComponent (LoadingComponent.kt:17)")
  // The same value sets both width and height, giving a square 32dp indicator.
  val progressSize: Float = 32f
  ProgressIndicatorKt.b(
   SizeKt.i(
    SizeKt.A(
     modifier,
     DpUnits.dp(progressSize)
    ),
    DpUnits.dp(progressSize)
   ),
   ColorResources.colorResource(FieldBinder.loadingIndicator, composer, 0),
   DpUnits.dp(1f),
   0L,
   0,
   composer,
   384,
   24
  )
  if (i_2.I())
   i_2.T()
 }
 val endRestartGroup: w0_2? = composer.m()
 // Re-runs this composable with the original arguments when its scope recomposes
 if (endRestartGroup != null)
  // Passes the original changed with bit 0x1 set, forcing a full recomposition on restart.
  endRestartGroup.a { composer: g_2, _: Int ->
   LoadingComponent(
    modifier = modifier,
    composer = composer,
    changed = n0_2.a(changed or 0x1),
    defaults = defaults
   )
  }
}


public fun PreviewLoadingComponent(composer: g_2, changed: Int) {
 var composer: g_2 =
  composer.j(-1246053311)
 // No parameters, so changed of zero means nothing to compare and the body may be skipped.
 if (changed == 0 && composer.k())
  composer.O()
 else {
  if (i_2.I())
   i_2.U(-1246053311, changed, -1, "com.albevo.uicompose.widgets.loading.Preview_LoadingComponent (LoadingComponent.kt:30)")
  AppTheme(
   darkTheme = false,
   composable = ComposableSingletonsLoadingComponentKt.`lambda-1`,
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
   PreviewLoadingComponent(composer, n0_2.a(changed or 0x1))
  }
}
