/*
 * Shows a Compose category container inside an ordinary Android view. The host assigns state and a
 * click listener. Content() redraws whenever state changes and forwards each tile click to the
 * listener, adding a fixed listing source and the square-block set type.
 */
package com.calleria.merchantPage.presentation.commerce.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import theme.AppTheme
import com.calleria.merchantPage.presentation.commerce.adapter.CategoryListener
import com.calleria.merchantPage.presentation.commerce.widget.CategoryContainer
import com.albevo.analytics.constants.AnalyticsConstants.Events.MenuCategoryViewed.Params.CategorySetType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MenuCategoryViewed.Params.Source
import catalog.category.MainCategory

class FirstVariantMainCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    internal var onCategoryClicked: CategoryListener? = null
    /**
     * Backed by Compose snapshot state, so assigning a new value recomposes Content(). It holds
     * the Empty value until the host sets one.
     */
    var state by mutableStateOf(MainCategory.FirstVariantMainCategory.Empty)
    /**
     * Ties disposal of the composition to destruction of the view-tree lifecycle rather than to
     * detaching from the window.
     */
    init { setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) }
    @Composable
    override fun Content() {
        AppTheme {
            // The lambda reads state.title when the tap happens, so the reported title matches the
            // state shown at that moment. If no listener is set, taps do nothing.
            CategoryContainer(
                state = state,
                onCategoryClicked = { idx, type ->
                    onCategoryClicked?.onCategoryClicked(
                        index = idx, categoryViewType = type, source = Source.CATEGORY_LISTING, title = state.title, categorySetType = CategorySetType.SQUARE_BLOCK
                    )
                }
            )
        }
    }
}
