/*
 * Maps true to On and false to Off; Indeterminate is never produced.
 */
package compose

import androidx.compose.ui.state.ToggleableState

fun toToggleableState(v: Boolean) =
    if (v) {
        ToggleableState.On
    } else ToggleableState.Off
