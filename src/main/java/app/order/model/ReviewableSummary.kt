/*
 * Plain value with an id, sort position, optional label and enabled flag.
 */
package app.order.model

/**
 * Not a data class, so equality is by reference.
 */
class ReviewableSummary(
    val id: Long,
    val sortOrder: Int,
    val label: String?,
    val enabled: Boolean,
)
