package app.ui.dimens

import J.h_2

object Dimens {
    /**
     * All sizes pass through h_2.o; the arguments are design-unit values, not final pixel sizes.
     */
    val buttonHeight: Float = h_2.o(64f)

    // Size tokens
    val sizeLarge: Float = h_2.o(40f)
    val sizeSmall: Float = h_2.o(24f)

    // Padding tokens
    private val paddingStart: Float = h_2.o(16f)
    val paddingEnd: Float = h_2.o(16f)
    val paddingTop: Float = h_2.o(20f)
    val paddingBottom: Float = h_2.o(20f)

    val toolbarHeight: Float = h_2.o(56f)
    val tabHeight: Float = h_2.o(52f)
}
