/*
 * Exposes the two PrimarySideButton sample bodies as `lambda-1` and `lambda-2`. Each is made once
 * by b_2.c under its own key, which is the same number that body passes to i_2.U.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.b_2
import kotlin.jvm.functions.Function2

public object `ComposableSingletons$PrimarySideButtonKt` {
  public val `lambda-1`: Function2<g_2, Int, Unit> =
      b_2.c(764691220, false,
      ComposableSingletonsPrimarySideButtonKt1) as Function2<g_2, Int, Unit>

  public val `lambda-2`: Function2<g_2, Int, Unit> =
      b_2.c(-2077534450, false,
      ComposableSingletonsPrimarySideButtonKt2) as Function2<g_2, Int, Unit>
}
