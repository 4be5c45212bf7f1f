package com.albevo.uicompose.widgets.expandableGrid

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * No-op click handler for the empty-grid preview, where no items exist to click.
 */
object ExpandableIconGridEmptyPreviewItemClick : Function1<String, Unit> {
    override fun invoke(item: String) {
        // Clicks are ignored in the preview
    }
}
