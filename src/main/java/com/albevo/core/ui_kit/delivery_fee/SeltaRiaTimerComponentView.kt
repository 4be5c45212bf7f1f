/*
 * A Compose-backed Android View that wraps InfoRow in AppTheme, so View layouts such as
 * OrderProgressView can embed the timer chip. time is backed by Compose mutable state, so
 * assigning it recomposes the row with the new text. Until it is set, the view shows "00:00".
 */
package com.albevo.core.ui_kit.delivery_fee

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import theme.AppTheme

class SeltaRiaTimerComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    private val timeState = mutableStateOf("00:00")

    /**
     * Reading time inside Content subscribes the composition to timeState, which is what triggers
     * the recomposition.
     */
    var time: String
        get() = timeState.value
        set(value) {
            timeState.value = value
        }

    @Composable
    override fun Content() {
        AppTheme {
            // Always uses the non-inverted background.
            InfoRow(
                time = time,
                inverted = false
            )
        }
    }
}
