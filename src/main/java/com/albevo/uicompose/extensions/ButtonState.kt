/*
 * Pressed and Idle button states, visible only within this module.
 */
package com.albevo.uicompose.extensions

internal enum class ButtonState {
    Pressed, Idle
}
