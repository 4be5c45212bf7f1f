/*
 * Plain history entry pairing an integer id with a display name.
 */
package history.model

data class HistoryItem(
    val id: Int,
    val name: String
)
