package app.ui.input

import androidx.compose.ui.node.f_2

/**
 * Listen to rotary input events.
 */
interface RotaryEventListener : f_2 {
    /**
     * Called for a rotary event; the Boolean result reports whether the event was consumed.
     */
    fun onRotaryEvent(event: RotaryScrollEvent): Boolean
    /**
     * Called for the event before onRotaryEvent.
     */
    fun onPreRotaryEvent(event: RotaryScrollEvent): Boolean
}
