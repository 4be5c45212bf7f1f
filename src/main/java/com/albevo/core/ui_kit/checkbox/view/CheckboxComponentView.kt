/*
 * Wraps the Compose Checkbox in a classic Android View, so it can be inflated from XML or built in
 * code through the overloaded constructors.
 */
package com.albevo.core.ui_kit.checkbox.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import theme.AppTheme
import com.albevo.core.ui_kit.base.checkable.AbstractCheckableComposeView
import com.albevo.core.ui_kit.checkbox.Checkbox

class CheckboxComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCheckableComposeView(context, attrs, defStyleAttr) {

    /**
     * Renders inside AppTheme, reads the inherited state and sends each toggle request to
     * requestChecked.
     */
    @Composable
    override fun Content() {
        AppTheme {
            Checkbox(
                state = state,
                onCheckedChange = ::requestChecked
            )
        }
    }
}
