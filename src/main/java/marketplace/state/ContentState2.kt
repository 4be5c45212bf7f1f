/*
 * Content is either loaded, holding a BlockList and expanded flag, or empty.
 */
package marketplace.state

import app.catalog2.BlockList

sealed interface ContentState2 {
    class ContentLoaded(
        val content: BlockList,
        val isExpanded: Boolean,
    ) : ContentState2

    object ContentEmpty : ContentState2
}
