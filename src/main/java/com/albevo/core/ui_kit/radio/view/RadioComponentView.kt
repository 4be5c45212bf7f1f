/*
 * Hosts the RadioComponent composable in a View-system widget, drawing it under AppTheme with the
 * inherited checked state and sending user toggles to requestChecked.
 */
package com.albevo.core.ui_kit.radio.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import theme.AppTheme
import com.albevo.core.ui_kit.base.checkable.AbstractCheckableComposeView
import ui.radio.RadioComponent

class RadioComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractCheckableComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        AppTheme {
            // The requestChecked reference is remembered per view instance, so recompositions
            // reuse one callback object.
            RadioComponent(
                state = state,
                onCheckedChange = remember(this) { this::requestChecked },
            )
        }
    }
}
