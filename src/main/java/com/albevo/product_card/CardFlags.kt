package com.albevo.product_card

/**
 * Flags telling whether a card is interactive and whether it is highlighted.
 */
interface CardFlags {
    /**
     * This has no default, so implementers must supply it.
     */
    val isInteractive: Boolean
    /**
     * Defaults to false unless an implementer overrides it.
     */
    val isHighlighted: Boolean
        get() = false
}
