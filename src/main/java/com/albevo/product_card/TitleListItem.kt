/*
 * A title row for a commerce list that holds an id and a title string. Both viewType and spanSize
 * return the id, while itemId is the TITLE ordinal, so every title row reports the same itemId.
 */
package com.albevo.product_card

class TitleListItem(
    private val id: Int,
    val title: String,
) : CommerceListItem() {
    private val startSpan = id
    private val endSpan = id

    override val viewType: Int
        get() = startSpan

    override val spanSize: Int
        get() = endSpan

    override val itemId
        get() = Type.TITLE.ordinal

    /**
     * Equality and the hash both use id and title only, so they stay consistent with each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleListItem) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "TitleListItem(id=$id, title=$title)"
    }
}
