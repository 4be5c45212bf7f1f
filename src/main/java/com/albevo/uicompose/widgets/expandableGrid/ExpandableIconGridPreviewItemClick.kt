package com.albevo.uicompose.widgets.expandableGrid

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * No-op click handler shared by the populated grid preview.
 */
object ExpandableIconGridPreviewItemClick : Function1<String, Unit> {
    override fun invoke(item: String) {
        // Clicks are ignored in the preview
    }
}
