/*
 * Exposes the EmptyComponent preview body as one function value, created when the object is first
 * accessed.
 */
package com.albevo.uicompose.widgets.empty

import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.b_2
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Sample content of [EmptyComponent] shown in its preview.
 */
object ComposableSingletonsEmptyComponentKt {
    /**
     * The key passed to b_2.c is the same one EmptyComponentPreviewContent passes to i_2.U.
     */
    val emptyStateContent: Function2<g_2, Int, Unit> =
        b_2.c(-1461987156, false, EmptyComponentPreviewContent) as Function2<g_2, Int, Unit>
}
