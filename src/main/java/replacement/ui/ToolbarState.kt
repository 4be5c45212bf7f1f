/*
 * Every field defaults to absent or off, so ToolbarState() is an empty toolbar.
 */
package replacement.ui

internal data class ToolbarState(
    val timerState: TimerState? = null,
    val titleResId: Int? = null,
    val isShowHelp: Boolean = false
)
