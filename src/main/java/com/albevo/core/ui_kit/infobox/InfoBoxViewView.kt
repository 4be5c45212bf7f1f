/*
 * Embeds the Compose InfoBox in a classic Android view layout: assigning state writes a snapshot
 * state holder that Content reads, so the box recomposes with the new value inside AppTheme.
 */
package com.albevo.core.ui_kit.infobox

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import theme.AppTheme
import product.card.InfoBox
import ui.infobox.InfoBoxState

class InfoBoxViewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val stateHolder = mutableStateOf<InfoBoxState?>(null)
    internal var state: InfoBoxState?
        get() = stateHolder.value
        set(newValue) {
            stateHolder.value = newValue
        }

    init {
        // Keeps the composition across detach and reattach, disposing it only when the view tree's
        // lifecycle owner is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {

        AppTheme {
            InfoBox(state)
        }
    }
}
