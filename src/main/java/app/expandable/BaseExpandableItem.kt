package app.expandable

import com.calleria.ui.components.expandable_grid.model.Label

/**
 * Base class for an expandable item that carries [data].
 */
abstract class BaseExpandableItem<T : Any>(
    val data: T,
) : Expandable {

    /**
     * Null unless a subclass overrides it.
     */
    open val position: Int? = null

    abstract val title: String
    abstract val label: Label?
    abstract val description: String

    /**
     * Number of children the item holds when expanded.
     */
    abstract val childCount: Int
}
