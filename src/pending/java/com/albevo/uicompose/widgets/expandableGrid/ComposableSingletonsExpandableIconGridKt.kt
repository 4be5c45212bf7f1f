/*
 * Holds the two ExpandableIconGrid preview bodies, one with items and one empty, as function
 * values created on first access of the object.
 */
package com.albevo.uicompose.widgets.expandableGrid

import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.b_2
import kotlin.Unit
import kotlin.jvm.functions.Function2

// Previews
object ComposableSingletonsExpandableIconGridKt {
    /**
     * The key on each field equals the one its content object passes to i_2.U.
     */
    val gridPreviewContent: Function2<g_2, Int, Unit> =
        b_2.c(61388456, false, ExpandableIconGridPreviewContent) as Function2<g_2, Int, Unit>

    val emptyGridPreviewContent: Function2<g_2, Int, Unit> =
        b_2.c(-320104050, false, ExpandableIconGridEmptyPreviewContent) as Function2<g_2, Int, Unit>
}
