/*
 * Wraps SpecialRequestContainer in an AbstractComposeView so View-based layouts can host it inside
 * AppTheme. Callers set item and the two click callbacks as plain properties.
 */
package com.calleria.feature_product.presentation.view.specialRequest

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import theme.AppTheme

class SpecialRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * This property is backed by Compose state, so assigning a new value recomposes Content. It
     * starts as null, so nothing is drawn until it is set.
     */
    var item by mutableStateOf<SpecialRequestState?>(null)

    var onNoteClick: () -> Unit = {}
    var onReplacementClick: () -> Unit = {}

    @Composable
    override fun Content() {
        AppTheme {
            SpecialRequestContainer(
                state = item,
                onReplacementClick = onReplacementClick,
                onNoteClick = onNoteClick,
            )
        }
    }
}
