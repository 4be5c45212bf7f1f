/*
 * Wraps a Compose category panel in a classic Android view. The host pushes a state value and a
 * listener. Content() renders the panel from that state and reports each tap to the listener with
 * the category listing source and the rectangular-block set type.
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
import com.calleria.merchantPage.presentation.commerce.widget.CategoryPanel
import com.albevo.analytics.constants.AnalyticsConstants.Events.MenuCategoryViewed.Params.CategorySetType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MenuCategoryViewed.Params.Source
import catalog.category.MainCategory

class SecondVariantMainCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    internal var onCategoryClicked: CategoryListener? = null
    /**
     * Compose-observed. Replacing it triggers recomposition, and it starts as the Empty state.
     */
    internal var state by mutableStateOf(MainCategory.SecondVariantMainCategory.Empty)
    /**
     * Keeps the composition alive across window detach and releases it only when the view-tree
     * lifecycle is destroyed.
     */
    init { setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) }
    @Composable
    override fun Content() {
        AppTheme {
            // The title is read from state when the tap happens, not captured at composition. A
            // null listener swallows the click.
            CategoryPanel(
                state = state,
                onCategoryClicked = { idx, type ->
                    onCategoryClicked?.onCategoryClicked(
                        index = idx, categoryViewType = type, source = Source.CATEGORY_LISTING, title = state.title, categorySetType = CategorySetType.RECTANGULAR_BLOCK
                    )
                }
            )
        }
    }
}
