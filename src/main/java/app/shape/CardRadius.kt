/*
 * Closed set of radius variants for cards; only NoRadius overrides toString, and it prints "None".
 */
package app.shape

sealed interface CardRadius {
    data object NoRadius : CardRadius {
        override fun toString() = "None"
    }
    data object TopCardBottomRadius : CardRadius
    data object MidCardBottomRadius : CardRadius
}
