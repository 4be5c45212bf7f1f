/*
 * Holds four shared content lambdas for a top app bar: a navigation icon slot, a text title, an
 * action icon and a preview. The preview passes the title and action lambdas from this object into
 * centerTopAppBar, with null in the fourth argument. Each lambda skips its body under the same
 * key-mask test and composer.k().
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.ui.graphics.r0_2
import androidx.compose.ui.h_2
import tf.n_2

object `ComposableSingletons$CenterTopAppBarKt` {
  val navigationIconContent:
      n_2<N_2, g_2, Int, Unit>
         = b_2.c(164477516, false, object : n_2<N_2, g_2, Int, Unit> {
    override fun w(scope: N_2, composer: g_2, key: Int) {
      // Skip when the composer reports nothing changed
      if ((key and 81) == 16 && composer.k()) {
        composer.O()
      }
      else {
        if (i_2.I())
        {
          i_2.U(164477516, key, -1, "com.albevo.uicompose.widgets.ComposableSingletons\$CenterTopAppBarKt.lambda-1.<anonymous> (CenterTopAppBar.kt:29)")
        }
        if (i_2.I())
        {
          i_2.T()
        }
      }
    }
  }) as n_2<N_2, g_2, Int, Unit>

  val titleContent: Function2<g_2, Int, Unit>
         = b_2.c(1334934427, false) { composer: g_2, key: Int ->
    if ((key and 11) == 2 && composer.k()) {
      composer.O()
    }
    else {
      if (i_2.I())
      {
        i_2.U(1334934427, key, -1, "com.albevo.uicompose.widgets.ComposableSingletons\$CenterTopAppBarKt.lambda-2.<anonymous> (CenterTopAppBar.kt:155)")
      }
      // The text is the fixed string "title", with r0_2.b.a() as the third argument and the
      // remaining options given as 0, null or false.
      TextKt.c("title", null, r0_2.b.a(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
      if (i_2.I())
      {
        i_2.T()
      }
    }
  } as Function2<g_2, Int, Unit>

  val actionIconContent: Function2<g_2, Int, Unit>
         = b_2.c(-452935395, false) { composer: g_2, key: Int ->
    if ((key and 11) == 2 && composer.k()) {
      composer.O()
    }
    else {
      if (i_2.I())
      {
        i_2.U(-452935395, key, -1, "com.albevo.uicompose.widgets.ComposableSingletons\$CenterTopAppBarKt.lambda-3.<anonymous> (CenterTopAppBar.kt:159)")
      }
      IconKt.b(o.a_2.a(m.b_2.a.a()), null, null, 0L, composer, 48, 12)
      if (i_2.I())
      {
        i_2.T()
      }
    }
  } as Function2<g_2, Int, Unit>

  val previewContent: Function2<g_2, Int, Unit>
         = b_2.c(-1830379230, false) { composer: g_2, key: Int ->
    if ((key and 11) == 2 && composer.k()) {
      composer.O()
    }
    else {
      if (i_2.I())
      {
        i_2.U(-1830379230, key, -1, "com.albevo.uicompose.widgets.ComposableSingletons\$CenterTopAppBarKt.lambda-4.<anonymous> (CenterTopAppBar.kt:153)")
      }
      // Reuses titleContent and actionIconContent as the first and third arguments, so any change
      // to those lambdas also shows in this preview.
      centerTopAppBar(titleContent, SizeKt.h(h_2.O, 0f, 1, null), actionIconContent, null, 0L, 0L, 0f, null, composer, 438, 248)
      if (i_2.I())
      {
        i_2.T()
      }
    }
  } as Function2<g_2, Int, Unit>
}
