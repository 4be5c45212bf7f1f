/*
 * Declares a Compose node type, a DelegatableNode, that receives rotary scroll events through a
 * pre pass and a main pass, each returning a Boolean.
 */
package app.ui.input

import androidx.compose.ui.node.DelegatableNode

/**
 * Listen to rotary input events.
 */
interface RotaryEventListener : DelegatableNode {
    fun onRotaryEvent(event: RotaryScrollEvent): Boolean
    fun onPreRotaryEvent(event: RotaryScrollEvent): Boolean
}
