/*
 * Wraps ComposableSingletonsPrimaryCenterButtonKt1 once through b_2.c under key -819644150 and
 * exposes the result as the shared `lambda-1` value.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.b_2
import kotlin.jvm.functions.Function2

public object `ComposableSingletons$PrimaryCenterButtonKt` {
  public val `lambda-1`: Function2<g_2, Int, Unit> =
      b_2.c(-819644150, false,
      ComposableSingletonsPrimaryCenterButtonKt1) as Function2<g_2, Int, Unit>
}
