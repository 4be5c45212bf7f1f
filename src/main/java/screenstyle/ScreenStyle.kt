package screenstyle

/**
 * How a Compose screen sits in its window: whether its content draws behind the system bars
 * (edge to edge) and whether the status bar icons are dark.
 */
interface ScreenStyle {
    val edgeToEdge: Boolean
    val lightStatusBar: Boolean
}

/**
 * The usual screen: laid out inside the system bars, dark status bar icons on the light
 * background.
 */
object DefaultScreenStyle : ScreenStyle {
    override val edgeToEdge: Boolean = false
    override val lightStatusBar: Boolean = true
}
