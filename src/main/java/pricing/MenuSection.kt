package pricing

/**
 * A loading row of the valvabex pricing list (V2): which of its four placeholder lines show. All
 * four show by default.
 */
data class MenuSection(
    val showLine1: Boolean = true,
    val showLine2: Boolean = true,
    val showLine3: Boolean = true,
    val showLine4: Boolean = true,
)
