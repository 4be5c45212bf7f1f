package com.albevo.core.ui_kit.switcher.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import theme.AppTheme
import com.albevo.core.ui_kit.base.checkable.AbstractCheckableComposeView
import com.albevo.core.ui_kit.switcher.SwitchComponent
import switchstyle.SwitchStyle

/**
 * View-system entry point for the shared [SwitchComponent] composable.
 */
class SwitchComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractCheckableComposeView(context, attrs, defStyleAttr) {
    /**
     * Held as Compose state so that setConfig triggers recomposition with the new style, and until
     * then the switch renders with SwitchStyle.DefaultStyle.
     */
    private val configState = mutableStateOf<SwitchStyle>(SwitchStyle.DefaultStyle)

    @Composable
    override fun Content() {
        AppTheme {
            SwitchComponent(
                state = state,
                style = configState.value,
                onCheckedChange = remember(this) { this::requestChecked },
            )
        }
    }

    /**
     * Safe to call before or after the view is attached, because the value is read on the next
     * composition.
     */
    fun setConfig(config: SwitchStyle) {
        configState.value = config
    }
}
